/*
 * Configures an EditTextWatcher by assigning an EmailTextChangedLambda for the fragment as its
 * after-text-changed listener, replacing any listener already there. As a result, each edit
 * re-evaluates the send button and the error display.
 */
package app.signup;

import app.ui.view.EditTextWatcher;

public final class TextWatcherInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SignUpFragment fragment;

    public TextWatcherInitializer(SignUpFragment signUpFragment) {
        super(1);
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invoke(Object o) {
        EditTextWatcher watcher = (EditTextWatcher) o;
        watcher.afterTextChangedListener = new EmailTextChangedLambda(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
