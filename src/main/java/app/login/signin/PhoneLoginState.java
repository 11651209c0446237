/*
 * Immutable MVI state for the phone login screen that wraps a single sign-in input state. The view
 * model starts it at Idle, and equality follows the wrapped state.
 */
package app.login.signin;

import dialog.MviState;
import java.util.Objects;

public final class PhoneLoginState implements MviState {
    public final SignInInputState signInInputPhonePasswordState;

    public PhoneLoginState(
            SignInInputState signInInputPhonePasswordState
    ) {
        this.signInInputPhonePasswordState = signInInputPhonePasswordState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneLoginState)) return false;
        PhoneLoginState phoneLoginState = (PhoneLoginState) other;
        // Two states are equal exactly when their wrapped input states are equal, for example both
        // holding the Idle singleton.
        if (!Objects.equals(signInInputPhonePasswordState, phoneLoginState.signInInputPhonePasswordState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null wrapped state, since hashCode is called on it directly.
        return signInInputPhonePasswordState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(signInInputPhonePasswordState=" + signInInputPhonePasswordState + ")";
    }
}
