/*
 * Builds, when the class is first used, the one image loader that the pick adapter uses for
 * covers, with a video-frame decoder registered.
 */
package app.publish.pick;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.flow.AppContext;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.VideoFrameDecoder;

public final class ImageLoaderHolder {
    public static final ImageLoader imageLoader;
    static {
        Context context = AppContext.appContext;
        // AppContext.appContext must be set before anything touches this class; otherwise static
        // initialisation throws and the class cannot load.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder componentRegistryBuilder = new ComponentRegistry.Builder();
        // Video files are decoded to a frame, so a video path shows as its cover.
        componentRegistryBuilder.add(new VideoFrameDecoder.Factory());
        builder.components(componentRegistryBuilder.build());
        imageLoader = builder.build();
    }

}
