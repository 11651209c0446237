/*
 * Wraps a SignupInputCodeUiState as an MviState; the constructor accepts only the pending case,
 * and equality, hash and text form all come from the wrapped state.
 */
package app.signup.inputcode;

import dialog.MviState;

public final class PendingUiStateWrapper implements MviState {

    public final SignupInputCodeUiState state;

    public PendingUiStateWrapper(SignupInputCodeUiState.PendingUiState pendingUiState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingUiState, "signupInputCodeState");
        this.state = pendingUiState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingUiStateWrapper)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.state, ((PendingUiStateWrapper) obj).state);
    }

    @Override
    public int hashCode() {
        // PendingUiState has no equals of its own, so wrappers built from the shared INSTANCE are
        // equal and share one hash.
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return "State(signupInputCodeState=" + this.state + ")";
    }
}
