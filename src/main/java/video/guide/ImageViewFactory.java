/*
 * Zero-argument function that creates a new AppCompatImageView in the stored context, passes it to
 * ViewExtKt.generateViewId, and returns that same instance. RewardTipView wraps it in a Lazy, so
 * each instance builds at most one view.
 */
package video.guide;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;

public final class ImageViewFactory extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {
    public final Context context;

    public ImageViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final AppCompatImageView invoke() {
        AppCompatImageView imageView = new AppCompatImageView(this.context);
        AppCompatImageView result = imageView;
        ViewExtKt.generateViewId(imageView);
        return result;
    }
}
