package app.ads8;

import java.util.HashMap;

/** Process-wide store of download states by key (DownloadEventHandler marks finished downloads with 3). */
public final class MemoryStore {
    private static volatile MemoryStore instance;

    public final Object lock = new Object();
    public final HashMap<String, Integer> cache = new HashMap<>();

    public static MemoryStore getInstance() {
        if (instance == null) {
            synchronized (MemoryStore.class) {
                if (instance == null) {
                    instance = new MemoryStore();
                }
            }
        }
        return instance;
    }
}
