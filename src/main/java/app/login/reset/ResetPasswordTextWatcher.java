/*
 * Re-checks the password rules after each edit on the reset-password screen. It trims the entered
 * password, tests the character-mix rule with a regular expression and the length rule by count,
 * and writes both results into the activity's rule flags. It then enables the confirm button only
 * when both rules pass, and swaps each rule label's left icon between the checked and normal
 * drawables.
 */
package app.login.reset;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.errortip.PasswordInputView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.albevo.music.modules.login.R$drawable;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResetPasswordTextWatcher extends Lambda implements Function1 {
    public final ResetInputPasswordActivity activity;
    public final PasswordInputView passwordInput;

    public ResetPasswordTextWatcher(ResetInputPasswordActivity activity, PasswordInputView passwordInput) {
        super(1);
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public final Object invoke(Object obj) {
        ResetInputPasswordActivity inputPasswordActivity = (ResetInputPasswordActivity) this.activity;
        Editable it = (Editable) obj;
        View confirmButton = inputPasswordActivity.getConfirmButton();
        String password = StringsKt.trim(this.passwordInput.getPassword()).toString();
        inputPasswordActivity.getClass();
        // Rule 2: at least one digit, one letter and one other character; rule 1: 8 to 20 characters
        Pattern compile = Pattern.compile("(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(str)");
        Matcher matcher = compile.matcher(password);
        Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(password)");
        // matches() must cover the whole string, while each of the three lookaheads scans ahead
        // for one kind of character. For "abc12345" no symbol is found, so this is false.
        boolean creteria2Passed = matcher.matches();
        inputPasswordActivity.passwordRule2Checked = creteria2Passed;
        // Length counts UTF-16 chars after trimming. For example, "abc1!" passes the mix rule but
        // fails here at 5 chars, which leaves the button disabled.
        boolean creteria1Passed = password.length() >= 8 && password.length() <= 20;
        inputPasswordActivity.passwordRule1Checked = creteria1Passed;
        confirmButton.setEnabled(creteria2Passed && creteria1Passed);
        ((TextView) inputPasswordActivity.rule1Text.getValue()).setCompoundDrawablesWithIntrinsicBounds(inputPasswordActivity.passwordRule1Checked ? R$drawable.music_login_password_checked : R$drawable.music_login_password_normal, 0, 0, 0);
        ((TextView) inputPasswordActivity.rule2Text.getValue()).setCompoundDrawablesWithIntrinsicBounds(inputPasswordActivity.passwordRule2Checked ? R$drawable.music_login_password_checked : R$drawable.music_login_password_normal, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
