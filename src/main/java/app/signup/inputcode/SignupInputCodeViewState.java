/*
 * Wraps a SignupInputCodeState (idle or loading) as an MviState; the constructor rejects null, and
 * equality, hash and text come from the wrapped state.
 */
package app.signup.inputcode;

import dialog.MviState;

public final class SignupInputCodeViewState implements MviState {

    public final SignupInputCodeState state;

    public SignupInputCodeViewState(SignupInputCodeState signupInputCodeState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signupInputCodeState, "signupInputCodeState");
        this.state = signupInputCodeState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignupInputCodeViewState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.state, ((SignupInputCodeViewState) obj).state);
    }

    @Override
    public int hashCode() {
        // Both state cases compare by identity, so two view states are equal exactly when they
        // hold the same state object.
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return "State(signupInputCodeState=" + this.state + ")";
    }
}
