package app.share;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.loader.ImageLoadCallback;
import app.loader.error.ImageLoadError;

public final class BitmapLoadListener implements ImageLoadCallback<Bitmap> {
    public final ImageCache.BitmapCallback callback;

    @Override
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ImageCache.BitmapCallback bitmapCallback = this.callback;
        if (bitmapCallback != null) {
            ((BitmapSaveTask) bitmapCallback).saveAndNotify(bitmap, null);
        }
    }

    @Override
    public final void onError(@Nullable ImageLoadError loadError) {
        ImageCache.BitmapCallback bitmapCallback = this.callback;
        if (bitmapCallback != null) {
            String error = loadError.toString();
            ((BitmapSaveTask) bitmapCallback).saveAndNotify(null, error);
        }
    }

    public BitmapLoadListener(BitmapSaveTask task) {
        this.callback = task;
    }
}
