package app.ads5;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import cache.DownloadCache;
import model.AdItem;

/** One ContentSource per resource id (sourceMap, guarded by lock), shared by every request for it. */
public final class SourceFactory {
    public static SourceFactory instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final HashMap<Integer, ContentSource> sourceMap = new HashMap<>();

    public static synchronized SourceFactory getInstance() {
        if (instance == null) {
            instance = new SourceFactory();
        }
        return instance;
    }

    /** The source of a config resource, made on first use: its URL fetched into DownloadCache's directory of its id. */
    public final ContentSource obtainSource(AdItem adItem, List<Integer> ids) {
        this.lock.lock();
        try {
            ContentSource source = this.sourceMap.get(adItem.id);
            if (source == null) {
                source = new DownloadTask(DownloadCache.getFilePath(adItem.id), Arrays.asList(adItem.url), ids, adItem.id);
                this.sourceMap.put(adItem.id, source);
            }
            return source;
        } finally {
            this.lock.unlock();
        }
    }
}
