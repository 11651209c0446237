/*
 * Inserts a new MediaStore image row, streams the bitmap into it at full quality, and builds the
 * result only after the write succeeded. When anything fails after the row exists, the row is
 * deleted again. Every failure path returns null.
 */
package app.storage;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import app.context.AppState;
import app.log.AppLogger;

/**
 * Saves an image of the SDK's pages (WebViewBridge.saveQRCode) to the device's pictures through MediaStore.
 * The answer is a CacheConfig: cacheName the saved image's uri, maxSize the result code (0 saved), cacheDir the
 * pictures directory; null when the image could not be saved.
 */
public final class ImageStore {
    public static final String TAG = "ImageStore";

    private ImageStore() {
    }

    public static CacheConfig saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        Application application = AppState.getApplication();
        // Without an application there is no ContentResolver to save through.
        if (application == null || bitmap == null || format == null) {
            return null;
        }
        boolean png = format == Bitmap.CompressFormat.PNG;
        ContentValues values = new ContentValues();
        // Any format other than PNG is stored with a .jpg name and the image/jpeg type, even if
        // the bytes are compressed in another format.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        ContentResolver resolver = application.getContentResolver();
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            // try-with-resources closes the stream before the result is built; PNG is lossless and
            // ignores the quality value of 100.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(format, 100, out)) {
                    // A null stream or a failed compress removes the inserted row, so no empty
                    // image stays listed.
                    resolver.delete(uri, null, null);
                    return null;
                }
            }
        } catch (Exception e) {
            AppLogger.errorWithPrefix(TAG, String.valueOf(e.getMessage()), false);
            // uri is still null when insert itself threw, so there is no row to remove.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
        CacheConfig.CacheConfigBuilder builder = new CacheConfig.CacheConfigBuilder();
        // cacheDir is the public pictures folder, not the file's own path; the saved item is
        // identified by the content uri in cacheName.
        builder.setCacheDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        builder.setCacheName(uri.toString());
        builder.setMaxSize(0);
        return builder.build();
    }
}
