/*
 * Runs after each edit of the birthday input and turns the Next button on or off from the input's
 * current text.
 */
package app.login.signup;

import android.text.Editable;
import android.widget.TextView;

import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class BirthdayTextWatcherAction extends Lambda implements Function1 {
    public final SignUpCreateBirthdayActivity activity;

    public BirthdayTextWatcherAction(SignUpCreateBirthdayActivity signUpCreateBirthdayActivity) {
        super(1);
        activity = signUpCreateBirthdayActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Editable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable editable) {
        // The button is held lazily by the activity; reading its value may create it on the first
        // edit.
        Lazy nextButton = activity.nextButton;
        // Enable the button only when the input is not blank
        ((TextView) nextButton.getValue()).setEnabled((activity.getInputText().getText().toString().length() > 0) && StringsKt.trim(activity.getInputText().getText().toString()).toString().length() > 0);
    }
}
