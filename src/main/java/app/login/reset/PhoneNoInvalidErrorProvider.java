/*
 * Supplies the effect for a phone number whose trimmed length falls outside the selected country's
 * rule. It is a singleton no-argument function that loads the localized message through the
 * application context and wraps it in PhoneVerificationResult.VerifyPhoneError.
 */
package app.login.reset;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

// 输入手机号无效的错误提示
public final class PhoneNoInvalidErrorProvider extends Lambda implements Function0 {

    public static final PhoneNoInvalidErrorProvider INSTANCE = new PhoneNoInvalidErrorProvider();

    @NotNull
    @Override
    public final Object invoke() {
        Context appContext = AppContext.appContext;
        // Fails with an uninitialized-property exception if the application context was never set.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        String message = appContext.getString(R$string.music_login_signup_phone_no_valid);
        Intrinsics.checkNotNullExpressionValue(message, "Apps.appContext.getStrin\u2026lid\n                    )");
        return new PhoneVerificationResult.VerifyPhoneError(message);
    }

    public PhoneNoInvalidErrorProvider() {
        super(0);
    }
}
