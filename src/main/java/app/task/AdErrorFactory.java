/*
 * A singleton no-argument function that builds the event shown when a double-reward ad fails. It
 * reads the app-wide context, loads the ad error tip string and wraps that text in a
 * RequestDoubleAdError. WatchAdResultHandler sends INSTANCE as an effect when an ad result carries
 * an exception.
 */
package app.task;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.guidelines.R$string;

public final class AdErrorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final AdErrorFactory INSTANCE;

    static {
        INSTANCE = new AdErrorFactory();
    }

    public AdErrorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = AppContext.appContext;
        // If AppContext.appContext has not been assigned yet, this throws an
        // uninitialized-property exception and no event is built. The context must therefore be
        // set before any ad error is reported.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        } else {
            String message = context.getString(R$string.music_guidelines_ad_error_tip);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "Apps.appContext.getStrin\u2026                        )");
            return new TaskDialogEvent.RequestDoubleAdError(message);
        }
    }
}
