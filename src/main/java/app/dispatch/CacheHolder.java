package app.dispatch;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CacheHolder {

    public StatsUploader policy;
    public ReentrantReadWriteLock lock;
    public HashMap cache;

    public CacheHolder() {
        cache = new HashMap();
        lock = new ReentrantReadWriteLock();
        policy = new StatsUploader();
    }
}
