package app.ads5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import cache.DownloadCache;

/**
 * A resource of the SDK that is fetched once into a local directory (dirName) from its URLs (keys)
 * and handed to every listener that asked for it while it ran (DownloadTask does the work;
 * SourceFactory keeps one source per resource id).
 */
public abstract class ContentSource {

    public final String dirName;
    public final List<String> keys;
    /** The config ids the resource was requested for. */
    public final List<Integer> sources;
    public final ReentrantLock listLock = new ReentrantLock();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    /** Set when a failed run may be run again; doneCount counts the sources already served. */
    public final AtomicBoolean retryable = new AtomicBoolean(false);
    public final AtomicInteger doneCount = new AtomicInteger(0);

    public ContentSource(String dirName, List<String> keys, List<Integer> sources) {
        this.dirName = dirName;
        this.keys = keys;
        this.sources = sources != null ? sources : new ArrayList<Integer>();
    }

    /** Told the outcome of one run of a source. */
    public interface Listener {
        void onResult(Result result);

        void onLoaded(String path, String status);

        void onError(String message);
    }

    /** Where a run left the resource: its directory (path), status, and the single files it fetched. */
    public static class Result {
        public String path;
        public String status;
        public String dirName;
        public List entries;

        public static class Entry {
            public String path;
            public String name;
        }
    }

    /** Adds a listener and starts the run unless one is already going. */
    public abstract void addListener(Listener listener);

    /** As addListener; useLocal unpacks the fetched archives into the directory instead of listing the files. */
    public abstract void addSyncListener(boolean useLocal, Listener listener);

    /** The local directory of a source: dirName itself when absolute, else under the SDK's root directory. */
    public static String resolvePath(String dirName) {
        if (dirName == null) {
            return DownloadCache.getRootDir();
        }
        if (new File(dirName).isAbsolute()) {
            return dirName;
        }
        return new File(DownloadCache.getRootDir(), dirName).getPath();
    }

    /** Removes a listener; answers how many are still waiting. */
    public final int detach(Listener listener) {
        this.listLock.lock();
        try {
            this.listeners.remove(listener);
            return this.listeners.size();
        } finally {
            this.listLock.unlock();
        }
    }

    private ArrayList<Listener> takeListeners() {
        this.listLock.lock();
        try {
            ArrayList<Listener> waiting = new ArrayList<>(this.listeners);
            this.listeners.clear();
            return waiting;
        } finally {
            this.listLock.unlock();
        }
    }

    /** Hands the finished run to every waiting listener. */
    public final void publish(Result result) {
        this.doneCount.incrementAndGet();
        for (Listener listener : takeListeners()) {
            listener.onResult(result);
            listener.onLoaded(result.path, result.status);
        }
    }

    /** Tells every waiting listener that the run failed. */
    public final void fail(String message) {
        for (Listener listener : takeListeners()) {
            listener.onError(message);
        }
    }
}
