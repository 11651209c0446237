/*
 * Bridges transfer outcomes to the app side. As a ResultCallback, each progress, cancel or error
 * callback is turned into an AnalyticsEvent whose data is a small JSON object holding the code and
 * an optional message. That event goes to the listener in listenerRef when one is attached, and a
 * matching report is always sent through LrReporter. The activity-result and destroy lifecycle
 * hooks are fanned out to every NativeFeature registered in the ShareDispatcher singleton, while
 * onEvent and onStop do nothing.
 */
package app.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.bridge.BaseBridgeModule;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import analytics.AnalyticsEvent;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.share.NativeFeature;
import app.share.ShareDispatcher;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginHandler extends BaseBridgeModule implements ResultCallback {
    /**
     * Tag for the debug line written when building the JSON result fails.
     */
    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * The result code is always put into the JSON. The message is added only when
     * TextUtils.isEmpty is false, so both null and "" leave that key out. The event gets an empty
     * targets array and the action as its name.
     */
    public static AnalyticsEvent buildResult(final int result, final String action, final String msg) {
        final AnalyticsEvent.Builder bridgeMessageBuilder = new AnalyticsEvent.Builder();
        bridgeMessageBuilder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        bridgeMessageBuilder.targets = new String[0];
        bridgeMessageBuilder.name = action;
        final JSONObject object = new JSONObject();
        // Starts as "" so that if put throws, the event carries an empty string as data instead of
        // partial JSON.
        String content = "";
        try {
            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), result);
            if (!TextUtils.isEmpty(msg)) {
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), msg);
            }
            content = object.toString();
        } catch (JSONException e) {
            AppLogger.debugWithPrefix(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage(), false);
        }
        bridgeMessageBuilder.data = content;
        return new AnalyticsEvent(bridgeMessageBuilder);
    }

    /**
     * Carries the same fields as buildResult, as a string map for JsonPayload. The code is turned
     * into text through "" + result, so 3 becomes "3", and an empty or null msg is left out.
     */
    public static JSONObject buildReport(final int result, final String action, final String msg) {
        final HashMap map = new HashMap<>();
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "" + result);
        if (!TextUtils.isEmpty(msg)) {
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), msg);
        }
        return JsonPayload.buildPayload(null, action, map);
    }

    @Override
    public final String getName() {
        return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onEvent(AnalyticsEvent event) {

    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Passes the activity result to every registered handler, in whatever order the handlers
        // map yields its values.
        final Iterator<NativeFeature> iterator = ShareDispatcher.getInstance().handlers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy(final Activity activity) {
        // On destroy, onPrepare is called on each registered handler.
        final Iterator<NativeFeature> iterator = ShareDispatcher.getInstance().handlers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPrepare();
        }
    }

    @Override
    public final void onProgress(final int code) {
        // Both checks are needed because listenerRef itself may be null and get() may also return
        // null. The report below is sent either way.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onResult(
                buildResult(
                    code,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    null
                )
            );
        }
        // The "" message makes buildReport leave out the message entry.
        LrReporter.send(
            null,
            buildReport(
                code,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                ""
            )
        );
    }

    /**
     * Cancellation has no code of its own, so the fixed code 2 is used for both the event and the
     * report.
     */
    @Override
    public final void onCancel() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onResult(
                    buildResult(
                            2,
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            null
                    )
            );
        }
        LrReporter.send(
                null,
                buildReport(
                        2,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        ""
                )
        );
    }

    /**
     * errorMsg goes into both payloads, but only when it is non-empty.
     */
    @Override
    public final void onError(final int error, final String errorMsg) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onResult(
                    buildResult(
                            error,
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            errorMsg
                    )
            );
        }
        LrReporter.send(
                null,
                buildReport(
                        error,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        errorMsg
                )
        );
    }
}
