package app.ads8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.result.EmptyResult;

/**
 * The replies of the request AdLoadCallback sends once the SDK's config has loaded (mode 3): one batch for the
 * process, made by AdLoadCallback on first use (instance). ItemCacheHandler puts each reply in, DataCollector takes
 * them out to report them.
 */
public final class AnalyticsBatch {
    public static AnalyticsBatch instance;

    public final ConcurrentLinkedQueue<EmptyResult> results = new ConcurrentLinkedQueue<>();

    public void add(EmptyResult result) {
        if (result != null) {
            results.add(result);
        }
    }

    /** The replies kept so far, in arrival order; the batch is empty afterwards. */
    public List<EmptyResult> drain() {
        List<EmptyResult> drained = new ArrayList<>();
        EmptyResult result;
        while ((result = results.poll()) != null) {
            drained.add(result);
        }
        return drained;
    }
}
