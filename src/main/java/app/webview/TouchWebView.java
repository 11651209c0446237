/*
 * A WebView that, once given touch regions, passes only taps landing inside them to the page and
 * drops every other touch. setRegions fills the plain region list and the hasRegions flag.
 * dispatchTouchEvent tests each down or up event against that list, then against namedRegions, and
 * on a hit forwards the event and reports an up to the jsBridge callback's onTap. Scrolling is
 * pinned to the origin, and a UrlWebViewClient built in the constructor decides which navigations
 * stay in the view.
 */
package app.webview;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.AppUtils;
import app.log.AppLogger;

public class TouchWebView extends WebView {
    public UrlWebViewClient client = null;
    public String lastUrl;
    /**
     * Within this class depth is used only as a debug log argument.
     */
    public int depth;
    public List<TouchRegion> regions;
    public boolean urlLoaded;
    public boolean hasRegions;
    public WebViewCallback jsBridge;
    /**
     * Keyed regions are searched only when no plain region matches. The key of the hit region
     * becomes the hit label.
     */
    public ConcurrentHashMap<String, TouchRegion> namedRegions;
    public TouchWebView(Context context) {
        super(context);
        Rect rootViewRect = new Rect();
        this.namedRegions = new ConcurrentHashMap();
        WebSettings settings = getSettings();
        // Pages loaded from file URLs may not read other files or cross-origin content, though
        // file access itself stays enabled below.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setBuiltInZoomControls(false);
        // This cache mode is replaced by LOAD_CACHE_ELSE_NETWORK near the end of the constructor,
        // so cached content is used when present.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setEnableSmoothTransition(false);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Pages loaded over HTTPS cannot pull in HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setNeedInitialFocus(true);
        settings.setPluginState(WebSettings.PluginState.OFF);
        settings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // A scale of 0 leaves the initial zoom to WebView's default, working with the wide
        // viewport and overview mode set below.
        setInitialScale(0);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadWithOverviewMode(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The client is created without a listener; its listener field must be set separately
        // before load and error callbacks arrive.
        this.client = new UrlWebViewClient(context);
        setWebViewClient(this.client);
        // Asks parent views not to intercept this view's touch stream, so scrolling containers do
        // not take taps aimed at regions.
        requestDisallowInterceptTouchEvent(true);
    }

    /**
     * hasRegions becomes true only for a non-null, non-empty list; null or empty turns filtering
     * off so every touch dispatches normally. The list is kept by reference, and the old and new
     * counts are logged around the swap.
     */
    public final void setRegions(ArrayList<TouchRegion> arrayList) {
        boolean z = (arrayList == null || arrayList.isEmpty()) ? false : true;
        this.hasRegions = z;
        AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(this.regions == null ? 0 : this.regions.size()), 0, Integer.valueOf(this.depth)), false);
        this.regions = arrayList;
        AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(arrayList == null ? 0 : arrayList.size()), 0, Integer.valueOf(this.depth)), false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Without regions the view behaves as a plain WebView.
        if (!this.hasRegions) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Compares getAction() with ACTION_UP (1) and ACTION_DOWN (0). Moves, cancels and
        // secondary-pointer events return false and never reach the page.
        if (motionEvent.getAction() != 1 && motionEvent.getAction() != 0) {
            return false;
        }
        AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(0), Integer.valueOf(this.depth), Integer.valueOf(motionEvent.getAction()), Long.valueOf(motionEvent.getEventTime())), false);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        String str = null;
        AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0, Integer.valueOf(this.depth)), false);
        // Edges are inclusive. For a region from left 0 to right 100 and top 0 to bottom 50, a
        // touch at (100, 50) hits while (100.5, 50) misses. The first matching plain region wins
        // and sets a fixed label.
        if (!(this.regions == null || this.regions.isEmpty())) {
            for (TouchRegion touchRegion : this.regions) {
                Object obj = (touchRegion.left > x || x > touchRegion.right || touchRegion.top > y || y > touchRegion.bottom) ? null : 1;
                if (obj != null) {
                    str = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    break;
                }
            }
            if (str == null) {
                AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(this.regions.size()), 0, Integer.valueOf(this.depth)), false);
            }
        } else {
            AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0, Integer.valueOf(this.depth)), false);
        }
        if (str == null && !(this.namedRegions == null || this.namedRegions.isEmpty())) {
            // ConcurrentHashMap iteration order is unspecified, so when named regions overlap,
            // which key is chosen is not fixed.
            for (Map.Entry<String, TouchRegion> entry : this.namedRegions.entrySet()) {
                TouchRegion touchRegion2 = (TouchRegion) entry.getValue();
                Object obj2 = (touchRegion2.left > x || x > touchRegion2.right || touchRegion2.top > y || y > touchRegion2.bottom) ? null : 1;
                if (obj2 != null) {
                    str = (String) entry.getKey();
                    break;
                }
            }
        }
        // A hit down is forwarded unchanged. A hit up first calls onTap on the callback, if one is
        // set, and then forwards, so the page sees both the press and the release.
        if (str != null) {
            boolean z;
            if (motionEvent.getAction() == 1) {
                AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str, Integer.valueOf(motionEvent.getAction()), Integer.valueOf(0), Integer.valueOf(this.depth), Long.valueOf(motionEvent.getEventTime())), false);
                WebViewCallback webViewCallback = this.jsBridge;
                if (webViewCallback != null) {
                    motionEvent.getX();
                    motionEvent.getY();
                    webViewCallback.onTap();
                }
            }
            z = super.dispatchTouchEvent(motionEvent);
            AppLogger.debugWithPrefix("BTBaseWebView", String.format(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(motionEvent.getAction()), Integer.valueOf(0), Integer.valueOf(this.depth), Long.valueOf(motionEvent.getEventTime()), Boolean.valueOf(z)), false);
            return z;
        }
        // A touch outside every region returns false without being dispatched, so the page never
        // receives it and the event counts as unhandled.
        return false;
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Ignores the requested position and always scrolls to (0, 0), so region pixel positions
        // keep lining up with the page.
        super.scrollTo(0, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Behaviour is unchanged from WebView; only down and up events are logged along with the
        // result.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 0) {
            AppLogger.debugWithPrefix(
                    "BTBaseWebView", String.format(
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(motionEvent.getAction()), Integer.valueOf(0), Integer.valueOf(this.depth), Long.valueOf(motionEvent.getEventTime()), Boolean.valueOf(onInterceptTouchEvent)), false);
        }
        return onInterceptTouchEvent;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Same pass-through as onInterceptTouchEvent, logging down and up events with whether the
        // WebView consumed them.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 0) {
            AppLogger.debugWithPrefix("BTBaseWebView", String
                    .format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(motionEvent.getAction()), Integer.valueOf(0), Integer.valueOf(this.depth), Long.valueOf(motionEvent.getEventTime()), Boolean.valueOf(onTouchEvent)), false);
        }
        return onTouchEvent;
    }

    public boolean isInteractive() {
        return true;
    }

    @Override
    public final void loadDataWithBaseURL(@Nullable String baseUrl, @NonNull String data, @Nullable String mimeType,
            @Nullable String encoding, @Nullable String historyUrl) {
        // urlLoaded is cleared before each load so it does not carry over from the previous page.
        this.urlLoaded = false;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void loadUrl(String url) {
        // Same reset as in loadDataWithBaseURL, here for URL loads.
        this.urlLoaded = false;
        super.loadUrl(url);
    }

    /**
     * Receives load and error notifications from UrlWebViewClient's listener, and taps inside
     * regions from dispatchTouchEvent.
     */
    public interface WebViewCallback {
        void onError();

        void onLoadFinished();

        void onTap();
    }
}
