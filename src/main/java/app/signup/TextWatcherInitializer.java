package app.signup;

import app.ui.view.EditTextWatcher;

public final class TextWatcherInitializer extends ml.l_2 implements ll.l_2 {
    public final SignUpFragment fragment;

    public TextWatcherInitializer(SignUpFragment signUpFragment) {
        super(1);
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invoke(Object o) {
        EditTextWatcher watcher = (EditTextWatcher) o;
        // Replaces any earlier afterTextChangedListener on this watcher, because it holds only one
        // listener.
        watcher.afterTextChangedListener = new EmailTextChangedLambda(this.fragment);
        return al.m_2.a;
    }
}
