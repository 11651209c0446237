/*
 * Shows a large treasure card when its animation starts and then runs a supplied action, so the
 * card is on screen for the whole animation; the other animator events only check their argument.
 */
package effects;

import android.animation.Animator;

import app.treasure.card.CardAlphaResetAction;
import app.ui.view.ViewExtKt;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TreasureCardStartListener implements Animator.AnimatorListener {
    public final TreasureCardLarge card;
    public final Function0 callback;

    public TreasureCardStartListener(TreasureCardLarge card, CardAlphaResetAction callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Visibility is set before the callback runs, so any change the callback makes to the card
        // applies to a view that is already shown.
        ViewExtKt.setVisibilityState(this.card, true, false);
        this.callback.invoke();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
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
