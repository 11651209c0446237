/*
 * A TouchWebView that serves as its own WebViewCallback: it marks the first finished load, reports
 * itself as non-interactive, and ignores taps and errors.
 */
package web.bridge;

import app.webview.TouchWebView;

public final class DefaultWebViewListener extends TouchWebView implements TouchWebView.WebViewCallback {

    protected DefaultWebViewListener() {
        super(null);
    }

    @Override
    public final void onLoadFinished() {
        boolean previouslyLoaded = this.urlLoaded;
        // Repeat load callbacks return early, so this method only ever sets urlLoaded to true and
        // never resets it.
        if (previouslyLoaded) {
            return;
        }
        this.urlLoaded = true;
    }

    @Override
    public final boolean isInteractive() {
        return false;
    }

    @Override
    public final void onTap() {
    }

    @Override
    public final void onError() {
    }
}
