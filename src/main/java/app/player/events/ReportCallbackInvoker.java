/*
 * Plays two roles. As a Dispatcher callback, it stores fetched items in the ItemRegistry and,
 * unless told to skip, sends the registry's sorted items to the waiting list callbacks. As a
 * ListenerSet event, it calls onBandwidthEstimate on an AnalyticsListener.
 */
package app.player.events;

import app.ads4.TaskRunner;
import app.ads7.Dispatcher;
import app.ads7.SyncController;
import app.ads7.SyncRequester;
import app.ads7.TaskMap;
import app.callback.ListCallback;
import app.config4.SessionInfo;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.schedule.TaskScheduler;
import app.support.ItemRegistry;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ReportCallbackInvoker implements ListenerSet.Event, Dispatcher.Callback {

    public final boolean flag;
    public final Object target;

    @Override
    public final void onResult(List list) {
        SyncRequester requester = (SyncRequester) this.target;
        // A true flag skips notification only; the registry is still updated.
        boolean skipNotify = flag;
        if (!EmptyUtils.isEmptyCollection(list)) {
            ItemRegistry registry = ItemRegistry.getInstance();
            // list is cast to ArrayList, so any other List type throws ClassCastException. The
            // registry is updated before sortedItems is read.
            registry.replaceForSource(SessionInfo.getInstance().getUid(), (ArrayList) list);
            if (requester.listener != null && !skipNotify) {
                ArrayList items = ItemRegistry.getInstance().sortedItems();
                if (!EmptyUtils.isEmptyCollection(items)) {
                    SyncController controller = (SyncController) requester.listener;
                    // running is cleared whenever sorted items exist, even when no callbacks are
                    // waiting.
                    controller.running.set(false);
                    // Each callback in the snapshot gets its own TaskRunner on WorkExecutors. The
                    // TaskMap is scheduled only when at least one callback existed.
                    ArrayList callbacks = controller.recentItems.toList();
                    if (!callbacks.isEmpty()) {
                        for (ListCallback callback : (ArrayList<ListCallback>) callbacks) {
                            WorkExecutors.execute(new TaskRunner(items, callback, 28));
                        }
                        TaskScheduler.schedule(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TaskMap(controller, items));
                    }
                }
            }
        }
    }

    /**
     * obj must be a SyncRequester for onResult; invoke reads neither field.
     */
    public ReportCallbackInvoker(Object obj, boolean flag) {
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onBandwidthEstimate();
    }
}
