/*
 * Shared one-argument callback for an interstitial ad request result; ApplyChestModelAction passes
 * it to openAd. It unwraps the Kotlin Result through JavaBridges. On success, it takes the Boolean
 * without acting on it. On failure, it logs the exception under the OpenFragment tag. It returns
 * Unit either way.
 */
package app.treasure.open;

import app.coroutines.JavaBridges;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterstitialLogCallback extends Lambda implements Function1 {
    public static final InterstitialLogCallback INSTANCE = new InterstitialLogCallback();

    public InterstitialLogCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool;
        Object value = JavaBridges.unboxResult(obj);
        if (value instanceof kotlin.Result.Failure) {
            bool = null;
        } else {
            bool = (Boolean) value;
        }
        if (bool != null) {
            bool.booleanValue();
        }
        // The exception is taken from the Result.Failure wrapper; a successful value yields null
        // and nothing is logged.
        Throwable exceptionOrNull = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
        if (exceptionOrNull != null) {
            String message = "request interstitial failed: " + exceptionOrNull;
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e("OpenFragment", message);
        }
        return Unit.INSTANCE;
    }
}
