package app.crypto;

import android.app.Activity;
import android.content.Context;

import app.context.MainThreadUtils;

import kotlin.jvm.functions.Function0;

/** Small thread helpers of the survey views (app.crash.IndicatorView). */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Runs the action on the UI thread: the activity's own when the context is one, else the main looper's. */
    public static void runOnUiThread(Context context, final Function0<?> action) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        };
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            MainThreadUtils.runOnMainThread(runnable);
        }
    }
}
