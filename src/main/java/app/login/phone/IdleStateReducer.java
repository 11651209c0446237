/*
 * State reducer that discards whatever signup state it receives and returns a fresh SignupState
 * holding the shared Idle phase; one stateless INSTANCE serves every call.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdleStateReducer extends Lambda<SignupState> implements Function1<SignupState, SignupState> {
    public static final IdleStateReducer INSTANCE = new IdleStateReducer();

    public IdleStateReducer() {
        super(1);
    }

    public final SignupState invoke(SignupState signupState) {
        Intrinsics.checkNotNullParameter(signupState, "$this$setState");
        return new SignupState(PhoneInputState.Idle.instance);
    }
}
