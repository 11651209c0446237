/*
 * Styling step for the skip-link text on the user name activity. Given a TextBuilder, it sets the
 * text color from a color resource resolved against that activity.
 */
package app.login.signup;

import androidx.core.content.ContextCompat;

import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity;
import spans.TextBuilder;

public final class UserNameSkipLinkColorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SignUpInputUserNameActivity activity;

    public UserNameSkipLinkColorLambda(SignUpInputUserNameActivity signUpInputUserNameActivity) {
        super(1);
        this.activity = signUpInputUserNameActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        // ContextCompat.getColor resolves the resource through the user name activity on every
        // call, so the color follows that activity's resources and theme.
        AppUtils.setTextColor(textBuilder, ContextCompat.getColor(this.activity, R$color.music_guidelines_FFA6A6A6));
        return kotlin.Unit.INSTANCE;
    }
}
