package android.support.v4.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewExtKt;
import shape.ShapeDrawableBuilder;

/**
 * Shared helpers the app's code calls by this name: a filled rounded background, the view
 * builders of the view DSL (a new view with a generated id) and stretches of string building
 * (data class toString and the like).
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * A background filled with the colour resource, its corners rounded by radius (in dp when dp
     * is true).
     */
    public static Drawable a(ShapeDrawableBuilder builder, int colorRes, float radius, boolean dp) {
        builder.solidColor(colorRes);
        builder.setCornerRadius(radius, dp);
        return builder.build();
    }

    public static ImageView b(Context context) {
        ImageView view = new ImageView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static RecyclerView c(Context context) {
        RecyclerView view = new RecyclerView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static String d(String prefix, int value) {
        return prefix + value;
    }

    public static String e(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Ends a string built in the builder: the two last parts, then the whole text.
     */
    public static String g(StringBuilder builder, String part1, String part2) {
        builder.append(part1);
        builder.append(part2);
        return builder.toString();
    }

    /**
     * Ends a data class toString: the last value, then the closing text.
     */
    public static String i(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * A new builder holding prefix, value and label, for the caller to go on appending.
     */
    public static StringBuilder j(String prefix, int value, String label) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(label);
        return builder;
    }

    /**
     * One stretch of a toString: value, character, label.
     */
    public static void p(StringBuilder builder, String value, char c, String label) {
        builder.append(value);
        builder.append(c);
        builder.append(label);
    }

    /**
     * One stretch of a data class toString: value, label, value, label.
     */
    public static void q(StringBuilder builder, String value1, String label1, int value2, String label2) {
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
    }
}
