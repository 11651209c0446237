package app.crash;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The survey panel's web view. It keeps the panel's chrome client and the progress client that
 * drives the header's progress bar, and the URL it is about to open after a reset.
 */
public final class PanelWebView extends WebView {

    public static final int MODE = 0;

    public final LoadState loadState = new LoadState();

    public WebChromeClient chromeClient;

    public ProgressWebChromeClient progressClient;

    public PanelWebView(Context context) {
        super(context);
    }

    /** Runs a "javascript:" URL in the page. */
    public void evaluateScript(String script) {
        loadUrl(script);
    }

    /** The URL the view opens once it has been cleared to about:blank. */
    public static final class LoadState {
        public String targetUrl;
    }
}
