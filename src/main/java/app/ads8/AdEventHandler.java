/*
 * Reacts to three event codes and reports outcomes to an AdListener that is held only weakly, so a
 * listener that is no longer reachable is skipped. Event 4 builds an AdRequest2 from the stored
 * config and the campaign's Levels, registers it with AdTracker, then sends a load request whose
 * result goes to AdLoadCallback. Event 5 reports init success or failure and, while EventHandler
 * has no config, relays tags and then events 15 and 11 or 14 through the shared EventDispatcher.
 * Event 6 forwards an error code and message; other codes are ignored.
 */
package app.ads8;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.Analytics;
import app.ads.AdListener;
import app.ads7.TaskRegistry;
import app.config.ConfigStore;
import app.device.DeviceInfo2;
import app.context.TraceLogger;
import app.crypto.AppUtils;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.model.Campaign;
import app.model.Levels;
import app.model2.Progress;
import app.util.EmptyUtils;
import app.remote.ConfigResponse;
import request.AdRequest2;

public final class AdEventHandler implements EventListener {

    /**
     * Held weakly so this handler does not keep the caller's listener alive; each use calls get()
     * again and checks it for null.
     */
    public WeakReference<AdListener> requesterRef;
    /**
     * Holds the context and listener references used by the load path and for error reporting.
     */
    public ErrorReporter requester;

    public AdEventHandler(Context context, Campaign campaign, AdListener adListener) {
        this.requesterRef = new WeakReference<AdListener>(adListener);
        ErrorReporter requester = new ErrorReporter(context, adListener);
        this.requester = requester;
        // The Levels stored here become the Progress parameters of the load request; if they are
        // null, the request carries no progress data.
        requester.client = campaign.config;
    }

    @Override
    public final void handleEvent(int eventType, Map<String, Object> data) {
        if (eventType == 4) {
            AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + data, false);
            EventDispatcher2.fireEvent(4);
            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
            // castOrDefault is given 1 as the fallback load type; the value is used both in the
            // request body and in AdLoadCallback.
            Integer adLoadType = (Integer) cache.AppUtils.castOrDefault(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), Integer.class, 1);
            ErrorReporter reporter = this.requester;
            int loadType = adLoadType;
            reporter.getClass();
            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
            ConfigResponse config = (ConfigResponse) ConfigStore.Holder.instance.getValue(ConfigResponse.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // Without a stored ConfigResponse no request is built, and the listener, if still
            // reachable, receives code 1003.
            if (config == null) {
                Reference<AdListener> errorCallback = reporter.listenerRef;
                if (errorCallback != null && errorCallback.get() != null) {
                    reporter.listenerRef.get().onError(1003, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            } else {
                AdRequest2.AdRequestBuilder builder = new AdRequest2.AdRequestBuilder();
                builder.testMode = false;
                builder.context = reporter.contextRef.get();
                // The config is read a second time to find the slot list in its extras; extras are
                // used only when they are a JSONObject.
                ConfigResponse config2 = (ConfigResponse) ConfigStore.Holder.instance.getValue(ConfigResponse.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                AdRequest2 adRequest;
                build:
                {
                    if (config2 != null) {
                        Object obj = config2.extras;
                        if (obj != null && obj instanceof JSONObject) {
                            try {
                                JSONArray slots = ((JSONObject) obj).optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                // No slot: the request is built without progress data
                                if (slots == null || slots.length() == 0) {
                                    adRequest = new AdRequest2(builder);
                                    break build;
                                }
                                builder.slotId = slots.getString(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The mapping is not in field order: fourthCount takes highWater and
                            // thirdCount takes lowWater.
                            Levels levels = reporter.client;
                            if (levels != null) {
                                Progress.ProgressParams params = new Progress.ProgressParams();
                                params.firstCount = levels.minValue;
                                params.secondCount = levels.maxValue;
                                params.fourthCount = levels.highWater;
                                params.thirdCount = levels.lowWater;
                                params.fifthCount = levels.limit;
                                builder.progress = new Progress(params);
                            }
                        }
                    }
                    adRequest = new AdRequest2(builder);
                }
                // Registration and TaskRegistry.start happen before the send, and they still
                // happen if the send then throws.
                AdTracker.setRequest(adRequest);
                TaskRegistry.start();
                Context context = reporter.contextRef.get();
                String deviceId = DeviceInfo2.getDeviceId(context);
                String tag = StatsReporter.pendingTag.get();
                Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
                try {
                    // Any exception from building or sending the request is passed to reportError
                    // with its message appended, so it never reaches the caller.
                    AdTracker.send(ErrorReporter.buildRequest(loadType, tag, deviceId), new AdLoadCallback(reporter, loadType));
                } catch (Exception e) {
                    reporter.reportError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        } else if (eventType == 5) {
            AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + data, false);
            EventDispatcher2.fireEvent(5);
            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
            // The fallback is null, so a missing status code counts as success just like 0; any
            // other value is a failure reported with code 1.
            Integer statusCode = (Integer) cache.AppUtils.castOrDefault(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), Integer.class, null);
            if (statusCode == null || statusCode.intValue() == 0) {
                if (this.requesterRef.get() != null) {
                    this.requesterRef.get().onInitSuccess();
                }
            } else if (this.requesterRef.get() != null) {
                this.requesterRef.get().onError(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            // The follow-up dispatch runs only while the EventHandler singleton has no config;
            // once it has one, event 5 only notifies the listener.
            if (EventHandler.getInstance().config == null) {
                if (!EmptyUtils.isEmptyMap(data)) {
                    Object tags = data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // Tags are stored only when the value is a LinkedHashMap; other map types are
                    // dropped.
                    if (tags != null && (tags instanceof LinkedHashMap)) {
                        StatsReporter.storeTags((LinkedHashMap) tags);
                    }
                }
                EventDispatcher dispatcher = EventDispatcher.Holder.instance;
                // Event 15 always goes first, then 11 on success or 14 on failure by the same
                // status rule; each dispatch does nothing when no listener is registered for that
                // code.
                dispatcher.dispatch(15, data);
                if (statusCode == null || statusCode.intValue() == 0) {
                    dispatcher.dispatch(11, data);
                } else {
                    dispatcher.dispatch(14, data);
                }
            }
        } else if (eventType == 6) {
            AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + data, false);
            EventDispatcher2.fireEvent(6);
            // Missing or mistyped values fall back to code 1004 and a fixed message, so the
            // listener still gets an error.
            Integer statusCode2 = (Integer) cache.AppUtils.castOrDefault(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), Integer.class, 1004);
            String errorMsg = (String) cache.AppUtils.castOrDefault(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "", errorMsg);
            if (this.requesterRef.get() != null) {
                this.requesterRef.get().onError(statusCode2, errorMsg);
            }
        }
    }
}
