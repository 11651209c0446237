/*
 * Handles the outcome of one ad load for a numbered slot. On success it stores the returned
 * UserData, dispatches an event with the slot and config id, and sends a mode-3 request through
 * AdTracker. It then posts any config to the shared state machine, hands it to the view registry
 * when enabled, and marks the event handler initialized. On failure it logs the error and passes a
 * message to the owning ErrorReporter.
 */
package app.ads8;

import app.callback.ItemCallback;
import app.context.TraceLogger;
import app.crypto.AppUtils;
import app.event.AdEvent;
import app.log.AppLogger;
import app.ad.UserData;
import app.analytics.Analytics;
import app.request.RequestMessage;
import app.result.EmptyResult;
import app.store.StoreHolder;
import app.integrity.AdTracker;
import app.ui.SdkHelper;
import app.ui.ViewRegistry;

import java.util.HashMap;

public final class AdLoadCallback implements ItemCallback {
    public final ErrorReporter owner;
    /**
     * Slot number placed in the dispatched event map.
     */
    public final int slot;

    public AdLoadCallback(ErrorReporter owner, int slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final void onResult(EmptyResult result) {
        String tag = ErrorReporter.TAG;
        AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
        AdStateHolder.update((UserData) result.getData(UserData.class));
        // Event type 5 with a two-entry map: the slot, and the configId, or null when the result
        // carries no UserData.
        EventDispatcher.Holder.INSTANCE.dispatch(5, new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), slot);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), result.getData(UserData.class) == null ? null : ((UserData) result.getData(UserData.class)).configId);
            }
        });
        final UserData config = (UserData) result.getData(UserData.class);
        // Throws NullPointerException if owner is null, before any request is sent.
        owner.getClass();
        AnalyticsBatch client;
        // Lazily creates the shared AnalyticsBatch under its class lock so concurrent callbacks
        // end up with one instance.
        synchronized (AnalyticsBatch.class) {
            if (AnalyticsBatch.instance == null) {
                AnalyticsBatch.instance = new AnalyticsBatch();
            }
            client = AnalyticsBatch.instance;
        }
        ConfigRequestListener listener = new ConfigRequestListener();
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.mode = 3;
        builder.listener = listener;
        // The request uses mode 3 and a new ConfigRequestListener, and ItemCacheHandler wraps the
        // shared batch client.
        AdTracker.send(new RequestMessage(builder), new ItemCacheHandler(client));
        DataCollector.getInstance().collect();
        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
        AppLogger.debugWithPrefix(tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        // Only a non-null config is posted, so that work runs on the state machine's handler
        // thread instead of inside this callback.
        if (config != null) {
            StateMachine machine = StoreHolder.getInstance().stateMachine;
            machine.handler.post(new androidx.window.layout.a_2(machine, config, 1));
        }
        // When enabled, the registry keeps the config even if it is null, and its context listener
        // is told only while the weak reference is set.
        if (EventDispatcher2.enabled.get()) {
            ViewRegistry registry = ViewRegistry.getInstance();
            registry.eventListener = config;
            if (registry.contextRef.get() != null) {
                registry.contextRef.get().onLoaded(config);
            }
        }
        // Set on every success path, whether or not a config arrived.
        EventHandler.getInstance().initialized.set(true);
    }

    @Override
    public final void onError(AdEvent error) {
        SdkHelper.logMessage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error);
        // A null error gets a fixed fallback text instead of reading its message field.
        String errorDetail = error == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : (String) error.message;
        owner.reportError(errorDetail);
    }
}
