/*
 * State reducer, shared through INSTANCE and applied via setState to a
 * SignInInputPhoneStateHolder. Apart from a null check it ignores the current state and always
 * returns a new holder in the Loading state.
 */
package app.login.signin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInPhoneStateReducer extends Lambda implements Function1 {
    public static final SignInPhoneStateReducer INSTANCE = new SignInPhoneStateReducer();

    public SignInPhoneStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SignInInputPhoneStateHolder signInInputPhoneStateHolder = (SignInInputPhoneStateHolder) obj;
        Intrinsics.checkNotNullParameter(signInInputPhoneStateHolder, "$this$setState");
        SignInInputPhoneState.Loading loading = SignInInputPhoneState.Loading.INSTANCE;
        Intrinsics.checkNotNullParameter(loading, "signInInputPhoneState");
        // A new holder is returned instead of the received one being changed.
        return new SignInInputPhoneStateHolder(loading);
    }
}
