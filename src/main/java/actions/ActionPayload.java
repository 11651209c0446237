package actions;

import android.webkit.WebView;

/**
 * A main-thread action of the SDK's web plugin (webview.bridge.JsBridge posts it through
 * MainThreadUtils.runOnMainThread when it first initialises): kind 1 turns on remote debugging of
 * the SDK's WebViews, the switch the session config enables (WebView's static settings must be
 * changed on the main thread).
 */
public final class ActionPayload implements Runnable {
    public final int kind;

    public ActionPayload(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
