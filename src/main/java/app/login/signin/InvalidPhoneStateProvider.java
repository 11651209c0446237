package app.login.signin;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a VerifyPhoneError effect lazily, carrying the phone, country code and area number plus a
 * localized message.
 */
public final class InvalidPhoneStateProvider extends Lambda implements Function0 {
    public final String areaNumber;
    public final String countryCode;
    public final String phoneNum;

    public InvalidPhoneStateProvider(String str, String str2, String str3) {
        super(0);
        this.phoneNum = str;
        this.countryCode = str2;
        this.areaNumber = str3;
    }

    @Override
    public final Object invoke() {
        String str = this.phoneNum;
        String str2 = this.countryCode;
        String str3 = this.areaNumber;
        Context context = AppContext.appContext;
        // The message is resolved only when invoked; an unset app context throws instead of
        // returning an effect.
        if (context != null) {
            String string = context.getString(R$string.music_login_signup_phone_no_valid);
            Intrinsics.checkNotNullExpressionValue(string, "Apps.appContext.getStrin…lid\n                    )");
            return new LoginEffect.VerifyPhoneError(str, str2, str3, string);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
