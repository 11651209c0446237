/*
 * Controls navigation in the activity's WebView. Page start resets the progress bar to zero and
 * shows it, and page finish hides it. shouldOverrideUrlLoading sorts a URL by scheme. Web links
 * load in the same view, the app's deep-link scheme goes to AppUtils.openDeepLink, intent URIs go
 * to a matching installed activity or a web fallback, and any other scheme is offered to the
 * system with ACTION_VIEW.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albevo.music.foundation.web.WebActivity;

import java.net.URISyntaxException;
import java.util.Objects;

public final class WebViewClientImpl extends WebViewClient {

    public final WebActivity activity;

    public WebViewClientImpl(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.getProgressBar().setProgress(0);
        activity.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A null URL is left to the default handling.
        if (url == null) return super.shouldOverrideUrlLoading(webView, url);
        Context context = activity;
        // http and https are loaded in this WebView and reported as handled.
        if (kotlin.text.StringsKt.startsWith(url, "http://", false)
                || kotlin.text.StringsKt.startsWith(url, "https://", false)) {
            // With a null WebView a web link is not loaded and falls through to the default
            // handling at the end.
            if (webView != null) {
                webView.loadUrl(url);
                return true;
            }
        } else if (kotlin.text.StringsKt.startsWith(url, "tickapp://", false)) {
            app.crypto.AppUtils.openDeepLink(context, url, null);
            return true;
        } else if (!kotlin.text.StringsKt.startsWith(url, "intent://", false)) {
            // Other non-intent schemes, such as mailto or tel, open in a new task; if no app
            // accepts one, the error is logged but the URL still counts as handled, so the WebView
            // does not try to load it.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.toString();
                Log.e("web", "Can't open url", e);
                return true;
            }
        } else {
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNull(webView);
                Context viewContext = webView.getContext();
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Adding BROWSABLE and clearing component and selector limit the intent to
                    // activities that accept browsable links, so the page cannot name a specific
                    // component.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    PackageManager packageManager = viewContext.getPackageManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                    // MATCH_DEFAULT_ONLY matches only activities with CATEGORY_DEFAULT, which
                    // implicit startActivity calls need.
                    ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    intent.toString();
                    Objects.toString(resolveInfo);
                    if (resolveInfo != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewContext.startActivity(intent);
                    } else {
                        // If no activity resolves, the browser_fallback_url extra is opened if
                        // it is an http or https URL. The URL counts as handled either way.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null
                                && (kotlin.text.StringsKt.startsWith(fallbackUrl, "http://", false)
                                || kotlin.text.StringsKt.startsWith(fallbackUrl, "https://", false))) {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                            intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent2.toString();
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            viewContext.startActivity(intent2);
                        }
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
                // An intent URI that cannot be parsed is logged and left to the default handling.
                Log.e("web", "Can't resolve intent://", e);
            }
        }

        // Reached for a null URL, a web link with no WebView, or an intent URI that fails to
        // parse.
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
