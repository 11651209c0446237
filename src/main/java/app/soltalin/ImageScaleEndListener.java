/*
 * When an animation on an image view ends, clears the listener from the view's animator, scales
 * the view back to normal size over 200 ms and switches its background to the stored drawable
 * resource.
 */
package app.soltalin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ImageViewExtKt;

public final class ImageScaleEndListener extends AnimatorListenerAdapter {
    public final ImageView imageView;
    public final int resId;

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Cleared before the scale-back starts, because the animator keeps listeners; otherwise
        // this callback would run again when the scale-back ends.
        imageView.animate().setListener(null);
        imageView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L).start();
        ImageViewExtKt.setBackgroundResourceExt(imageView, resId);
    }

    public ImageScaleEndListener(AppCompatImageView imageView, int resId) {
        this.imageView = imageView;
        this.resId = resId;
    }
}
