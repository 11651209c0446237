/*
 * Configures an EditTextWatcher so the username counter runs after each text change. Invoked with
 * the watcher as receiver, it installs a fresh UsernameCounterUpdater bound to the same activity.
 */
package app.login.signup;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.EditTextWatcher;
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity;
import kotlin.jvm.functions.Function1;

public final class UsernameTextWatcherSetup extends Lambda implements Function1 {

    public final SignUpInputUserNameActivity activity;


    @Override
    public final Object invoke(Object obj) {
        EditTextWatcher editTextWatcher = (EditTextWatcher) obj;
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$textChangedListener");
        // Assigning replaces any earlier after-change listener on this watcher, so running this
        // twice leaves one updater, not two.
        editTextWatcher.afterTextChangedListener = new UsernameCounterUpdater(this.activity);
        return Unit.INSTANCE;
    }

    public UsernameTextWatcherSetup(SignUpInputUserNameActivity signUpInputUserNameActivity) {
        super(1);
        this.activity = signUpInputUserNameActivity;
    }
}
