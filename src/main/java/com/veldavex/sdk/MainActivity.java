/*
 * The activity's lifecycle drives the callbacks: onCreate reports either a load failure or an
 * opening, and onDestroy reports the close.
 */
package com.veldavex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the offerwall page whose address OfferWall.showOfferWall passes as "ot_url", and tells the
 * OfferWall listener when it opens, fails to load and closes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("ot_url");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors count; failures of sub-resources such as images or
                // iframes are not reported.
                if (request.isForMainFrame()) {
                    OfferWall.getInstance().offerWallCallback("LOAD_FAIL", String.valueOf(error.getDescription()));
                }
            }
        });
        setContentView(webView);
        // Without a URL the activity reports LOAD_FAIL and finishes at once, so onDestroy then
        // also reports CLOSED.
        if (url == null) {
            OfferWall.getInstance().offerWallCallback("LOAD_FAIL", "no offerwall url");
            finish();
            return;
        }
        webView.loadUrl(url);
        // OPENED is sent as soon as loading starts, before the page has finished or failed.
        OfferWall.getInstance().offerWallCallback("OPENED");
    }

    @Override
    protected void onDestroy() {
        // isFinishing excludes destruction for a configuration change, where the activity is
        // recreated rather than closed.
        if (isFinishing()) {
            OfferWall.getInstance().offerWallCallback("CLOSED");
        }
        super.onDestroy();
    }
}
