/*
 * Keeps an in-memory map from content URI to download record. It is filled at construction from
 * the download manager's index and then kept current by a listener registered on the manager. Each
 * change to the map notifies every registered CacheListener. DownloadProgressListener reads
 * entries by the parsed video URI.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.crypto.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DownloadCache {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public final Context context;
    public final HashMap<Uri, o5.c_2> downloads;
    /**
     * Copy-on-write set, so notification can iterate it while listeners are added or removed,
     * without locking.
     */
    public final CopyOnWriteArraySet<CacheListener> listeners;

    public final class DownloadStateListener implements o5.e_2.c_2 {
        @Override
        public final void g(o5.c_2 download, @Nullable Exception exc) {
            // Each state change replaces the entry under that download's key, so the map keeps
            // only the latest record per URI.
            DownloadCache.this.downloads.put(download.a.b, download);
            Iterator it = DownloadCache.this.listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onChanged();
            }
        }

        @Override
        public final void c(o5.c_2 download) {
            // Removal drops the entry and still notifies every listener.
            DownloadCache.this.downloads.remove(download.a.b);
            Iterator it = DownloadCache.this.listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onChanged();
            }
        }

        @Override
        public final void a() {
        }

        @Override
        public final void b(o5.e_2 downloadManager, boolean z) {
        }

        @Override
        public final void d() {
        }

        @Override
        public final void e(o5.e_2 downloadManager) {
        }

        @Override
        public final void f() {
        }
    }

    public interface CacheListener {
        void onChanged();
    }

    public DownloadCache(Context context, o5.e_2 downloadManager) {
        // Keeps the application context, so the cache does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.listeners = new CopyOnWriteArraySet<>();
        this.downloads = new HashMap<>();
        o5.p_2 downloadIndex = downloadManager.b;
        DownloadStateListener stateListener = new DownloadStateListener();
        downloadManager.e.add(stateListener);
        try {
            o5.a_2.a_3 query = ((o5.a_2) downloadIndex).f(new int[0]);
            try {
                // Walks the cursor forward from its current position until moveToPosition fails,
                // decoding each row into a record keyed the same way as the listener's updates.
                for (int position = query.a.getPosition() + 1; query.a.moveToPosition(position); position = query.a.getPosition() + 1) {
                    o5.c_2 download = o5.a_2.d(query.a);
                    this.downloads.put(download.a.b, download);
                }
            } catch (Throwable th) {
                // On failure the query is closed, any close error is attached as suppressed, and
                // the error is rethrown; an IOException is then logged and the map keeps whatever
                // was loaded.
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            query.close();
        } catch (IOException e) {
            o6.q_2.g(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
        }
    }
}
