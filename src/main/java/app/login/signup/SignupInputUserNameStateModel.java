/*
 * Immutable MVI state for the username-input screen that wraps one SignupInputUserNameState.
 * Equality, hash and text form all derive from that wrapped value, so two models wrapping the same
 * state compare equal.
 */
package app.login.signup;

import kotlin.jvm.internal.Intrinsics;

import dialog.MviState;

public final class SignupInputUserNameStateModel implements MviState {
    public final SignupInputUserNameState signupInputUserNameState;

    /**
     * The parameter accepts only the Idle case, though the field is typed as the base state.
     */
    public SignupInputUserNameStateModel(SignupInputUserNameState.SignupInputUserNameIdle signupInputUserNameState) {
        Intrinsics.checkNotNullParameter(signupInputUserNameState, "signupInputUserNameState");
        this.signupInputUserNameState = signupInputUserNameState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignupInputUserNameStateModel)) {
            return false;
        }
        // Idle does not override equals, so this reduces to identity; every model built from
        // Idle.INSTANCE is equal to every other.
        return Intrinsics.areEqual(this.signupInputUserNameState, ((SignupInputUserNameStateModel) obj).signupInputUserNameState);
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal wrapped states give equal hashes, and the field cannot be null.
        return this.signupInputUserNameState.hashCode();
    }

    @Override
    public final String toString() {
        SignupInputUserNameState signupInputUserNameState = this.signupInputUserNameState;
        // The text reads "State(" rather than the class name, e.g.
        // State(signupInputUserNameState=<state>).
        StringBuilder sb = new StringBuilder("State(signupInputUserNameState=");
        sb.append(signupInputUserNameState);
        sb.append(")");
        return sb.toString();
    }
}
