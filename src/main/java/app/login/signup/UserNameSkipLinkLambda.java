/*
 * Builds the skip link for the user name activity. It appends the same localized skip string used
 * on the password step to a SpannableBuilder, with UserNameSkipLinkColorLambda as its styling
 * step.
 */
package app.login.signup;

import com.albevo.music.modules.login.R$string;
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity;
import spans.SpannableBuilder;

public final class UserNameSkipLinkLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SignUpInputUserNameActivity activity;

    public UserNameSkipLinkLambda(SignUpInputUserNameActivity signUpInputUserNameActivity) {
        super(1);
        this.activity = signUpInputUserNameActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder spannableBuilder = (SpannableBuilder) obj;
        int stringRes = R$string.music_login_signup_skip;
        SignUpInputUserNameActivity signUpInputUserNameActivity = this.activity;
        // The string is looked up only when this lambda runs, so it follows the user name
        // activity's resources at that moment.
        String string = signUpInputUserNameActivity.getString(stringRes);
        spannableBuilder.addText(string, new UserNameSkipLinkColorLambda(signUpInputUserNameActivity));
        return kotlin.Unit.INSTANCE;
    }
}
