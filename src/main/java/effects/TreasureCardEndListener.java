/*
 * Hides a large treasure card once its animation ends by passing false to the view's visibility
 * helper; the other animator events only check their argument.
 */
package effects;

import android.animation.Animator;

import app.ui.view.ViewExtKt;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

import kotlin.jvm.internal.Intrinsics;

public final class TreasureCardEndListener implements Animator.AnimatorListener {
    public final TreasureCardLarge card;

    public TreasureCardEndListener(TreasureCardLarge card) {
        this.card = card;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Also runs when the animation is cancelled, since Android follows onAnimationCancel with
        // onAnimationEnd, so the card ends hidden either way.
        ViewExtKt.setVisibilityState(this.card, false, false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

}
