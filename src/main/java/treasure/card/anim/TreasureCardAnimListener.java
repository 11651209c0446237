/*
 * Animator listener that starts the large treasure card's reveal once its entry animation ends.
 * The title fades in at once, the coin and number views fade in 200 ms later, and the button and
 * watch-ads views 500 ms later. The other three callbacks only check their argument for null.
 */
package treasure.card.anim;

import android.animation.Animator;
import android.widget.TextView;

import app.task.AppUtils;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

public final class TreasureCardAnimListener implements Animator.AnimatorListener {

    public final TreasureCardLarge card;

    public TreasureCardAnimListener(TreasureCardLarge treasureCardLarge) {
        this.card = treasureCardLarge;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        TreasureCardLarge treasureCardLarge = this.card;
        AppUtils.fadeIn((TextView) treasureCardLarge.titleView$delegate.getValue());
        // Both delays are counted from this end callback, so the coin and number step runs 300 ms
        // before the buttons.
        treasureCardLarge.getCoinView().postDelayed(new CardShowViewsRunnable(treasureCardLarge), 200L);
        treasureCardLarge.getButtonView().postDelayed(new CardShowButtonsRunnable(treasureCardLarge), 500L);
        // The number view counts up from 0 to coinCount while the delayed fades are still pending.
        treasureCardLarge.getNumberView().animateTo(0.0f, treasureCardLarge.coinCount);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
