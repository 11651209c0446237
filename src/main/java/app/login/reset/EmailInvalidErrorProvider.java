/*
 * Supplies the effect for an email that fails the format check. It is a singleton no-argument
 * function that loads the localized message through the application context and wraps it in
 * EmailResetState.VerifyEmailError. SignResetEmailViewModel passes INSTANCE to sendEffect.
 */
package app.login.reset;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

// 邮箱验证错误提示
public final class EmailInvalidErrorProvider extends Lambda implements Function0 {

    public static final EmailInvalidErrorProvider INSTANCE = new EmailInvalidErrorProvider();

    @NotNull
    @Override
    public final Object invoke() {
        Context appContext = AppContext.appContext;
        // The application context must be set before this runs, otherwise an
        // uninitialized-property exception is thrown.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        String message = appContext.getString(R$string.music_login_signup_email_no_valid);
        Intrinsics.checkNotNullExpressionValue(message, "Apps.appContext.getStrin\u2026in_signup_email_no_valid)");
        return new EmailResetState.VerifyEmailError(message);
    }

    public EmailInvalidErrorProvider() {
        super(0);
    }
}
