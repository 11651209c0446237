/*
 * Static handlers that turn JSON commands into touch regions on a TouchWebView or relay messages
 * between registered web views. addViews merges named regions into webView.namedRegions,
 * removeViews deletes names from that map, and setViews replaces the unnamed region list through
 * setRegions. routeMessage wraps a payload with WebViewRegistry.buildMessage and sends it to every
 * other registered view, to a filtered set, or to one named target. addViews and setViews both
 * pass per-region options through applyViewOptions.
 */
package web.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.context.WebViewUtils;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.webview.TouchRegion;
import app.webview.TouchWebView;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebViewMessageDispatcher {

    public static final String TAG;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        TAG = "WvMessageHandler";
    }

    /**
     * Each array entry must be an object that has both required keys, and entries missing either
     * key are skipped. Duplicate names within one call keep the last region, and putAll then
     * overwrites any existing region of the same name.
     */
    public static void addViews(TouchWebView webView, JSONObject data) {
        final String LOG_TAG = "BTBaseWebView";
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + data.toString(), false);

        JSONArray arr = data.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // A missing or empty array returns before any count is logged, which leaves namedRegions
        // and hasRegions unchanged.
        if (arr == null || arr.length() == 0) {
            return;
        }

        HashMap map = new HashMap();
        int size = arr.length();
        for (int i = 0; i < size; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null && obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) && obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                String name = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                JSONObject bounds = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                TouchRegion region = new TouchRegion();
                // optDouble yields NaN for a missing or non-numeric key, and the float cast keeps
                // that NaN.
                region.x = (float) bounds.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                region.y = (float) bounds.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                region.width = (float) bounds.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                region.height = (float) bounds.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // computeBounds runs only after all four raw fields are set, so it sees the final
                // x, y, width and height; it uses the web view's Context.
                region.computeBounds(webView.getContext());

                JSONObject opts = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (opts != null) {
                    applyViewOptions(region, opts);
                }
                map.put(name, region);
            }
        }

        // hasRegions is set only when at least one valid entry was collected. Example: entries
        // [{A}, {A}, {bad}] give a map holding just the second A; if namedRegions held A and B, it
        // still holds two names, and hasRegions becomes true.
        if (!map.isEmpty()) {
            AppLogger.debugWithPrefix(LOG_TAG, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), webView.namedRegions.size(), 0, webView.depth), false);
            webView.namedRegions.putAll(map);
            AppLogger.debugWithPrefix(LOG_TAG, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), webView.namedRegions.size(), 0, webView.depth), false);
            webView.hasRegions = true;
        }
    }

    /**
     * Routing depends on the source and target names read from the payload. A source equal to the
     * first broadcast name, or an empty source, reaches every other view. Otherwise, an empty
     * target goes through sendFiltered for two specific source names, and a non-empty target goes
     * to that one key.
     */
    public static void routeMessage(TouchWebView webView, JSONObject payload) {
        JSONObject innerParams = payload.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        String sourceName = payload.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        String targetName = payload.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        // The sender is identified by its lastUrl, which is compared with the registry keys so the
        // sender does not receive its own message.
        String currentWv = webView.lastUrl;
        // The message type is fixed here rather than read from the payload, so every route sends
        // the same type.
        String messageType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

        // optString returns "" for a missing key, so a payload without a source name takes this
        // broadcast branch.
        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(sourceName) || TextUtils.isEmpty(sourceName)) {
            WebViewRegistry registry = WebViewRegistry.RegistrySingleton.INSTANCE;
            String jsonMessage = WebViewRegistry.buildMessage(messageType, innerParams);

            Set<String> keys = registry.webViews.keySet();
            // The ConcurrentHashMap key set is weakly consistent, so views added or removed during
            // the loop may or may not be reached, and no ConcurrentModificationException is
            // thrown.
            if (keys.isEmpty()) return;
            for (String k : keys) {
                if (k.equals(currentWv)) continue;
                // Values are cast to WebView here, so each registered value must be a WebView.
                WebView other = (WebView) registry.webViews.get(k);
                WebViewUtils.evaluateScript(other, jsonMessage);
            }
            return;
        }

        // An empty target with a source that matches neither name below sends nothing at all.
        if (TextUtils.isEmpty(targetName)) {
            // equalsIgnoreCase accepts these source names in any letter case, unlike the
            // case-sensitive equals in the broadcast check.
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(sourceName)) {
                String filterKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                WebViewRegistry registry = WebViewRegistry.RegistrySingleton.INSTANCE;
                String payloadJson = WebViewRegistry.buildMessage(messageType, innerParams);
                // Both named sources take the same path: a filter key, the built message, and the
                // sender's lastUrl, which sendFiltered skips.
                registry.sendFiltered(filterKey, currentWv, payloadJson);
            } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(sourceName)) {
                String filterKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                WebViewRegistry registry = WebViewRegistry.RegistrySingleton.INSTANCE;
                String payloadJson = WebViewRegistry.buildMessage(messageType, innerParams);
                registry.sendFiltered(filterKey, currentWv, payloadJson);
            }
        } else {
            WebViewRegistry registry = WebViewRegistry.RegistrySingleton.INSTANCE;
            String payloadJson = WebViewRegistry.buildMessage(messageType, innerParams);
            // An unregistered target is dropped without a log. Unlike the broadcast branch, a
            // target equal to the sender is not excluded.
            if (registry.webViews.containsKey(targetName)) {
                WebView targetWv = (WebView) registry.webViews.get(targetName);
                WebViewUtils.evaluateScript(targetWv, payloadJson);
            }
        }
    }

    /**
     * Reads an array of names and removes each one from namedRegions. Names that are not present
     * are simply ignored.
     */
    public static void removeViews(TouchWebView webView, JSONObject data) {
        final String LOG_TAG = "BTBaseWebView";
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + data.toString(), false);
        JSONArray arr = data.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (arr == null || arr.length() == 0) {
            return;
        }
        HashSet set = new HashSet();
        int size = arr.length();
        for (int i = 0; i < size; i++) {
            String name = arr.optString(i);
            // optString gives "" for a missing element, and empty results are skipped so that ""
            // never enters the set.
            if (!TextUtils.isEmpty(name)) {
                set.add(name);
            }
        }
        if (!set.isEmpty()) {
            AppLogger.debugWithPrefix(LOG_TAG, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), webView.namedRegions.size(), 0, webView.depth), false);
            // Removing through keySet() deletes the matching entries from namedRegions itself.
            webView.namedRegions.keySet().removeAll(set);
            AppLogger.debugWithPrefix(LOG_TAG, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), webView.namedRegions.size(), 0, webView.depth), false);
            // Example: namedRegions {A, B} with names ["A", "", "C"] loses only A, which leaves
            // one region, so hasRegions stays true. Removing both A and B sets it to false.
            webView.hasRegions = !webView.namedRegions.isEmpty();
        }
    }

    /**
     * Replaces the whole region list instead of merging into it. A missing or empty array calls
     * setRegions(null); otherwise each array position yields one region, in order.
     */
    public static void setViews(TouchWebView webView, JSONObject data) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + data.toString(), false);

        JSONArray arr = data.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (arr == null || arr.length() == 0) {
            webView.setRegions(null);
            return;
        }

        int size = arr.length();
        ArrayList list = new ArrayList();
        for (int i = 0; i < size; i++) {
            TouchRegion region = new TouchRegion();
            // Every element must be a JSON object. For a non-object element, optJSONObject returns
            // null, and the optDouble call that follows throws NullPointerException.
            JSONObject obj = arr.optJSONObject(i);

            region.x = (float) obj.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            region.y = (float) obj.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            region.width = (float) obj.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            region.height = (float) obj.optDouble(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            region.computeBounds(webView.getContext());

            JSONObject opts = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (opts != null) {
                applyViewOptions(region, opts);
            }
            list.add(region);
        }
        // These regions carry no names, and setRegions receives the whole list, unlike addViews,
        // which stores regions under names in namedRegions.
        webView.setRegions(list);
    }

    // Reads the options but applies none of them to the region
    public static void applyViewOptions(TouchRegion region, JSONObject options) {
        options.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        options.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        JSONObject nested = options.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (nested != null) {
            nested.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            nested.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        options.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
