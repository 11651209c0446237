/*
 * Immutable MVI state wrapping one LoginState; equality, hashing and toString all delegate to that
 * state.
 */
package login;

import dialog.MviState;

public final class LoginViewState implements MviState {
    public final LoginState loginState;

    public LoginViewState(LoginState loginState) {
        this.loginState = loginState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginViewState)) {
            return false;
        }
        LoginViewState other = (LoginViewState) o;
        // Equal wrapped states make equal view states, so a reduction that yields an equal
        // LoginState produces an equal LoginViewState.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(loginState, other.loginState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return loginState.hashCode();
    }

    @Override
    public final String toString() {
        // Prints with the label State rather than the class name.
        return "State(loginState=" + loginState + ")";
    }
}
