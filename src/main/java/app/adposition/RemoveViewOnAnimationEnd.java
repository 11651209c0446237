/*
 * Animator listener that removes a given image view from the given layout once its animation ends.
 */
package app.adposition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

public final class RemoveViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final DoubleClickConstraintLayout layout;
    public final ImageView targetView;


    @Override
    public void onAnimationStart(Animator animator) {
        // Start does nothing beyond the null check on the animator.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
        // onAnimationEnd also runs after a cancel, so the view is removed whether the animation
        // completes or is cancelled.
        this.layout.removeView(this.targetView);
    }

    public RemoveViewOnAnimationEnd(DoubleClickConstraintLayout doubleClickConstraintLayout, ImageView imageView) {
        super();
        this.layout = doubleClickConstraintLayout;
        this.targetView = imageView;
    }
}
