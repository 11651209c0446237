/*
 * Keeps one CacheEntry per image URL while its download is pending, so several requests for the
 * same URL share one entry and its listener list. load registers a new entry in both the URL map
 * and a SyncList built with 5, then queues a DispatchTask on WorkExecutors. BitmapSaveTask later
 * notifies the entry's listeners and removes it from both structures. getCacheDir supplies the
 * target directory under the app's external files directory, creating it when it is missing.
 */
package app.share;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.ads4.DispatchTask;
import app.context.AppState;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.log.AppLogger;

public final class ImageCache {
    /**
     * Created lazily by NativeFeature.loadUri with a check inside a lock on this class.
     */
    public static ImageCache instance;
    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Maps each URL to its CacheEntry; load adds to it and BitmapSaveTask removes the finished
     * URL.
     */
    public ConcurrentHashMap entries = new ConcurrentHashMap();
    public SyncList lruCache = new SyncList(5);

    public interface LoadListener {
        void onLoaded(String url, String error);
    }

    public static final class CacheEntry {
        public ArrayList callbacks = new ArrayList();
        public String path;
        public String url;

        public CacheEntry(String url) {
            this.url = url;
        }

        /**
         * Calls the registered listeners in order with the saved path and the error; the loop
         * returns at the first null listener, so listeners after it are not called.
         */
        public final void notifyListeners(String error) {
            Iterator it = this.callbacks.iterator();
            while (true) {
                if (it.hasNext()) {
                    LoadListener loadListener = (LoadListener) it.next();
                    if (loadListener != null) {
                        ImageCache.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.url + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.path);
                        loadListener.onLoaded(this.path, error);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * The path is returned whether or not mkdirs succeeded; mkdirs runs only when the directory
     * does not exist yet.
     */
    public static String getCacheDir() {
        StringBuilder builder = new StringBuilder(AppState.getApplication()
                .getExternalFilesDir(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).getPath());
        String path = builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString();

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static void log(String message) {
        AppLogger.debugWithPrefix(tag, message, false);
    }

    public final void load(String url, LoadListener listener) {
        CacheEntry entry = (CacheEntry)this.entries.get(url);
        if (entry == null) {
            entry = new CacheEntry(url);
            this.lruCache.add2(entry);
            this.entries.put(url, entry);
        }

        // A listener already in the list is not added twice, so repeated calls with the same
        // listener object notify it once.
        if (!entry.callbacks.contains(listener)) {
            entry.callbacks.add(listener);
        }
        // A new DispatchTask is queued on every call, including when the entry already existed.
        WorkExecutors.execute(new DispatchTask(this, 2));

    }

    public interface BitmapCallback {
    }
}
