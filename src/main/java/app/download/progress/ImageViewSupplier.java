/*
 * Untyped zero-argument Kotlin function that builds a new ImageView on the stored activity and
 * passes it through ViewExtKt.generateViewId. Because invoke is declared to return Object, callers
 * must cast the result.
 */
package app.download.progress;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Lambda;

public final class ImageViewSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    public ImageViewSupplier(FragmentActivity activity) {
        super(0);
        this.$context = activity;
    }

    @Override
    public final Object invoke() {
        ImageView view = new ImageView(this.$context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
