/*
 * Zero-argument function that produces a LoginEffect.VerifyPhoneError for a rejected phone number.
 * The effect holds the phone number, country code and area number captured at construction, along
 * with the localized music_login_signup_phone_no_valid message taken from the application context.
 */
package app.login.signin;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidPhoneStateProvider extends Lambda implements Function0 {
    public final String areaNumber;
    public final String countryCode;
    public final String phoneNum;

    public InvalidPhoneStateProvider(String phoneNum, String countryCode, String areaNumber) {
        super(0);
        this.phoneNum = phoneNum;
        this.countryCode = countryCode;
        this.areaNumber = areaNumber;
    }

    @Override
    public final Object invoke() {
        Context context = AppContext.appContext;
        // The application context has to be initialized first; when AppContext.appContext is null,
        // invoke throws UninitializedPropertyAccessException for appContext and returns no effect.
        if (context != null) {
            String message = context.getString(R$string.music_login_signup_phone_no_valid);
            Intrinsics.checkNotNullExpressionValue(message, "Apps.appContext.getStrin…lid\n                    )");
            return new LoginEffect.VerifyPhoneError(this.phoneNum, this.countryCode, this.areaNumber, message);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
