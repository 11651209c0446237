package app.image;

import android.widget.ImageView;

import app.ads5.DispatchRunnable;
import app.context.MainThreadUtils;

/**
 * Loads an image url into an ImageView of the earn/offer views with Glide, on the main thread
 * (app.ads5.DispatchRunnable's default branch starts the Glide request and logs a failed start under
 * {@link #tag}). The placeholder is shown while loading and on error; a radius rounds the corners.
 */
public final class ImageLoader {
    public static final String tag = "ImageLoader";
    // DispatchRunnable's default branch: (imageView, url, options)
    private static final int LOAD = 7;

    private static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public static void load(String url, int placeholderRes, int radius, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        MainThreadUtils.runOnMainThread(new DispatchRunnable(imageView, url, ImageOptions.of(placeholderRes, radius), LOAD));
    }

    public void loadImage(String url, int placeholderRes, int radius, ImageView imageView) {
        load(url, placeholderRes, radius, imageView);
    }

    public void loadRoundedImage(String url, int placeholderRes, int radius, ImageView imageView) {
        load(url, placeholderRes, radius, imageView);
    }
}
