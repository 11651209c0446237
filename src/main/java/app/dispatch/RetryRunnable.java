package app.dispatch;

import app.callback.EventSink;
import app.model.Offer;

/**
 * Tells one registered sink (AdCacheManager.memoryCache) that an offer's stage went into the
 * retry state (EventReporter.ResultReporter.reportRetry posts it with action 3):
 * EventSink.onAction(action, stage name, offer), as DeferredImageTask kind 0 hands each sink a
 * stage update. Kind 0 is the only form built.
 */
public final class RetryRunnable implements Runnable {
    public final EventSink sink;
    public final Offer offer;
    public final String eventName;
    public final int action;
    public final int kind;

    public RetryRunnable(EventSink sink, Offer offer, String eventName, int action, int kind) {
        this.sink = sink;
        this.offer = offer;
        this.eventName = eventName;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.sink.onAction(this.action, this.eventName, this.offer);
    }
}
