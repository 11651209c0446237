/*
 * Builds type-31 request messages and spreads error reports across logging, analytics and an
 * AdListener held by weak reference. buildRequest puts a default and a locale-based ConfigKey into
 * a JSON array under one body entry, and attaches id, type and reqId as metadata. reportError
 * sends one message to a log line, a trace, the listener's onError with code 1004 and an analytics
 * event. When EventDispatcher2 is enabled, it also closes the view held by ViewRegistry.
 */
package app.ads8;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.ConfigKey;
import app.ads.AdListener;
import app.analytics.Analytics;
import app.context.AppState;
import app.context.TraceLogger;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.meta.RequestMeta;
import app.model.Levels;
import app.request.RequestMessage;
import app.ui.SdkHelper;
import app.ui.ViewRegistry;

public final class ErrorReporter {

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public static final String TAG = ErrorReporter.class.getSimpleName();

    /**
     * The SoftReference lets the context be reclaimed under memory pressure instead of being kept
     * alive by this reporter.
     */
    public SoftReference<Context> contextRef = null;
    public Levels client;
    public WeakReference<AdListener> listenerRef;

    public static RequestMessage buildRequest(int reqId, String id, String type) {
        ArrayList<ConfigKey> infos = new ArrayList<>();
        infos.add(ConfigKey.createDefault());
        infos.add(ConfigKey.fromLocale(AppState.getApplication()));

        HashMap<String, Object> map = new HashMap<>();
        String infoKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        JSONObject infoObj = new JSONObject();

        // A JSONException from toJson or put is printed and swallowed; the info object is still
        // added to the body, possibly empty or partial.
        try {
            JSONArray infoArray = new JSONArray();
            for (ConfigKey info : infos) {
                JSONObject infoInJson = info.toJson();
                infoArray.put(infoInJson);
            }
            infoObj.put("", infoArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put(infoKey, infoObj);

        RequestMeta requestUrl = new RequestMeta();
        requestUrl.id = id;
        requestUrl.type = type;
        requestUrl.requestId = reqId;

        RequestMessage.Builder requestBuilder = new RequestMessage.Builder();
        requestBuilder.type = 31;
        requestBuilder.body = map;
        requestBuilder.meta = requestUrl;
        return new RequestMessage(requestBuilder);
    }

    public ErrorReporter(Context context, AdListener listener) {
        new SyncList(5);
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        this.contextRef = new SoftReference<>(context);
        this.listenerRef = new WeakReference<>(listener);
    }

    public final void reportError(String message) {
        SdkHelper.logMessage(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}) + message);
        TraceLogger.logTraceDetailed(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                null,
                null,
                message);

        // A missing or collected listener is skipped; the analytics and close steps below still
        // run.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onError(1004, message);
        }

        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "", message);

        // The close happens only when the flag is set and the registry still holds its context.
        if (EventDispatcher2.enabled.get()) {
            ViewRegistry viewRegistry = ViewRegistry.getInstance();
            if (viewRegistry.contextRef.get() != null) {
                viewRegistry.contextRef.get().onClose();
            }
        }
    }

}
