package imagecache;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import app.share.ImageCache;

/**
 * Receives a downloaded image: writes it to its cache file in the given format, then tells the
 * entry's listeners (with the error, if any) and drops the entry from the pending queue.
 */
public final class ImageSaveCallback {
    public final ImageCache cache;
    public final ImageCache.CacheEntry entry;
    public final String cachePath;
    public final Bitmap.CompressFormat format;

    public ImageSaveCallback(ImageCache cache, ImageCache.CacheEntry entry, String cachePath, Bitmap.CompressFormat format) {
        this.cache = cache;
        this.entry = entry;
        this.cachePath = cachePath;
        this.format = format;
    }

    public void onResult(Bitmap bitmap, String error) {
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(cachePath)) {
                bitmap.compress(format, 100, out);
                entry.path = cachePath;
                error = null;
            } catch (IOException e) {
                error = e.getMessage();
            }
        }
        entry.notifyListeners(error);
        cache.lruCache.remove2(entry);
        cache.entries.remove(entry.url);
    }
}
