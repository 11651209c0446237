package app.signup;

import app.login.signup.SignupPageModel;

public final class PrepareStateUpdater extends ml.l_2 implements ll.l_2 {
    public final SignupPageModel signupPageModel;

    public PrepareStateUpdater(SignupPageModel signupPageModel) {
        super(1);
        this.signupPageModel = signupPageModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Ignores the previous state and replaces it entirely with DataPrepared for the given
        // model.
        return new EmailSignupState(new SignupInputEmailState.DataPrepared(this.signupPageModel));
    }
}
