package app.ads8;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

import app.crypto.AppUtils;
import app.log.AppLogger;

/**
 * Routes the messages of the SDK's web pages by name: each handler (EventListener, e.g.
 * DownloadEventHandler, EventRecorder) is registered under the name its messages carry; dispatch
 * hands a message to the handler of its name. parseResultField and resolveTarget read that name
 * from a JSON message (WebViewController.onMessage, WebViewBridge.sendH5Message,
 * GoogleLoginCallback).
 */
public final class CallbackDispatcher {

    /** Receives the messages routed to the name it is registered under. */
    public interface EventListener {
        void onEvent(String key, String value);
    }

    private static final String RESULT_FIELD = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    private static final String TARGET_FIELD = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    private static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

    public final ConcurrentHashMap<String, EventListener> handlers = new ConcurrentHashMap<>();

    public static CallbackDispatcher getInstance() {
        return INSTANCE;
    }

    /** Hands data to the handler registered under name; a name without a handler is logged. */
    public static void dispatch(String name, String data) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        EventListener listener = INSTANCE.handlers.get(name);
        if (listener == null) {
            AppLogger.debug(name + " " + data, false);
            return;
        }
        listener.onEvent(name, data);
    }

    /** The name of the result a JSON message reports, or null. */
    public static String parseResultField(String json) {
        return readField(json, RESULT_FIELD);
    }

    /** The name of the handler a JSON message is for, or null. */
    public static String resolveTarget(String json) {
        return readField(json, TARGET_FIELD);
    }

    private static String readField(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            String value = new JSONObject(json).optString(key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (JSONException e) {
            return null;
        }
    }
}
