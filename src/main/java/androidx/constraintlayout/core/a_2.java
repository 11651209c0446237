package androidx.constraintlayout.core;

import android.content.Context;
import android.widget.EditText;

import androidx.constraintlayout.widget.Barrier;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.crypto.AdDescriber;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.view.ViewExtKt;

/**
 * Shared helpers the app's code calls by this name: the view builders of the view DSL (a new view
 * with a generated id), one step of a data class hashCode or toString, a two-pair JSONObject, and
 * the ad-callback debug log line.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * One step of a data class hashCode: adds the value's hash to the running result, then
     * multiplies by the factor (31).
     */
    public static int a(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static EditText c(Context context) {
        EditText view = new EditText(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static Barrier d(Context context) {
        Barrier view = new Barrier(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static ArrayList<Object> i() {
        return new ArrayList<>();
    }

    /**
     * A JSONObject holding the two pairs, in order.
     */
    public static JSONObject j(String name1, Object value1, String name2, Object value2) {
        JSONObject object = new JSONObject();
        try {
            object.put(name1, value1);
            object.put(name2, value2);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /**
     * One stretch of a data class toString: value, label, value, label.
     */
    public static void n(StringBuilder builder, int value1, String label1, int value2, String label2) {
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
    }

    /**
     * Debug log of an ad callback: the prefix the two arrays give, then the ad (and error)
     * description, under the caller's tag.
     */
    public static void o(byte[] encrypted, byte[] key, StringBuilder builder, MaxAd ad, MaxError error,
                         StringBuilder message, String tag) {
        builder.append(AppUtils.xorDecrypt(encrypted, key));
        builder.append(AdDescriber.describeAdWithError(ad, error));
        AppLogger.debugWithPrefix(tag, message.toString(), false);
    }
}
