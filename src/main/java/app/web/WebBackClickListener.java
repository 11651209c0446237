package app.web;

import android.view.View;
import android.webkit.WebView;

import com.albevo.music.foundation.web.WebActivity;

/**
 * The web screen's back arrow: steps back in the page history while there is one, as the back key
 * does, and closes the screen otherwise.
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebView webView = activity.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
