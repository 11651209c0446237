/*
 * When an animation on the activity's drag recycler view ends, detaches itself from that view's
 * animator. It then gives the pick fragment's list a bottom padding of 102 dp plus 50 dp,
 * converted to pixels.
 */
package app.imagepick;

import android.animation.Animator;
import android.view.View;

import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.imagepick.pick.ImagePickActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingResetListener extends SilentAnimatorListener {
    public final ImagePickActivity activity;

    public PaddingResetListener(ImagePickActivity imagePickActivity) {
        this.activity = imagePickActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Clearing first keeps this listener from firing again when later animate() calls reuse
        // the same animator.
        this.activity.getBinding().dragRecyclerView.animate().setListener(null);
        ImagePickFragment imagePickFragment = this.activity.instance;
        if (imagePickFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            // throw null only marks the path as ending for flow analysis; the line above already
            // throws for an unset instance.
            throw null;
        } else if (imagePickFragment.viewBinding != null) {
            View recyclerView = imagePickFragment.viewBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.recyclerView");
            recyclerView.setPadding(0, 0, 0, ScreenMetrics.dpToPx(102.0f) + ScreenMetrics.dpToPx(50.0f));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }
}
