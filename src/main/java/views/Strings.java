package views;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.view.ViewExtKt;

/**
 * View builders of the view DSL that the factories call for the plain View and the Lottie
 * branches: a new view with a generated id, like the other builders (android.support.v4.media.a_2).
 */
public final class Strings {

    private Strings() {
    }

    public static View createView(Context context) {
        View view = new View(context);
        ViewExtKt.generateViewId(view);
        return view;
    }

    public static LottieAnimationView createLottieView(Context context) {
        LottieAnimationView view = new LottieAnimationView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
