package app.ads8;

import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

/**
 * The browser interface a SDK web page gets (WebViewController adds it under
 * BridgeNames.BROWSER_BRIDGE_NAME): the page's result call, with its two values, is handed to the
 * callback.
 */
public final class BrowserBridge extends app.webview.JsBridge {

    public interface BrowserCallback {
        void onResult(String first, String second);
    }

    public final WeakReference<BrowserCallback> callbackRef;

    public BrowserBridge(BrowserCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @JavascriptInterface
    public void result(String first, String second) {
        BrowserCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onResult(first, second);
        }
    }
}
