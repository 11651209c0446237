/*
 * Styling step for one span of skip-link text on the password activity. Given a TextBuilder, it
 * sets the text color from a color resource resolved against that activity.
 */
package app.login.signup;

import androidx.core.content.ContextCompat;

import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;
import spans.TextBuilder;

public final class SkipLinkColorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SignUpInputPasswordActivity activity;

    public SkipLinkColorLambda(SignUpInputPasswordActivity signUpInputPasswordActivity) {
        super(1);
        this.activity = signUpInputPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        // ContextCompat.getColor resolves the resource through the activity on every call, so the
        // color follows that activity's resources and theme.
        AppUtils.setTextColor(textBuilder, ContextCompat.getColor(this.activity, R$color.music_guidelines_FFA6A6A6));
        return kotlin.Unit.INSTANCE;
    }
}
