/*
 * Acts as a state reducer that ignores the previous state. It returns a fresh EmailSignupState
 * holding DataPrepared, built from the page model captured at construction.
 */
package app.signup;

import app.login.signup.SignupPageModel;

public final class PrepareStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SignupPageModel signupPageModel;

    public PrepareStateUpdater(SignupPageModel signupPageModel) {
        super(1);
        this.signupPageModel = signupPageModel;
    }

    @Override
    public final Object invoke(Object o) {
        return new EmailSignupState(new SignupInputEmailState.DataPrepared(this.signupPageModel));
    }
}
