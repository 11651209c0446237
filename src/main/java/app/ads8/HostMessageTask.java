package app.ads8;

import app.ads.AdListener;

/**
 * Hands a page message to the host app's listener (WebViewManager.listener.onAdLoaded, the same way
 * WebViewController.onMessage passes on a message no page event handler takes), off the main thread:
 * WebViewController.destroyWebView sends the closed page's fallback URL and payload this way.
 */
public final class HostMessageTask implements Runnable {
    public final String message;

    public HostMessageTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        AdListener listener = WebViewManager.getInstance().listener;
        if (listener != null) {
            listener.onAdLoaded(this.message);
        }
    }
}
