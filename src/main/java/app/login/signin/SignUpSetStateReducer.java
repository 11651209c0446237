/*
 * State reducer for setState on a SignInInputPhoneCodeStateHolder. It drops the previous state and
 * returns a new holder in SignupDataPrepared, carrying the SignupPageModel captured when the
 * reducer was created.
 */
package app.login.signin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.login.signup.SignupPageModel;

public final class SignUpSetStateReducer extends Lambda implements Function1 {
    public final SignupPageModel signupPageModel;

    /**
     * Each invoke reuses this single captured model.
     */
    public SignUpSetStateReducer(SignupPageModel signupPageModel) {
        super(1);
        this.signupPageModel = signupPageModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SignInInputPhoneCodeStateHolder signInInputPhoneCodeStateHolder = (SignInInputPhoneCodeStateHolder) obj;
        Intrinsics.checkNotNullParameter(signInInputPhoneCodeStateHolder, "$this$setState");
        return new SignInInputPhoneCodeStateHolder(new SignInInputPhoneCodeState.SignupDataPrepared(this.signupPageModel));
    }
}
