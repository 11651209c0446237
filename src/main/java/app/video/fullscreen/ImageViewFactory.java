/*
 * Zero-argument Kotlin function that creates a new AppCompatImageView for the stored context on
 * every call.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ViewExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {
    public final Context context;

    @Override
    public final AppCompatImageView invoke() {

        AppCompatImageView view = new AppCompatImageView(this.context);
        // Each view receives a generated id from ViewExtKt before being returned; the factory
        // keeps no reference to the views it creates.
        ViewExtKt.generateViewId(view);
        return view;

    }

    public ImageViewFactory(Context context) {
        super(0);
        this.context = context;
    }
}
