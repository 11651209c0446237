/*
 * Immutable sign-in screen state holding one non-null SignUpState, with equality, hash and string
 * form delegating to it. Initial and Empty match only themselves, while DataPrepared states match
 * when their page models are equal.
 */
package login2;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class SignInEmailState implements MviState {
    public final SignUpState signInInputEmailState;

    public SignInEmailState(SignUpState signInInputEmailState) {
        // Rejecting null here is what lets hashCode call the field's hashCode without a check.
        Intrinsics.checkNotNullParameter(signInInputEmailState, "signInInputEmailState");
        this.signInInputEmailState = signInInputEmailState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInEmailState)) {
            return false;
        }
        SignInEmailState other = (SignInEmailState) o;
        if (!Intrinsics.areEqual(signInInputEmailState, other.signInInputEmailState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return signInInputEmailState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(signInInputEmailState=" + signInInputEmailState + ")";
    }
}
