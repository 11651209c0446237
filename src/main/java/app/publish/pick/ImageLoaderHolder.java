package app.publish.pick;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.flow.AppContext;
import image.loader.AdLoader;
import image.loader.ComponentRegistry;
import image.loader.ImageLoader;
import u.DismissAction;

public final class ImageLoaderHolder {
    public static final AdLoader imageLoader;
    static {
        // Built once when the class loads. It throws if AppContext.appContext is not set yet, so
        // touch this holder only after the application context is assigned.
        Context context = AppContext.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder componentRegistryBuilder = new ComponentRegistry.Builder();
        componentRegistryBuilder.factories.add(new DismissAction.Factory());
        builder.components = componentRegistryBuilder.build();
        imageLoader = builder.build();
    }

}
