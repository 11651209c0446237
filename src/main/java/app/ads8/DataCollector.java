package app.ads8;

import app.analytics.Analytics;
import app.result.EmptyResult;

/**
 * Hands the replies AnalyticsBatch has kept on to the SDK's event reporter (Analytics): AdLoadCallback calls
 * collect() after each config load, so each load reports what the earlier batch requests answered.
 */
public final class DataCollector {
    private static final DataCollector INSTANCE = new DataCollector();

    public static DataCollector getInstance() {
        return INSTANCE;
    }

    public void collect() {
        AnalyticsBatch batch = AnalyticsBatch.instance;
        if (batch == null) {
            return;
        }
        for (EmptyResult result : batch.drain()) {
            Analytics.track("batch", String.valueOf(result.code), result.getClass().getSimpleName());
        }
    }
}
