/*
 * Lazily produces a VerifyEmailError for the stored email, with the
 * music_login_signup_email_no_valid message looked up from the application context only when
 * invoke is called.
 */
package login2;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailNotValidErrorProvider extends Lambda<EmailResult.VerifyEmailError> implements Function0<EmailResult.VerifyEmailError> {

    public final String email;

    @Override
    public final EmailResult.VerifyEmailError invoke() {
        Context appContext = AppContext.appContext;
        // AppContext.appContext must be initialized by the time this runs. Otherwise this throws.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            // Unreachable, because the call above always throws; it only ends the branch.
            throw null;
        }
        String string = appContext.getString(R$string.music_login_signup_email_no_valid);
        // A null result from getString fails at this check, before VerifyEmailError is built; that
        // constructor would also reject a null error.
        Intrinsics.checkNotNullExpressionValue(string, "Apps.appContext.getStrin\u2026in_signup_email_no_valid)");
        return new EmailResult.VerifyEmailError(this.email, string);
    }

    public EmailNotValidErrorProvider(String email) {
        super(0);
        this.email = email;
    }
}
