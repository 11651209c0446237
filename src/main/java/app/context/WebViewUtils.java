/*
 * Pushes scripts and JSON messages into a WebView. evaluateJson wraps a JSONObject in the
 * JS_MSG_PUB template and passes it to evaluateScript. evaluateScript drops null views, empty
 * scripts and TouchWebViews whose URL has not loaded, then logs and runs a DeferredTask holding
 * the script and view on the main thread.
 */
package app.context;

import android.text.TextUtils;
import android.webkit.WebView;

import app.ads8.DeferredTask;
import app.crypto.AppUtils;
import app.log.AppLogger;

import app.webview.TouchWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewUtils {
    public static final String TAG = "WebViewUtils";
    public static final String tag = "WebViewUtils";
    public static final String JS_MSG_PUB = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static void evaluateScript(WebView webView, String script) {
        if (null == webView || TextUtils.isEmpty(script)) {
            return;
        }
        if (webView instanceof TouchWebView) {
            TouchWebView touchWebView = (TouchWebView) webView;
            if (!touchWebView.urlLoaded) {
                return;
            }
        }
        // Fixed at 0, so every log line from here carries the same id.
        int callbackId = 0;

        AppLogger.debugWithPrefix(tag, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(callbackId), script), false);

        // When called on the main thread the task runs before the second log line; from any other
        // thread it is only queued.
        MainThreadUtils.runOnMainThread(new DeferredTask(script, webView));
        AppLogger.debugWithPrefix(tag, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(callbackId), script), false);
    }

    public static void evaluateJson(WebView webView, JSONObject jSONObject) {
        if (null != webView) {
            if (webView instanceof TouchWebView) {
                TouchWebView touchWebView = (TouchWebView) webView;
                // A message with a non-empty type field is dropped while the TouchWebView is not
                // interactive. Messages without that field still pass, subject to evaluateScript's
                // loaded-URL check.
                String type = jSONObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(type) && !touchWebView.isInteractive()) {
                    return;
                }
            }
            evaluateScript(webView, formatJsonScript(jSONObject));
        }
    }

    /**
     * JS_MSG_PUB acts as a String.format template, with the JSON text as its one argument.
     */
    public static String formatJsonScript(JSONObject data) {
        return String.format(JS_MSG_PUB, data.toString());
    }

    /**
     * 格式化js执行代码
     */
    public static String formatScript(String payload) {
        return String.format(JS_MSG_PUB, payload);
    }

    /**
     * Wraps s under a single key in a new object.
     */
    public static JSONObject buildJsonObject(String s) throws JSONException {
        JSONObject resp = new JSONObject();
        resp.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), s);
        return resp;
    }

}
