package app.signup;


import app.ui.view.ViewExtKt;

public final class EmailTextChangedLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SignUpFragment fragment;

    public EmailTextChangedLambda(SignUpFragment signUpFragment) {
        super(1);
        this.fragment = signUpFragment;
    }

    // Enables the send button only for non-blank input and clears the error state once the input is empty.
    @Override
    public final Object invoke(Object o) {
        SignUpFragment signUpFragment = this.fragment;
        boolean isEmpty = true;
        // The button is enabled only when both the raw text and the kotlin.text.StringsKt.trim result are
        // non-empty.
        signUpFragment.getSendCodeButton().setEnabled((new StringBuilder(String.valueOf(this.fragment.getEmailInput().getText())).length() > 0) && (kotlin.text.StringsKt.trim(String.valueOf(this.fragment.getEmailInput().getText())).toString().length() > 0));
        // Error hiding checks only the raw text, so any remaining character leaves a shown error
        // tip in place.
        if (new StringBuilder(String.valueOf(this.fragment.getEmailInput().getText())).length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            ViewExtKt.setVisibilityState(this.fragment.getErrorTipView(), false, false);
            // Restores the default input background from inputBackgroundLazy.
            this.fragment.getInputLayout().setBackground(this.fragment.getInputBackground());
        }
        return kotlin.Unit.INSTANCE;
    }
}
