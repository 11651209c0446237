package am;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline helper: code shared by many call sites (plain views for the view factories, the
 * builders of generated toString methods, parameter null checks).
 */
public final class OutlineHelpers {

    private OutlineHelpers() {
    }

    /** A plain View on the given context, with a generated id. */
    public static View newView(Context context) {
        View view = new View(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /** A LottieAnimationView on the given context, with a generated id. */
    public static LottieAnimationView newLottieView(Context context) {
        LottieAnimationView view = new LottieAnimationView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    /** Appends message and the character to the builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, String message, char c) {
        builder.append(message);
        builder.append(c);
        return builder.toString();
    }

    /** The first part of a generated toString: prefix, value, label, value, label. */
    public static StringBuilder startToString(String prefix, Object value1, String label1, Object value2, String label2) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value1);
        builder.append(label1);
        builder.append(value2);
        builder.append(label2);
        return builder;
    }

    /** Null checks of three parameters, each followed by its name. */
    public static void checkNotNullParameters(Object value1, String name1, Object value2, String name2, Object value3, String name3) {
        Intrinsics.checkNotNullParameter(value1, name1);
        Intrinsics.checkNotNullParameter(value2, name2);
        Intrinsics.checkNotNullParameter(value3, name3);
    }
}
