/*
 * Runnable, posted after the card's entry animation ends, that fades in the card's button view and
 * then its watch-ads view when the main thread runs it.
 */
package treasure.card.anim;

import app.task.AppUtils;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

public final class CardShowButtonsRunnable implements Runnable {

    public final TreasureCardLarge card;

    public CardShowButtonsRunnable(TreasureCardLarge treasureCardLarge) {
        this.card = treasureCardLarge;
    }

    @Override
    public final void run() {
        TreasureCardLarge treasureCardLarge = this.card;
        AppUtils.fadeIn(treasureCardLarge.getButtonView());
        AppUtils.fadeIn(treasureCardLarge.getWatchAdsView());
    }
}
