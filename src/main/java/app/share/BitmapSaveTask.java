/*
 * Finishes one ImageCache download. Given a bitmap or an error from BitmapLoadListener, it writes
 * the bitmap to the target file at quality 100 and records the path on the CacheEntry. It then
 * notifies that entry's listeners, with a null error on success or a message on failure. In every
 * case it removes the entry from both the URL map and the LRU list, so the next load of that URL
 * starts a new entry.
 */
package app.share;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.crypto.AppUtils;

public final class BitmapSaveTask implements ImageCache.BitmapCallback {
    public final ImageCache cache;
    public final ImageCache.CacheEntry entry;
    public final String path;
    public final Bitmap.CompressFormat format;

    /**
     * A null bitmap is treated as a failed load whatever the error holds; otherwise the error
     * argument is not read.
     */
    public final void saveAndNotify(Bitmap bitmap, String error) {
        boolean saved = false;
        if (bitmap == null) {
            ImageCache.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.entry.url + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error);
            this.entry.notifyListeners(error);
        } else {
            ImageCache.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.entry.url + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.path);
            ImageCache cache = this.cache;
            Bitmap.CompressFormat format = this.format;
            String target = this.path;
            cache.getClass();
            try {
                bitmap.compress(format, 100, new FileOutputStream(new File(target)));
                // saved becomes true once the file opens and compress returns without throwing.
                saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (saved) {
                ImageCache.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.entry.url + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.path);
                // The path is set before notifying so each listener's onLoaded receives it; on
                // failure entry.path keeps its earlier value, normally null.
                this.entry.path = this.path;
                this.entry.notifyListeners(null);
            } else {
                ImageCache.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.entry.url + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.path);
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                sb.append(this.path);
                String message = sb.toString();
                this.entry.notifyListeners(message);
            }
        }
        // The request is finished, so its entry leaves the cache
        ImageCache owner = this.cache;
        String url = this.entry.url;
        // The entry is looked up again by URL instead of using this.entry, so nothing is removed
        // when the URL is already gone from the map.
        ImageCache.CacheEntry cached = (ImageCache.CacheEntry) owner.entries.get(url);
        if (cached != null) {
            owner.lruCache.remove2(cached);
            owner.entries.remove(url);
        }
    }

    public BitmapSaveTask(ImageCache cache, ImageCache.CacheEntry entry, String path, Bitmap.CompressFormat format) {
        this.cache = cache;
        this.entry = entry;
        this.path = path;
        this.format = format;
    }
}
