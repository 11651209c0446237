/*
 * Decides, for each navigation in TouchWebView, whether the WebView loads it or the app handles it
 * elsewhere, and passes load and error events on to a WebViewCallback. shouldOverrideUrlLoading
 * calls interceptUrl, where a non-null response means the URL was handled outside the WebView.
 * Certain URL prefixes go to AdTracker, matching path suffixes open a market intent, and the
 * remaining non-web schemes are launched as stripped-down intents. Both the callback and the
 * context are held weakly.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import app.crypto.AppUtils;
import app.config2.LrReporter;
import app.device.DeviceInfo2;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.context.WebViewUtils;
import app.context.AppState;
import codec.HexUtils;

public class UrlWebViewClient extends WebViewClient {

    /**
     * Must be assigned after construction; while it is null or cleared, load and error events are
     * dropped.
     */
    public WeakReference<TouchWebView.WebViewCallback> listener;
    /**
     * A cleared reference makes the context calls in interceptUrl throw, and its catch turns that
     * into a null result.
     */
    public WeakReference<Context> context;

    public UrlWebViewClient(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * Resolves the default activity for an intent with a fixed action and the given URI. Returns
     * true only when an activity resolves and its package name is non-null and differs from one
     * fixed package.
     */
    public static boolean isHandledExternally(Context context, Uri uri) {
        Intent intentToResolve = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), uri);
        final ResolveInfo info = context.getPackageManager().resolveActivity(intentToResolve, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) {
            return false;
        }
        final String packageName = info.activityInfo.packageName;
        if (packageName == null) {
            return false;
        }
        if (!packageName.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * The checks run in a fixed order and the first match decides. Null means the WebView should
     * load the URI; non-null marks it as handled for shouldOverrideUrlLoading.
     */
    public final WebResourceResponse interceptUrl(Uri uri) {
        final String scheme = uri.getScheme();
        final String urlString = uri.toString();
        final String uriPath = uri.getPath();
        // A URI without a scheme, such as a relative reference, is left to the WebView.
        if (scheme == null) {
            return null;
        }
        final String loweredScheme = scheme.toLowerCase();
        if (loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return null;
        }
        // Prefixes are tested against the full URL string, not only the scheme, and matching URLs
        // go to AdTracker instead of loading.
        if (HexUtils.startsWith(urlString, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || HexUtils.startsWith(urlString, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || HexUtils.startsWith(urlString, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            AdTracker.handleUrl(this.context.get(), urlString);
            return new WebResourceResponse(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
        }
        if (uriPath != null) {
            String suffix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // case-insensitive suffix match on the path
            if (!TextUtils.isEmpty(uriPath) && !TextUtils.isEmpty(suffix)
                    ? uriPath.toLowerCase().endsWith(suffix.toLowerCase()) : false) {
                // The market intent is started from the application context, so this branch does
                // not depend on the weak context reference. A failed launch is logged and the URL
                // still counts as handled.
                String tag = WebViewUtils.TAG;
                String destUrl = urlString;
                if (!TextUtils.isEmpty(destUrl)
                        && AppState.getApplication() != null
                        && AppState.getApplication().getApplicationContext() != null) {
                    try {
                        AppState.getApplication().getApplicationContext().startActivity(DeviceInfo2.createMarketIntent(destUrl));
                    } catch (Exception e) {
                        AppLogger.exceptionWithPrefix(e, WebViewUtils.TAG, false,
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + destUrl);
                    }
                }
                return new WebResourceResponse(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
            }
        }
        // These two schemes also stay in the WebView, but only after the prefix and suffix checks,
        // so URLs using them can still be diverted above.
        if (loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return null;
        }
        try {
            // When another app's activity resolves, the URL is reported as handled without
            // launching anything here.
            if (isHandledExternally(this.context.get(), uri)) {
                return new WebResourceResponse(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
            }
            // A malformed URI throws URISyntaxException, which the catch below handles.
            Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            // page-supplied intents must not address components directly
            intent.setComponent(null);
            intent.setSelector(null);
            // The new-task flag replaces any flags the URI carried and allows the launch from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (loweredScheme.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                // For one scheme the intent is limited to a single fixed package.
                intent.setPackage(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            this.context.get().startActivity(intent);
            return new WebResourceResponse(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
        } catch (Exception e) {
            AppLogger.exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e, false);
            LrReporter.sendWithParams(null, e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            return null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebResourceResponse response = null;
        try {
            response = interceptUrl(Uri.parse(url));
        } catch (Exception e) {
            AppLogger.exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e, false);
            LrReporter.sendWithParams(null, e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
        }
        if (response != null) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Notifies only when a listener is set and still referenced.
        super.onPageFinished(view, url);
        if (this.listener != null && this.listener.get() != null) {
            ((TouchWebView.WebViewCallback) this.listener.get()).onLoadFinished();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (this.listener != null && this.listener.get() != null) {
            ((TouchWebView.WebViewCallback) this.listener.get()).onError();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (this.listener != null && this.listener.get() != null) {
            ((TouchWebView.WebViewCallback) this.listener.get()).onError();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handler cancels the load before the listener is told of the error.
        super.onReceivedSslError(view, handler, error);
        if (this.listener != null && this.listener.get() != null) {
            ((TouchWebView.WebViewCallback) this.listener.get()).onError();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Called for HTTP status codes of 400 and above on any resource, and each one is reported
        // through onError.
        super.onReceivedHttpError(view, request, errorResponse);
        if (this.listener != null && this.listener.get() != null) {
            ((TouchWebView.WebViewCallback) this.listener.get()).onError();
        }
    }
}
