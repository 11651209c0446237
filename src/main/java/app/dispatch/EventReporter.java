/*
 * Reports offer events through several channels. It logs a summary, hands an optional listener
 * task to ExecutorUtil, queues one task per sink in AdCacheManager's memoryCache, and sends an
 * EventTracker event. reportEvent carries a RewardAmount, while reportRetry carries the fixed code
 * 3 and common parameters instead.
 */
package app.dispatch;

import app.callback.EventSink;
import app.crypto.AppUtils;
import app.core.ExecutorUtil;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.RewardAmount;
import app.ui.LocalStore;
import tracking.EventTracker;
import app.util.EmptyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class EventReporter {
    public EventReporter(final LocalStore localStore) {
        new WeakReference<>(localStore);
    }

    public final class ResultReporter implements TaskWatcher {
        /**
         * Null unless it is set from outside. While null, only the listener task is skipped; the
         * per-sink tasks and tracking still run.
         */
        public EventSink listener = null;

        public final void reportEvent(Offer offer, String eventName, RewardAmount rewardAmount) {
            StringBuilder message = new StringBuilder();
            message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            AppUtils.appendAdSummary(offer, message);
            android.support.v4.media.session.h_2.o(new byte[]{-66, -14}, new byte[]{-110, -46}, message, eventName);
            AppLogger.debugWithPrefix("", message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(rewardAmount.toString()).toString(), false);
            if (listener != null) {
                // The listener is reached through a task handed to ExecutorUtil, not called
                // inline.
                ExecutorUtil.execute(new DispatchTask(0, this, offer, eventName, rewardAmount));
            }
            // The sinks are read through copy(), and each sink gets its own task.
            ArrayList list = AdCacheManager.getInstance().memoryCache.copy();
            if (!EmptyUtils.isEmptyCollection(list)) {
                for (EventSink sink : (ArrayList<EventSink>) list) {
                    ExecutorUtil.execute(new DeferredImageTask(0, eventName, sink, offer, rewardAmount));
                }
            }
            EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new EventParams(offer, eventName, rewardAmount));
        }

        public final void reportRetry(String eventName, Offer offer) {
            StringBuilder message = new StringBuilder();
            message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            AppUtils.appendAdSummary(offer, message);
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, message, eventName);
            // The same code 3 that is logged here is passed to RetryTask and RetryRunnable.
            AppLogger.debugWithPrefix("", message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(3).toString(), false);
            if (listener != null) {
                ExecutorUtil.execute(new RetryTask(this, offer, eventName, 3, 0));
            }
            ArrayList list = AdCacheManager.getInstance().memoryCache.copy();
            if (!EmptyUtils.isEmptyCollection(list)) {
                for (EventSink sink : (ArrayList<EventSink>) list) {
                    ExecutorUtil.execute(new RetryRunnable(sink, offer, eventName, 3, 0));
                }
            }
            // Retry tracking uses CommonParams, which has no reward amount, unlike EventParams in
            // reportEvent.
            EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new CommonParams(offer, eventName));
        }
    }
}
