package app.ads8;

import app.callback.ItemCallback;
import app.event.AdEvent;
import app.log.AppLogger;
import app.result.EmptyResult;

/**
 * The callback of AdLoadCallback's mode-3 request: the reply goes to the batch it was made with (AnalyticsBatch);
 * a failure is logged under ErrorReporter's tag, as AdLoadCallback logs its own.
 */
public final class ItemCacheHandler implements ItemCallback {
    public final AnalyticsBatch client;

    public ItemCacheHandler(AnalyticsBatch client) {
        this.client = client;
    }

    @Override
    public final void onResult(EmptyResult result) {
        client.add(result);
    }

    @Override
    public final void onError(AdEvent error) {
        AppLogger.errorWithPrefix(ErrorReporter.TAG, error == null ? null : error.code + " " + error.message, false);
    }
}
