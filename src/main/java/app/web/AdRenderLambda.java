/*
 * Handles the outcome of an ad view load for a web page. A loaded native view is styled, placed in
 * the bridge's ad parent and reported with its size, while idle and empty events and failures are
 * reported as state messages to the same callback. invoke unboxes the kotlin.Result and branches
 * on the AdViewEvent subtype, then checks separately for a failure, so each call produces at most
 * one message. Styling walks the view tree once and touches only the media frame's images and the
 * adRealContent view, and each loaded event replaces whatever the ad parent held before.
 */
package app.web;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$id;
import java.util.Iterator;

import org.json.JSONObject;

import app.ads9.AdViewEvent;
import app.di.AppHelper;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import shape.ShapeDrawableBuilder;
import json.JsonBuilder;

public final class AdRenderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final WebBridge bridge;
    public final String callback;
    public final String adGroupBgColor;

    public AdRenderLambda(WebBridge webBridge, String callback, String adGroupBgColor) {
        // super(1) sets the lambda arity to one to match Function1.
        super(1);
        this.bridge = webBridge;
        this.callback = callback;
        this.adGroupBgColor = adGroupBgColor;
    }

    @Override
    public Object invoke(Object result) {
        try {
            // A value that is neither kotlin.Result.Failure nor an AdViewEvent fails the cast below, and the
            // exception leaves through rethrow.
            Object value = app.coroutines.JavaBridges.unboxResult(result);
            WebBridge webBridge = this.bridge;
            String callback = this.callback;
            String bgColor = this.adGroupBgColor;
            if (!(value instanceof kotlin.Result.Failure)) {
                AdViewEvent event = (AdViewEvent) value;
                if (event instanceof AdViewEvent.AdViewLoaded) {
                    View adView = ((AdViewEvent.AdViewLoaded) event).nativeView;
                    // A measure spec of 0 means UNSPECIFIED with size 0, so the view takes
                    // whatever size its content asks for.
                    adView.measure(0, 0);
                    ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
                    int black = R$color.music_guidelines_black;
                    // Fill and the 2.0 stroke use the same colour value, and the outline then
                    // clips the view to 4 dp rounded corners.
                    builder.solidColor(black);
                    builder.setStroke(black, 2.0F);
                    adView.setBackground(builder.build());
                    ViewExtKt.setRoundedOutline(adView, ScreenMetrics.dpToPx(4.0F));
                    adView.getMeasuredWidth();
                    adView.getMeasuredHeight();
                    if (adView instanceof ViewGroup) {
                        // getDescendants yields every nested view, so the views inside the media
                        // frame are also reached by this outer loop after the inner loop has
                        // styled them.
                        for (Iterator<View> iterator = ViewGroupKt.getDescendants((ViewGroup) adView).iterator(); iterator.hasNext();) {
                            View view = iterator.next();
                            if (view.getId() == R$id.max_feed_ad_media && view instanceof FrameLayout) {
                                // Media images fill their frame.
                                for (Iterator<View> mediaIterator = ViewGroupKt.getDescendants((ViewGroup) view).iterator(); mediaIterator.hasNext();) {
                                    View child = mediaIterator.next();
                                    if (child instanceof ImageView) {
                                        ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    }
                                }
                                // continue skips the adRealContent check for the media frame
                                // itself.
                                continue;
                            }
                            // The content view gets a white fill with a 2.0 corner radius and a
                            // matching 2 dp outline clip.
                            if (view.getId() == com.albevo.music.foundation.web.R$id.adRealContent) {
                                ShapeDrawableBuilder contentBuilder = new ShapeDrawableBuilder();
                                contentBuilder.setCornerRadius(2.0F, true);
                                contentBuilder.solidColor(R$color.music_guidelines_white);
                                view.setBackground(contentBuilder.build());
                                ViewExtKt.setRoundedOutline(view, ScreenMetrics.dpToPx(2.0F));
                            }
                        }
                    }
                    if (webBridge.adParent.getChildCount() > 0) {
                        // Walks the current children without using them.
                        for (Iterator<View> childIterator = ViewGroupKt.getChildren(webBridge.adParent).iterator(); childIterator.hasNext();) {
                            childIterator.next();
                        }
                    }
                    // Earlier children are dropped here, so after addView the parent holds only
                    // the new ad view.
                    webBridge.adParent.removeAllViews();
                    ShapeDrawableBuilder parentBuilder = new ShapeDrawableBuilder();
                    // A null colour string falls back to the fixed default, and any non-null value
                    // goes to parseColorSafe as it is.
                    parentBuilder.color = AppHelper.parseColorSafe(bgColor == null ? "#00000000" : bgColor);
                    webBridge.adParent.setBackground(parentBuilder.build());
                    // The ad takes the full width and its content height, with 15 dp on every
                    // side. The four constraints set to 0, ConstraintLayout's PARENT_ID, pin each
                    // edge to the parent.
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    params.setMarginEnd(ScreenMetrics.dpToPx(15.0F));
                    params.setMarginStart(ScreenMetrics.dpToPx(15.0F));
                    params.topMargin = ScreenMetrics.dpToPx(15.0F);
                    params.bottomMargin = ScreenMetrics.dpToPx(15.0F);
                    params.topToTop = 0;
                    params.bottomToBottom = 0;
                    params.startToStart = 0;
                    params.endToEnd = 0;
                    webBridge.adParent.addView(adView, params);
                    // Measuring with unspecified specs makes the sizes below the ones the layout
                    // asks for, not the ones the screen grants.
                    webBridge.adParent.measure(0, 0);
                    webBridge.adParent.getMeasuredWidth();
                    webBridge.adParent.getMeasuredHeight();
                    webBridge.adParent.getWidth();
                    webBridge.adParent.getHeight();
                    JSONObject object = new JSONObject();
                    object.put("state", "onAdRenderSucceed");
                    object.put("remarks", "");
                    // adWidth and adHeight are in pixels.
                    object.put("adWidth", webBridge.adParent.getMeasuredWidth());
                    object.put("adHeight", webBridge.adParent.getMeasuredHeight());
                    // adHeightDp divides by the system display density and adds 0.5 before
                    // truncating, so 275 px at density 2.0 gives 137.5 + 0.5 = 138.
                    object.put("adHeightDp",
                            (int) (webBridge.adParent.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density + 0.5F));
                    // This branch calls runJs directly with the JSON text instead of the helper
                    // used by the other branches.
                    webBridge.runJs(callback, object.toString());
                } else if (event instanceof AdViewEvent.Idle) {
                    // Idle reports onAdClick and Empty reports onAdExpose, both with empty
                    // remarks, and other event subtypes produce no message.
                    JSONObject object = JsonBuilder.jsonOf("state", "onAdClick", "remarks", "");
                    android.support.v4.media.d_2.v(object, "JSONObject().apply {\n   \u2026             }.toString()",
                            webBridge, callback);
                } else if (event instanceof AdViewEvent.Empty) {
                    JSONObject object = JsonBuilder.jsonOf("state", "onAdExpose", "remarks", "");
                    android.support.v4.media.d_2.v(object, "JSONObject().apply {\n   \u2026             }.toString()",
                            webBridge, callback);
                }
            }
            WebBridge failureBridge = this.bridge;
            String failureCallback = this.callback;
            // error is non-null only for a failure, so this block and the success branches never
            // both run.
            Throwable error = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
            if (error != null) {
                String message = " onLoadFailure:" + error + " ";
                Log.e("WebBridge", message);
                JSONObject object = new JSONObject();
                object.put("state", "onLoadFailure");
                // Unlike the success path, remarks holds the error's text from String.valueOf, and
                // the same text is logged under the WebBridge tag first.
                object.put("remarks", String.valueOf(error));
                android.support.v4.media.d_2.v(object, "JSONObject().apply {\n   \u2026             }.toString()",
                        failureBridge, failureCallback);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // The catch lets the checked JSONException from JSONObject.put, and any other
            // throwable, leave invoke unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
