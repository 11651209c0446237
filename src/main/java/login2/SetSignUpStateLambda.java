/*
 * State reducer that wraps the given sign-up page model in SignUpState.DataPrepared and makes it
 * the new sign-in state, ignoring the previous one.
 */
package login2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.login.signup.SignupPageModel;

public final class SetSignUpStateLambda extends Lambda<SignInEmailState> implements Function1<SignInEmailState, SignInEmailState> {

    /**
     * A null model passes this constructor but throws when invoke builds DataPrepared, whose
     * constructor rejects null.
     */
    public final SignupPageModel signUpModel;

    @Override
    public final SignInEmailState invoke(SignInEmailState signInEmailState) {
        Intrinsics.checkNotNullParameter(signInEmailState, "$this$setState");
        SignUpState.DataPrepared dataPrepared = new SignUpState.DataPrepared(this.signUpModel);
        return new SignInEmailState(dataPrepared);
    }

    public SetSignUpStateLambda(SignupPageModel signupPageModel) {
        super(1);
        this.signUpModel = signupPageModel;
    }
}
