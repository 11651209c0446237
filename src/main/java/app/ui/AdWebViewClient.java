/*
 * WebView client that hands links with non-web schemes to other apps as intents and reports
 * finished pages to a weakly held task listener. shouldOverrideUrlLoading asks
 * handleExternalScheme whether a link was launched externally. A non-null response means it was,
 * and the WebView is told not to load the link. After each launch, the navigation callback is
 * processed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import app.ads8.CallbackAdapter;

/**
 * Navigation web view client.
 */
public final class AdWebViewClient extends WebViewClient {
    public WeakReference<Context> contextRef;
    public NavigationCallback callback;
    public WeakReference<TaskCallback2> listenerRef;

    public AdWebViewClient(Context context, CallbackAdapter callback) {
        super();
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebResourceResponse shouldInterceptRequest = null;
        try {
            // Any parse or launch failure is swallowed, which leaves the WebView's default
            // handling in place.
            shouldInterceptRequest = handleExternalScheme(Uri.parse(url));
        } catch (Exception e) {
        }
        boolean shouldOverride;
        // A non-null response only signals that an intent was started; its content is never
        // served.
        if (shouldInterceptRequest != null) {
            shouldOverride = true;
        } else {
            shouldOverride = super.shouldOverrideUrlLoading(view, url);
        }
        return shouldOverride;
    }

    /**
     * Returns null to let the WebView load the URI itself, or an empty-content response after
     * launching the URI as an intent.
     */
    public final WebResourceResponse handleExternalScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null)
            return null;
        String schemeLower = scheme.toLowerCase();
        // Six schemes are always left to the WebView.
        if (schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return null;
        }

        // Two further schemes go to the WebView unless their host matches one specific host.
        if ((schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                || schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                new byte[]{})))
                && !uri.getHost().equals(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}))) {
            return null;
        }

        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so intent URIs are parsed together with their
            // extras.
            Intent intent = Intent.parseUri(uri.toString(), 1);
            // a page must not pick an explicit component of this app
            intent.setComponent(null);
            intent.setSelector(null);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which replaces any flags taken from the URI. It
            // is needed because the context may not be an Activity.
            intent.setFlags(268435456);
            if (schemeLower.equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    || uri.getHost().equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                intent.setPackage(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            // If the context reference has been cleared or no activity matches, the call throws.
            // The result then becomes null, and the WebView loads the URI itself.
            contextRef.get().startActivity(intent);
            if (callback != null) {
                ((CallbackAdapter) callback).process();
            }
            // For this host the intent is started, yet null is returned, so the WebView also
            // carries on with its own handling.
            if (uri.getHost().equals(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                return null;
            }
            return new WebResourceResponse(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null,
                    null);
        } catch (Exception exc) {
            return null;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (listenerRef == null) {
            return;
        }
        // The listener may already have been collected, in which case nothing is reported.
        if (null != listenerRef.get()) {
            listenerRef.get().onTaskFinish();
        }
    }

    public interface NavigationCallback {
    }
}
