/*
 * Runnable that reports an offer event to task listeners on whatever thread runs it. Kind 0
 * notifies the listeners with code 3 and then gives the sink an update carrying the reward amount
 * built from the event name and offer. Any other kind notifies with code 2 only.
 */
package app.dispatch;

import app.callback.EventSink;
import app.crypto.RewardUtils;
import app.di.AppHelper;
import app.model.Offer;
import app.model2.TaskKey;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final EventSink sink;
    public final Offer offer;
    public final String eventName;

    public DeferredTask(Offer offer, String eventName, int kind, EventSink sink) {
        this.kind = kind;
        this.sink = sink;
        this.offer = offer;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EventSink sink2 = sink;
                Offer offer2 = offer;
                String eventName2 = eventName;
                // Throws a NullPointerException for a null offer before any listener is notified.
                offer2.getClass();
                AppHelper.notifyTaskListeners(sink2, TaskKey.fromTask(offer2), eventName2, 3);
                // The reward amount is computed from the same event name and offer that were sent
                // to the listeners.
                sink2.onUpdate(offer2, eventName2, RewardUtils.buildRewardAmount(eventName2, offer2));
                break;
            default:
                EventSink eventSink = sink;
                Offer notif = offer;
                String eventName3 = eventName;
                notif.getClass();
                AppHelper.notifyTaskListeners(eventSink, TaskKey.fromTask(notif), eventName3, 2);
                break;
        }
    }
}
