/*
 * Receives the result of a JavaScript evaluation in a WebView and only logs it under WebViewUtils'
 * tag, formatted together with the callback id and name given at construction.
 */
package app.context;

import android.webkit.ValueCallback;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class JsResultCallback implements ValueCallback {
    public final int callbackId;
    public final String callbackName;

    public JsResultCallback(int callbackId, String callbackName) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The cast expects the delivered value to be a String or null; any other type throws
        // ClassCastException.
        String value = (String) obj;
        AppLogger.debugWithPrefix(WebViewUtils.tag,
                String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        Integer.valueOf(callbackId), callbackName, value), false);
    }
}
