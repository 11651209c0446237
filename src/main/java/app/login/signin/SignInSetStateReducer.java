/*
 * State reducer for setState on a SignInInputPhoneStateHolder. It discards the previous state and
 * returns a new holder in DataPrepared, carrying the SignupPageModel captured at construction.
 */
package app.login.signin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.login.signup.SignupPageModel;

public final class SignInSetStateReducer extends Lambda implements Function1 {
    public final SignupPageModel signupPageModel;

    /**
     * The page model is captured once here and reused by every invoke.
     */
    public SignInSetStateReducer(SignupPageModel signupPageModel) {
        super(1);
        this.signupPageModel = signupPageModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SignInInputPhoneStateHolder signInInputPhoneStateHolder = (SignInInputPhoneStateHolder) obj;
        Intrinsics.checkNotNullParameter(signInInputPhoneStateHolder, "$this$setState");
        return new SignInInputPhoneStateHolder(new SignInInputPhoneState.DataPrepared(this.signupPageModel));
    }
}
