package app.pages;

import java.util.concurrent.ConcurrentHashMap;

/** The page adapters of the embedded SDK, by source. */
public final class PageAdapters {
    public static final String TAG = "PageAdapters";

    private static PageAdapters instance;

    public final ConcurrentHashMap<Integer, PageAdapter> adapters = new ConcurrentHashMap<>();

    public static synchronized PageAdapters getInstance() {
        if (instance == null) {
            instance = new PageAdapters();
        }
        return instance;
    }

    /** The adapter of the source, null when none is registered. */
    public PageAdapter getAdapter(int source) {
        return adapters.get(source);
    }
}
