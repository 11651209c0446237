/*
 * Zero-argument Kotlin function that returns a new ImageView on the stored activity, passed
 * through ViewExtKt.generateViewId. Each invoke call builds a separate instance, and the result is
 * typed as ImageView.
 */
package app.download.progress;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
    public final Context $context;

    public ImageViewFactory(FragmentActivity activity) {
        super(0);
        this.$context = activity;
    }

    @Override
    public final ImageView invoke() {
        ImageView view = new ImageView(this.$context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
