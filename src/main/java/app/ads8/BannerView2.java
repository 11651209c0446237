/*
 * A touch-enabled WebView that shows one ad, identified by adId. It holds its listener weakly and
 * sizes and centers itself in whatever parent layout it joins. It reports visibility changes both
 * as a link sent to DataSink and as a JSON message evaluated in the page script. Its lifecycle
 * callbacks add log lines, and attaching also records an Analytics event.
 */
package app.ads8;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdListener;
import app.context.WebViewUtils;
import app.crypto.AppUtils;
import app.model.Links;
import app.log.AppLogger;
import app.analytics.Analytics;
import app.analytics.DataSink;
import cache.LogHelper;
import app.ui.SdkHelper;
import app.webview.TouchWebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerView2 extends TouchWebView {
    /**
     * Log tag shared by every log call in this view.
     */
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Start as attached and not destroyed.
     */
    public final AtomicBoolean attached = new AtomicBoolean(true);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final String adId;

    /**
     * Weak, so this view does not keep the listener alive; callers must handle get() returning
     * null.
     */
    public WeakReference<AdListener> listener;
    /**
     * Target size in pixels, applied on attach only when both width and height are greater than
     * zero.
     */
    public int width;
    public int height;
    /** The controller that made this page view (WebViewController sets it). */
    public WebViewController controller;

    public BannerView2(String actionMore, Context context, AdListener listener) {
        super(context);
        this.listener = new WeakReference<>(listener);
        adId = actionMore;
        // Ids ending in a certain suffix get a fully transparent background (alpha 0).
        if (actionMore.endsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }

    // Reports the visibility change and passes it to the page script
    public final void reportVisibility(BannerView2 banner, boolean show) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + (show ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adId, false);
        Links appLink = new Links();
        appLink.host = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // The ad id goes in the scheme field and the shown or hidden state in the query.
        appLink.scheme = adId;
        appLink.query = show ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        DataSink.sendLink(appLink);
        try {
            JSONObject message = new JSONObject();
            message.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            JSONObject data = new JSONObject();
            data.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adId);
            // Visibility is sent as a number: 1 when shown, 2 when hidden.
            data.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), show ? 1 : 2);
            message.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data);
            // The script runs in the banner passed in, which need not be this view.
            WebViewUtils.evaluateScript(banner, WebViewUtils.formatJsonScript(message));
        } catch (JSONException e) {
            SdkHelper.logDetail(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    @Override
    public final void onAttachedToWindow() {
        final String tag = TAG;
        LogHelper.logPair(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), adId, tag);
        super.onAttachedToWindow();
        // With either dimension at 0 the existing layout params stay untouched.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams vpLp = getLayoutParams();
            vpLp.width = width;
            vpLp.height = height;
            // 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, which centers
            // the view both ways.
            if (vpLp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) vpLp).addRule(13, -1);
            }
            if (vpLp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) vpLp).gravity = Gravity.CENTER;
            }
            // Constraining left and right to id 0 (PARENT_ID) centers the view horizontally only.
            if (vpLp instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) vpLp).leftToLeft = 0;
                ((ConstraintLayout.LayoutParams) vpLp).rightToRight = 0;
            }
            // Setting the params again requests a new layout, so the new size takes effect.
            setLayoutParams(vpLp);
        }
        // Tracked after sizing, tagged with adId.
        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adId);
    }

    @Override
    public final void onDetachedFromWindow() {
        final String tag = TAG;
        LogHelper.logPair(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), adId, tag);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + hasWindowFocus, false);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        String tag = TAG;
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.d_2.w(new byte[]{}, new byte[]{}, builder, visibility);
        LogHelper.logPair(builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), adId, tag);
        super.onWindowVisibilityChanged(visibility);
    }
}
