package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

import app.context.AppState;

/**
 * Fetches an image url into Glide's cache ahead of its use (RetryHandler preloads the DRM list's
 * images with it); run on the main thread.
 */
public final class ImageLoadTask implements Runnable {
    public final ImageLoader loader;
    public final String url;

    public ImageLoadTask(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        Context context = AppState.getApplication();
        if (context == null) {
            return;
        }
        try {
            Glide.with(context).load(url).preload();
        } catch (Exception e) {
            android.util.Log.w(ImageLoader.tag, "preload failed: " + url, e);
        }
    }
}
