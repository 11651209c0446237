/*
 * Builds the skip link for the password activity. It appends the localized skip string to a
 * SpannableBuilder and hands SkipLinkColorLambda to addText as the styling step for that text.
 */
package app.login.signup;

import com.albevo.music.modules.login.R$string;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;
import spans.SpannableBuilder;

public final class SkipLinkLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SignUpInputPasswordActivity activity;

    public SkipLinkLambda(SignUpInputPasswordActivity signUpInputPasswordActivity) {
        super(1);
        this.activity = signUpInputPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder spannableBuilder = (SpannableBuilder) obj;
        int stringRes = R$string.music_login_signup_skip;
        SignUpInputPasswordActivity signUpInputPasswordActivity = this.activity;
        // The string is looked up only when this lambda runs, so it follows the activity's
        // resources at that moment.
        String string = signUpInputPasswordActivity.getString(stringRes);
        spannableBuilder.addText(string, new SkipLinkColorLambda(signUpInputPasswordActivity));
        return kotlin.Unit.INSTANCE;
    }
}
