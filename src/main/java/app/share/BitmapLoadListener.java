/*
 * Bridges a Glide bitmap request to a BitmapSaveTask. A loaded bitmap is passed on with a null
 * error, and a failure passes a null bitmap with the exception's text. Both callbacks return
 * false, so Glide still goes on to deliver the result to its target.
 */
package app.share;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapLoadListener implements RequestListener<Bitmap> {
    /**
     * Stored as the ImageCache.BitmapCallback interface but cast back to BitmapSaveTask on each
     * call, so only that class works here.
     */
    public final ImageCache.BitmapCallback callback;

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        ImageCache.BitmapCallback bitmapCallback = this.callback;
        if (bitmapCallback != null) {
            ((BitmapSaveTask) bitmapCallback).saveAndNotify(bitmap, null);
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException loadError, Object model, Target<Bitmap> target, boolean isFirstResource) {
        ImageCache.BitmapCallback bitmapCallback = this.callback;
        if (bitmapCallback != null) {
            // The exception text becomes the error message that the save task hands to each
            // listener.
            String error = loadError.toString();
            ((BitmapSaveTask) bitmapCallback).saveAndNotify(null, error);
        }
        return false;
    }

    public BitmapLoadListener(BitmapSaveTask task) {
        this.callback = task;
    }
}
