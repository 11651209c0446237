/*
 * State reducer singleton that discards the current sign-in state and replaces it with
 * SignUpState.Empty. Because Empty is itself a singleton, repeated resets produce equal states.
 */
package login2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetEmailStateLambda extends Lambda<SignInEmailState> implements Function1<SignInEmailState, SignInEmailState> {

    public static final ResetEmailStateLambda INSTANCE = new ResetEmailStateLambda();

    public ResetEmailStateLambda() {
        super(1);
    }

    @Override
    public final SignInEmailState invoke(SignInEmailState signInEmailState) {
        Intrinsics.checkNotNullParameter(signInEmailState, "$this$setState");
        return new SignInEmailState(SignUpState.Empty.INSTANCE);
    }
}
