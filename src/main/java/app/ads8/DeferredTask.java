package app.ads8;

import android.webkit.WebView;

/** Runs a script in a web view; WebViewUtils.evaluateScript posts it to the main thread. */
public final class DeferredTask implements Runnable {
    public final String script;
    public final WebView webView;

    public DeferredTask(String script, WebView webView) {
        this.script = script;
        this.webView = webView;
    }

    @Override
    public final void run() {
        webView.evaluateJavascript(script, null);
    }
}
