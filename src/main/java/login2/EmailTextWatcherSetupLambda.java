/*
 * Configures the email field's text watcher so that every later change re-runs the submit button
 * check. At setup time, if the email field is empty, it also sets the account error view's
 * visibility state to false and resets the container to the normal border.
 */
package login2;

import app.ui.view.EditTextWatcher;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailTextWatcherSetupLambda extends Lambda<Unit> implements Function1<EditTextWatcher, Unit> {

    /**
     * Supplies the edit text, error view, container and border used here, and is passed on to
     * UpdateSubmitButtonLambda.
     */
    public final LoginFragment fragment;

    @Override
    public final Unit invoke(EditTextWatcher editTextWatcher) {
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$textChangedListener");
        editTextWatcher.afterTextChangedListener = new UpdateSubmitButtonLambda(this.fragment);
        // This check runs once, when the watcher is configured, and not on each edit.
        if (String.valueOf(this.fragment.getInputEditText().getText()).length() == 0) {
            ViewExtKt.setVisibilityState(this.fragment.getAccountErrorView(), false, false);
            this.fragment.getContainerLayout().setBackground(this.fragment.getNormalBorder());
        }
        return Unit.INSTANCE;
    }

    public EmailTextWatcherSetupLambda(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }
}
