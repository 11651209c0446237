package json;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.view.ViewExtKt;

/**
 * Shared helpers the app's code calls by this name: a started StringBuilder, a two-pair
 * JSONObject, the layout builders of the view DSL (a new view with a generated id), a view's id
 * with its new ConstraintLayout params, and stretches of string building.
 */
public final class JsonBuilder {

    private JsonBuilder() {
    }

    /**
     * A new builder holding the text, for the caller to go on appending.
     */
    public static StringBuilder builderOf(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * A new builder holding the character, for the caller to go on appending.
     */
    public static StringBuilder builderOf(char c) {
        StringBuilder builder = new StringBuilder();
        builder.append(c);
        return builder;
    }

    /**
     * A JSONObject holding the two pairs, in order.
     */
    public static JSONObject jsonOf(String name1, Object value1, String name2, Object value2) {
        JSONObject object = new JSONObject();
        try {
            object.put(name1, value1);
            object.put(name2, value2);
        } catch (JSONException e) {
            // put declares a checked JSONException; it is rethrown unchanged without a throws
            // clause, as Kotlin callers expect.
            throw sneakyThrow(e);
        }
        return object;
    }

    public static String concat(String prefix, int value1, String label, int value2, String end) {
        return prefix + value1 + label + value2 + end;
    }

    public static FrameLayout createFrameLayout(Context context) {
        FrameLayout view = new FrameLayout(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static ConstraintLayout createConstraintLayout(Context context) {
        ConstraintLayout view = new ConstraintLayout(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /**
     * Gives the view its id and returns new ConstraintLayout params of the size; the caller sets
     * the constraints and then the params on the view.
     */
    public static ConstraintLayout.LayoutParams createLayoutParams(View view, int id, int width, int height) {
        view.setId(id);
        return new ConstraintLayout.LayoutParams(width, height);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
