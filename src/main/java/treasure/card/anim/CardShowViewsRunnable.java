/*
 * Runnable, posted after the card's entry animation ends, that fades in the held card's coin view
 * and number view when run.
 */
package treasure.card.anim;

import app.task.AppUtils;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

public final class CardShowViewsRunnable implements Runnable {

    public final TreasureCardLarge card;

    public CardShowViewsRunnable(TreasureCardLarge treasureCardLarge) {
        this.card = treasureCardLarge;
    }

    @Override
    public final void run() {
        TreasureCardLarge treasureCardLarge = this.card;
        AppUtils.fadeIn(treasureCardLarge.getCoinView());
        AppUtils.fadeIn(treasureCardLarge.getNumberView());
    }
}
