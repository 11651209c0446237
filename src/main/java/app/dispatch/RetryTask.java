package app.dispatch;

import app.callback.EventSink;
import app.model.Offer;

/**
 * Tells the reporter's listener that an offer's stage went into the retry state
 * (EventReporter.ResultReporter.reportRetry posts it with action 3): EventSink.onAction(action,
 * stage name, offer), as DispatchTask kind 0 hands the reporter's listener a stage update.
 * Kind 0 is the only form built.
 */
public final class RetryTask implements Runnable {
    public final EventReporter.ResultReporter reporter;
    public final Offer offer;
    public final String eventName;
    public final int action;
    public final int kind;

    public RetryTask(EventReporter.ResultReporter reporter, Offer offer, String eventName, int action, int kind) {
        this.reporter = reporter;
        this.offer = offer;
        this.eventName = eventName;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EventSink listener = this.reporter.listener;
        if (listener != null) {
            listener.onAction(this.action, this.eventName, this.offer);
        }
    }
}
