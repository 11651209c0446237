/*
 * Screen state the view model holds for the password step, wrapping a PasswordState. Equality and
 * hashing depend only on that state, so two wrappers of Initial compare equal.
 */
package app.login.signup;

import dialog.MviState;

public final class PasswordUiState implements MviState {

    public final PasswordState passwordState;

    /**
     * The parameter type allows only Initial, so this constructor cannot build any other state.
     */
    public PasswordUiState(PasswordState.Initial signupInputPasswordState) {
        this.passwordState = signupInputPasswordState;
    }

    @Override
    public final String toString() {
        return "State(signupInputPasswordState=" + this.passwordState + ")";
    }

    @Override
    public final int hashCode() {
        return this.passwordState.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordUiState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.passwordState, ((PasswordUiState) obj).passwordState);
    }
}
