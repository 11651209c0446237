/*
 * Shows the large open card and hands the card list off together. It starts a bounce animation on
 * the open card, then passes the list group to AppUtils.fadeOutGroup. The binding is read once for
 * each step, and each read throws Kotlin's uninitialized property error if the fragment has not
 * yet set it.
 */
package app.treasure.card;

import android.animation.ValueAnimator;
import android.view.animation.BounceInterpolator;

import androidx.constraintlayout.widget.Group;

import animationlisteners.MultiUpdateListener;
import app.task.AppUtils;
import com.albevo.music.modules.treasure.impl.databinding.MusicTreasureCardFragmentBinding;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import treasure.card.anim.TreasureCardAnimListener;

public final class CardRevealAction extends Lambda implements Function0 {
    public final TreasureCardFragment fragment;

    @Override
    public final Object invoke() {
        MusicTreasureCardFragmentBinding treasureCardLargeBinding = fragment.viewBinding;
        if (treasureCardLargeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        TreasureCardLarge treasureCardLarge = treasureCardLargeBinding.cardOpen;
        // Bounce the card in over 400 ms
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(400L);
        animator.setInterpolator(new BounceInterpolator());
        // Each frame drives a MultiUpdateListener built with the open card and the int 1;
        // TreasureCardAnimListener receives the animator's lifecycle events for the same card.
        animator.addUpdateListener(new MultiUpdateListener(treasureCardLarge, 1));
        animator.addListener(new TreasureCardAnimListener(treasureCardLarge));
        // The animator starts before the second binding read, so a missing binding there throws
        // only after the animation has begun.
        animator.start();
        MusicTreasureCardFragmentBinding treasureCardLargeBinding2 = fragment.viewBinding;
        // The binding is read again here rather than reusing the first reference, with the same
        // uninitialized-property guard.
        if (treasureCardLargeBinding2 != null) {
            Group group = treasureCardLargeBinding2.listGroup;
            Intrinsics.checkNotNullExpressionValue(group, "viewBinding.listGroup");
            AppUtils.fadeOutGroup(group);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    public CardRevealAction(TreasureCardFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
