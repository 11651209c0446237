/*
 * A WebChromeClient that publishes each page-load progress value, from 0 to 100, into a notifier
 * that starts at 0.
 */
package app.crash;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final ProgressNotifier<Integer> progressNotifier = new ProgressNotifier<>(Integer.valueOf(0));

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        progressNotifier.setValue(i);
    }
}
