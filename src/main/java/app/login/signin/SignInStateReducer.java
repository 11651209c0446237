/*
 * Supplies a setState update that ignores the current PhoneLoginState and replaces it with one
 * holding SignInInputState.DataPrepared for the captured sign-up page model.
 */
package app.login.signin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.login.signup.SignupPageModel;

public final class SignInStateReducer extends Lambda implements Function1 {
    public final SignupPageModel signupPageModel;

    @Override
    public final Object invoke(Object p1) {
        // The incoming state is only null-checked and never read, so any earlier content is
        // discarded.
        Intrinsics.checkNotNullParameter((PhoneLoginState) p1, "$this$setState");
        SignInInputState.DataPrepared dataPrepared = new SignInInputState.DataPrepared(signupPageModel);
        return new PhoneLoginState(dataPrepared);
    }

    public SignInStateReducer(SignupPageModel signupPageModel) {
        super(1);
        this.signupPageModel = signupPageModel;
    }
}
