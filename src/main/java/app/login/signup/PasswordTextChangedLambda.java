/*
 * Runs after each edit of the password field. It checks the trimmed text against a character rule
 * and a length rule, stores both results on the activity, enables the next button only when both
 * pass, and switches each rule's icon between the checked and normal drawables.
 */
package app.login.signup;

import android.view.View;
import android.widget.TextView;

import app.errortip.PasswordInputView;
import com.albevo.music.modules.login.R$drawable;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Re-checks the password rules whenever the input text changes.
 */
public final class PasswordTextChangedLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SignUpInputPasswordActivity activity;

    public final PasswordInputView passwordInput;

    public PasswordTextChangedLambda(SignUpInputPasswordActivity signUpInputPasswordActivity, PasswordInputView passwordInputView) {
        super(1);
        this.activity = signUpInputPasswordActivity;
        this.passwordInput = passwordInputView;
    }

    @Override
    public final Object invoke(Object obj) {
        SignUpInputPasswordActivity signUpInputPasswordActivity = this.activity;
        View nextButton = signUpInputPasswordActivity.getNextButton();
        // Whitespace at either end is removed before the checks, so spaces there count toward
        // neither rule.
        String password = kotlin.text.StringsKt.trim(this.passwordInput.getText()).toString();
        // at least one digit, one letter and one other character
        Pattern pattern = Pattern.compile("(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).+");
        // matches requires the whole string to match. For example, "abc123!x" passes, while
        // "abc12345" fails because it has no non-alphanumeric character.
        Matcher matcher = pattern.matcher(password);
        signUpInputPasswordActivity.setRule2Passed(matcher.matches());
        int length = password.length();
        // Length must be from 8 to 20 inclusive: 8 characters pass and 21 fail.
        boolean lengthValid = 8 <= length && length < 21;
        signUpInputPasswordActivity.setRule1Passed(lengthValid);
        // Uses the local lengthValid rather than reading rule 1 back from the activity. At this
        // point the two hold the same value.
        nextButton.setEnabled(signUpInputPasswordActivity.getRule2Passed() && lengthValid);
        signUpInputPasswordActivity.getRule1View().setCompoundDrawablesWithIntrinsicBounds(signUpInputPasswordActivity.getRule1Passed() ? R$drawable.music_login_password_checked : R$drawable.music_login_password_normal, 0, 0, 0);
        signUpInputPasswordActivity.getRule2View().setCompoundDrawablesWithIntrinsicBounds(signUpInputPasswordActivity.getRule2Passed() ? R$drawable.music_login_password_checked : R$drawable.music_login_password_normal, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
