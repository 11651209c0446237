package android.support.v4.media.session;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.crypto.AppUtils;
import app.seekbar.VideoSeekBar;
import app.ui.view.ViewExtKt;

/**
 * Shared helpers the app's code calls by this name: a linear blend step, the view builders of the
 * view DSL (a new view with a generated id) and stretches of string building (data class toString
 * and the like).
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * (a - b) * fraction + base: the blend from b towards a when base is b.
     */
    public static float b(float a, float b, float fraction, float base) {
        return (a - b) * fraction + base;
    }

    public static TextView e(Context context) {
        TextView view = new TextView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static VideoSeekBar f(Context context, AttributeSet attrs) {
        VideoSeekBar view = new VideoSeekBar(context, attrs);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static String h(String prefix, int value, String end) {
        return prefix + value + end;
    }

    /**
     * Ends a data class toString: the last value, then the closing character.
     */
    public static String i(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Ends a data class toString: the last value, then the closing text.
     */
    public static String j(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Ends a string built in the builder: the part the two arrays give, then the value.
     */
    public static String k(byte[] encrypted, byte[] key, StringBuilder builder, String value) {
        builder.append(AppUtils.xorDecrypt(encrypted, key));
        builder.append(value);
        return builder.toString();
    }
}
