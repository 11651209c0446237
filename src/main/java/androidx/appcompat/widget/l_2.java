package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.albevo.music.foundation.widget.StatusBarPlaceHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.view.ViewExtKt;

/**
 * Shared helpers the app's code calls by this name: the view builders of the view DSL (a new view
 * with a generated id), stretches of data class toString, string joins, a one-pair JSONObject and
 * a debug log line.
 */
public final class l_2 {

    private l_2() {
    }

    public static LinearLayout b(Context context) {
        LinearLayout view = new LinearLayout(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /**
     * The mask is StatusBarPlaceHolder's own defaults mask (bit 2 drops attrs).
     */
    public static StatusBarPlaceHolder d(Context context, AttributeSet attrs, int defaultsMask) {
        StatusBarPlaceHolder view = new StatusBarPlaceHolder(context, attrs, defaultsMask);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static String g(String part1, String part2, String part3, String part4) {
        return part1 + part2 + part3 + part4;
    }

    public static String h(String part1, String part2, String part3, String part4, String part5) {
        return part1 + part2 + part3 + part4 + part5;
    }

    /**
     * Ends a data class toString: the last value, then the closing character.
     */
    public static String i(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * A JSONObject holding the one pair.
     */
    public static JSONObject l(String name, Object value) {
        JSONObject object = new JSONObject();
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /**
     * One stretch of a data class toString: value, label, value, label.
     */
    public static void s(StringBuilder builder, String value1, String label1, String value2, String label2) {
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
    }

    /**
     * Debug log: the prefix the two arrays give, then the value.
     */
    public static void u(byte[] encrypted, byte[] key, StringBuilder builder, String value, boolean isSilent) {
        builder.append(AppUtils.xorDecrypt(encrypted, key));
        builder.append(value);
        AppLogger.debug(builder.toString(), isSilent);
    }
}
