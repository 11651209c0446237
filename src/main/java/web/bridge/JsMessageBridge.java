/*
 * Receives JSON strings that page JavaScript posts through postMessage and logs each one with the
 * view depth and message type. For one recognised type, it builds an AnalyticsEvent and hands it
 * to the listener held in the shared static pendingListener. Empty or unparsable input is logged
 * as an error and dropped, and any other type is only logged. This class reads pendingListener but
 * never sets or clears it.
 */
package web.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.concurrent.atomic.AtomicReference;

import app.crypto.AppUtils;
import app.callback3.ResultListener;
import app.log.AppLogger;
import app.webview.JsBridge;
import analytics.AnalyticsEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsMessageBridge extends JsBridge {

    // Small atomic reference to store a pending ResultListener
    public static AtomicReference<ResultListener> pendingListener = new AtomicReference<>(null);

    @Override
    @JavascriptInterface
    public void postMessage(String jsonString) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one reaches the JSON
        // parser.
        if (TextUtils.isEmpty(jsonString)) {
            AppLogger.errorWithPrefix("",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return;
        }

        JSONObject obj;
        String type = "";
        try {
            obj = new JSONObject(jsonString);
            // optString returns "" when the key is absent, so a message without a type parses
            // without error and then matches no case.
            type = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            JSONObject params = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException err) {
            AppLogger.exceptionWithPrefix(err, "", false,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + jsonString);
            return;
        }

        AppLogger.debugWithPrefix("",
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + webView.depth
                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + type, false);

        // Two-stage dispatch: the hash code picks a candidate and equals confirms it, which guards
        // against hash collisions. Any other type leaves switchIndex at -1, and the second switch
        // then does nothing.
        byte switchIndex = -1;
        switch (type.hashCode()) {
            case -903145472:
                if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    switchIndex = 0;
                }
                break;
        }

        switch (switchIndex) {
            case 0:
                // With no listener registered, the message is dropped after the debug log and no
                // event is built.
                if (pendingListener.get() != null) {
                    AnalyticsEvent.Builder bridgeMsg = new AnalyticsEvent.Builder();
                    bridgeMsg.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    // The event gets an empty targets array, and nothing from the incoming JSON
                    // except its type affects what is sent.
                    bridgeMsg.targets = new String[0];
                    bridgeMsg.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    final AnalyticsEvent response = new AnalyticsEvent(bridgeMsg);
                    ResultListener listener = pendingListener.get();
                    listener.onResult(response);
                }
                break;
        }
    }
}
