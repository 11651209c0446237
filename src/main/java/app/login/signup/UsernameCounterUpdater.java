/*
 * Keeps a sign-up username screen's length counter and sign-up button in step with the text field
 * after each edit. It reads the activity's username input and its maxNameLength rather than the
 * text it is handed.
 */
package app.login.signup;

import android.text.Editable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UsernameCounterUpdater extends Lambda implements Function1 {

    public final SignUpInputUserNameActivity activity;


    // Shows "length/max" and enables the button only for non-blank input
    @Override
    public final Object invoke(Object obj) {
        Editable editable = (Editable) obj;
        TextView textView = (TextView) this.activity.getInputHintView();
        // The text is read from the activity's input rather than the Editable argument, and the
        // count includes leading and trailing spaces.
        textView.setText(String.valueOf(this.activity.getUsernameInput().getText()).length() + "/" + this.activity.maxNameLength);
        // Example: "  ab " shows 5/max and enables the button; "   " shows 3/max but disables it,
        // since trimming leaves nothing.
        this.activity.getSignUpButton().setEnabled(String.valueOf(this.activity.getUsernameInput().getText()).length() > 0 && StringsKt.trim(String.valueOf(this.activity.getUsernameInput().getText())).toString().length() > 0);
        return Unit.INSTANCE;
    }

    public UsernameCounterUpdater(SignUpInputUserNameActivity signUpInputUserNameActivity) {
        super(1);
        this.activity = signUpInputUserNameActivity;
    }
}
