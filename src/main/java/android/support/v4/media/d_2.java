package android.support.v4.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import org.json.JSONObject;

import java.util.Map;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.view.ViewExtKt;
import app.web.WebBridge;
import kotlin.jvm.internal.Intrinsics;
import shape.ShapeDrawableBuilder;

/**
 * Shared helpers the app's code calls by this name: an outlined rounded border, the view builders
 * of the view DSL (a new view with a generated id), a map entry, stretches of string building
 * (data class toString and the like), a debug log line and the JSON reply to a web page.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * A border of the colour resource, strokeWidth dp wide, its corners rounded by radius (in dp
     * when dp is true).
     */
    public static Drawable a(ShapeDrawableBuilder builder, int colorRes, float strokeWidth, float radius, boolean dp) {
        builder.setStroke(colorRes, strokeWidth);
        builder.setCornerRadius(radius, dp);
        return builder.build();
    }

    public static ProgressBar b(Context context) {
        ProgressBar view = new ProgressBar(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /**
     * The mask is DynamicNumber's own defaults mask.
     */
    public static DynamicNumber d(Context context, AttributeSet attrs, int defaultsMask) {
        DynamicNumber view = new DynamicNumber(context, attrs, defaultsMask);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /**
     * Puts value under key, then hands back next for the caller's following entry.
     */
    public static int e(int value, Map<Integer, Integer> map, int key, int next) {
        map.put(key, value);
        return next;
    }

    public static String f(String prefix, Object value, String end) {
        return prefix + value + end;
    }

    /**
     * Ends a data class toString: value, label, value, then the closing text.
     */
    public static String g(StringBuilder builder, int value1, String label, int value2, String end) {
        builder.append(value1);
        builder.append(label);
        builder.append(value2);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Ends a data class toString: value, label, value, then the closing text.
     */
    public static String i(StringBuilder builder, String value1, String label, String value2, String end) {
        builder.append(value1);
        builder.append(label);
        builder.append(value2);
        builder.append(end);
        return builder.toString();
    }

    /**
     * A new builder holding prefix, value, label, value, label, for the caller to go on appending.
     */
    public static StringBuilder l(String prefix, int value1, String label1, int value2, String label2) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
        return builder;
    }

    /**
     * A new builder holding the two parts, for the caller to go on appending.
     */
    public static StringBuilder m(String part1, String part2) {
        StringBuilder builder = new StringBuilder();
        builder.append(part1);
        builder.append(part2);
        return builder;
    }

    /**
     * One stretch of a data class toString: label, value, label.
     */
    public static void q(StringBuilder builder, String label1, long value, String label2) {
        builder.append(label1);
        builder.append(value);
        builder.append(label2);
    }

    /**
     * Debug log under the caller's tag: the builder's text, then the value.
     */
    public static void t(StringBuilder builder, String value, String tag, boolean isSilent) {
        builder.append(value);
        AppLogger.debugWithPrefix(tag, builder.toString(), isSilent);
    }

    /**
     * Sends the object, as JSON text, to the page's callback function.
     */
    public static void v(JSONObject object, String message, WebBridge bridge, String callback) {
        String json = object.toString();
        Intrinsics.checkNotNullExpressionValue(json, message);
        bridge.runJs(callback, json);
    }

    /**
     * Appends the label the two arrays give, then the value.
     */
    public static void w(byte[] encrypted, byte[] key, StringBuilder builder, int value) {
        builder.append(AppUtils.xorDecrypt(encrypted, key));
        builder.append(value);
    }
}
