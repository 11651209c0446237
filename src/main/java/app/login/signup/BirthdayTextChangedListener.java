/*
 * A Kotlin-style lambda that configures a text-change watcher for the birthday screen: when
 * invoked, it installs a BirthdayTextWatcherAction as the watcher's after-text-changed action.
 */
package app.login.signup;

import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.EditTextWatcher;

import kotlin.jvm.functions.Function1;

public final class BirthdayTextChangedListener extends Lambda implements Function1 {
    public final SignUpCreateBirthdayActivity activity;

    public BirthdayTextChangedListener(SignUpCreateBirthdayActivity signUpCreateBirthdayActivity) {
        // The 1 is the lambda's arity: it takes one argument, the watcher.
        super(1);
        activity = signUpCreateBirthdayActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts and delegates; a non-watcher argument throws
        // ClassCastException.
        invoke((EditTextWatcher) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EditTextWatcher editTextWatcher) {
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$textChangedListener");
        // Assigning replaces any earlier after-text action, so calling this twice still leaves one
        // action on the watcher.
        editTextWatcher.afterTextChangedListener = new BirthdayTextWatcherAction(this.activity);
    }
}
