/*
 * Passes the result of one Glide bitmap load to an ImageSaveCallback. On success it sends the
 * bitmap with no error. On failure it sends a null bitmap with the exception's message, or a fixed
 * text when Glide supplies no exception.
 */
package imagecache;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hands Glide's result for one image to its ImageSaveCallback: the bitmap, or the failure's message.
 */
public final class ImageRequestListener implements RequestListener<Bitmap> {
    public final ImageSaveCallback callback;

    public ImageRequestListener(ImageSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        callback.onResult(null, e == null ? "load failed" : e.getMessage());
        // Returning false lets Glide go on and notify the target as usual, so this listener only
        // observes the result.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        callback.onResult(resource, null);
        return false;
    }
}
