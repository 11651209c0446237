/*
 * Exposes advertClick and activityJoin to page JavaScript and forwards each to a Callback held by
 * weak reference, so the bridge doesn't keep it alive; once the callback is collected, both calls
 * do nothing.
 */
package app.ads8;

import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public final class JsBridge extends app.webview.JsBridge {

    public interface Callback {
        void onAdvertClick();
        void onActivityJoin();
    }

    public final WeakReference<Callback> callbackRef;

    public JsBridge(Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }


    @JavascriptInterface
    public void advertClick() {
        if (callbackRef.get() != null) {
            callbackRef.get().onAdvertClick();
        }
    }

    @JavascriptInterface
    public void activityJoin() {
        if (callbackRef.get() != null) {
            callbackRef.get().onActivityJoin();
        }
    }
}
