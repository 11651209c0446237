/*
 * Exposes methods that page JavaScript can call on the WebView: message logging, forwarding track
 * events to LrReporter, and keeping a set of subscribed event types. State lives in concurrent and
 * atomic types because the WebView runs interface methods on its own background thread, not the UI
 * thread.
 */
package app.webview;

import android.support.v4.media.d_2;
import android.support.v4.media.session.h_2;
import android.webkit.JavascriptInterface;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.remote.ConfigItem;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public ConfigItem handler;

    // State tracking
    public AtomicBoolean isReady = new AtomicBoolean(false);
    public AtomicBoolean isActive = new AtomicBoolean(false);

    public String pageUrl;

    // Subscription tracking
    public ConcurrentHashMap<String, Boolean> subscriptions = new ConcurrentHashMap<>();

    public TouchWebView webView;

    public JsBridge() {
        new AtomicBoolean(false);
    }

    /**
     * Logs the page's message text through the debug logger and does nothing else.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        AppLogger.debug(message, false);
    }

    /**
     * Forwards a JSON event to LrReporter. A non-zero value in the checked int field sends it with
     * no handler. Zero, or a missing or non-numeric field (which optInt reads as 0), sends it with
     * handler. Malformed JSON is logged and the event is dropped.
     */
    @JavascriptInterface
    public void sendTrackEvent(String eventJson) {
        try {
            JSONObject data = new JSONObject(eventJson);
            if (data.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) != BridgeConstants.DEFAULT_VALUE) {
                // noinspection ConstantConditions
                LrReporter.send(null, data);
            } else {
                LrReporter.send(handler, data);
            }
        } catch (JSONException e) {
            AppLogger.exceptionWithPrefix(e, "BTBaseJsBridge", false,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    @JavascriptInterface
    public void subscribe(String eventType) {
        // Abonelik işlemleri
        StringBuilder builder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, builder, eventType);
        d_2.t(builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), pageUrl,
                "BTBaseJsBridge", false);
        // Subscribing twice to one type just overwrites the same true entry.
        subscriptions.put(eventType, true);
    }

    @JavascriptInterface
    public void unsubscribe(String eventType) {
        // Abonelik iptal işlemleri
        StringBuilder builder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, builder, eventType);
        d_2.t(builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), pageUrl,
                "BTBaseJsBridge", false);
        // Removing a type that was never subscribed leaves the map unchanged.
        subscriptions.remove(eventType);
    }
}
