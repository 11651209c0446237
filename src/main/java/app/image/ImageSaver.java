package app.image;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files no bigger than its options allow (app.dispatch.DeferredImageTask does
 * the writing) and tells the callback on the main thread.
 */
public final class ImageSaver {
    public final Options options;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ImageSaver(Options options) {
        this.options = options;
    }

    /** Makes the file's folder and replaces an older file of that name; returns the file. */
    public File prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + file);
        }
        return file;
    }

    /** The saving limits: the largest file size in bytes. */
    public static final class Options {
        private final int maxSize;

        public Options(int maxSize) {
            this.maxSize = maxSize;
        }

        public int getMaxSize() {
            return maxSize;
        }
    }

    /** Tells the callback the outcome; posted to the main thread. */
    public static final class Result implements Runnable {
        private final String path;
        private final String error;
        private final ImageCallback callback;
        private final boolean success;

        public Result(String path, String error, ImageCallback callback, boolean success) {
            this.path = path;
            this.error = error;
            this.callback = callback;
            this.success = success;
        }

        @Override
        public void run() {
            if (callback == null) {
                return;
            }
            if (success) {
                callback.onSaved(path);
            } else {
                callback.onFailed(path, error);
            }
        }
    }
}
