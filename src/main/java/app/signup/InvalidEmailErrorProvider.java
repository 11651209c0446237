/*
 * Builds the VerifyEmailError that is emitted when an address fails the local format check. The
 * message comes from the application context's string resources each time invoke runs, so it
 * follows the current locale.
 */
package app.signup;

import android.content.Context;

import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;

public final class InvalidEmailErrorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String email;

    public InvalidEmailErrorProvider(String email) {
        super(0);
        this.email = email;
    }

    @Override
    public final Object invoke() {
        String email = this.email;
        Context context = AppContext.appContext;
        String string = context.getString(R$string.music_login_signup_email_no_valid);
        return new EmailSignupEffect.VerifyEmailError(email, string);
    }
}
