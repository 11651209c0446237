package android.support.v4.media.session;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Arrays;

import app.crypto.AppUtils;
import app.di.AppHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import ui.collapse.CollapsibleTextView;

/**
 * Shared helpers the app's code calls by this name: the view builders of the view DSL (a new view
 * with a generated id), the app's Retrofit service, a formatted string and stretches of string
 * building (data class toString, log lines and the like).
 */
public final class h_2 {

    private h_2() {
    }

    public static SeekBar a(Context context) {
        SeekBar view = new SeekBar(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static CollapsibleTextView b(Context context, AttributeSet attrs) {
        CollapsibleTextView view = new CollapsibleTextView(context, attrs);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /**
     * The service of the given API interface, made by the app's Retrofit client.
     */
    public static <T> T c(Class<T> service) {
        return AppHelper.getRetrofitClient().create(service);
    }

    /**
     * Ends a data class toString: the last value, then the closing text.
     */
    public static String f(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * The message of a view DSL failure: the requested view class, then the text.
     */
    public static String h(KClass<?> type, String text) {
        return new StringBuilder().append(type).append(text).toString();
    }

    /**
     * String.format over the first count arguments; message is the null-check message.
     */
    public static String i(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * A new builder holding prefix, value, label, value, label, for the caller to go on appending.
     */
    public static StringBuilder j(String prefix, String value1, String label1, int value2, String label2) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
        return builder;
    }

    /**
     * Appends the label the two arrays give, then the value.
     */
    public static void o(byte[] encrypted, byte[] key, StringBuilder builder, String value) {
        builder.append(AppUtils.xorDecrypt(encrypted, key));
        builder.append(value);
    }
}
