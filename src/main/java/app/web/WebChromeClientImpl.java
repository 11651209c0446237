/*
 * Mirrors WebView page load progress into the activity's progress bar and the page title into its
 * title layout.
 */
package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.albevo.music.foundation.web.WebActivity;

public final class WebChromeClientImpl extends WebChromeClient {

    public final WebActivity activity;

    public WebChromeClientImpl(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        activity.getProgressBar().setProgress(progress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // String.valueOf turns a null title into the text "null" instead of failing.
        activity.getTitleLayout().setTitle(String.valueOf(title));
    }
}
