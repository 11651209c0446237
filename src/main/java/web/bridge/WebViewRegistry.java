/*
 * Process-wide registry of web views keyed by string, reached through RegistrySingleton.INSTANCE.
 * It also holds helpers that build a JSON script message and deliver it to every view, to all but
 * one, or to all but one under a filter check. The map is public and shared, so dispatch code
 * reads and iterates it directly.
 */
package web.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.config2.LrReporter;
import app.context.WebViewUtils;
import app.crypto.AppUtils;
import app.info.ReportBuilder;

import org.json.JSONObject;

public final class WebViewRegistry {

    /**
     * Raw map whose values each reader casts: sendExcept and routing cast them to WebView, while
     * sendToAll and sendFiltered cast them to DefaultWebViewListener. ConcurrentHashMap rejects
     * null keys and null values.
     */
    public ConcurrentHashMap webViews = new ConcurrentHashMap();

    /**
     * Holder idiom: INSTANCE is created when RegistrySingleton is first loaded, which the JVM does
     * lazily and only once.
     */
    public static final class RegistrySingleton {
        public static final WebViewRegistry INSTANCE = new WebViewRegistry();
    }

    /**
     * Starts from a base object from WebViewUtils.buildJsonObject and adds the type, a
     * ReportBuilder summary and the params. It then formats the result as a script string for
     * evaluateScript. Any exception is reported through LrReporter with the current file and
     * method names, and null is returned.
     */
    public static String buildMessage(String type, JSONObject params) {
        try {
            JSONObject wrapper = WebViewUtils.buildJsonObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            String keyType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            wrapper.put(keyType, type);

            String keyReport = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            JSONObject reportObj = ReportBuilder.recordSummaryJson(null);
            wrapper.put(keyReport, reportObj);

            String keyParams = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // JSONObject.put with a null value removes the key, so null params leave the wrapper
            // without that field.
            wrapper.put(keyParams, params);

            String jsonStr = WebViewUtils.formatJsonScript(wrapper);
            return jsonStr;
        } catch (Exception e) {
            String errMsg = e.toString();
            String className = AppUtils.getCurrentFileName();
            String methodName = AppUtils.getCurrentMethodName();
            LrReporter.sendWithParams(null, errMsg, className, methodName);
            return null;
        }
    }

    /**
     * Views whose lookup returns null, for example one removed after the key set was read, are
     * skipped.
     */
    public void sendToAll(final String message) {
        Set<String> keys = this.webViews.keySet();
        if (keys.isEmpty()) return;
        for (String key : keys) {
            DefaultWebViewListener listener = (DefaultWebViewListener) this.webViews.get(key);
            if (listener != null) {
                WebViewUtils.evaluateScript(listener, message);
            }
        }
    }

    /**
     * Sends a JSON object rather than a script string, through evaluateJson, to every view except
     * the one stored under excludeKey.
     */
    public void sendExcept(String excludeKey, JSONObject jsonObject) {
        Set<String> keys = this.webViews.keySet();
        if (keys.isEmpty()) return;
        for (String key : keys) {
            // A null excludeKey never matches, so in that case every view receives the object.
            if (key.equals(excludeKey)) continue;
            WebView wvToEvaluate = (WebView) this.webViews.get(key);
            WebViewUtils.evaluateJson(wvToEvaluate, jsonObject);
        }
    }

    /**
     * Works like sendToAll, but it also skips excludeKey; the filter argument is compared with
     * TextUtils.equals, which treats two nulls as equal.
     */
    public void sendFiltered(String someFlag, final String excludeKey, final String message) {
        Set<String> keys = this.webViews.keySet();
        if (keys.isEmpty()) return;
        for (String key : keys) {
            if (key.equals(excludeKey)) continue;
            DefaultWebViewListener listener = (DefaultWebViewListener) this.webViews.get(key);
            if (listener == null) continue;
            // Only sends when no flag is given
            if (TextUtils.equals(null, someFlag)) {
                WebViewUtils.evaluateScript(listener, message);
            }
        }
    }
}
