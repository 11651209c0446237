/*
 * Wraps the current sign-reset step as the MVI state of the password reset screen; equality, hash
 * and text all come from that one step.
 */
package app.login.reset;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class ResetPasswordState implements MviState {
    public final SignResetState signResetInputPasswordState;

    public String toString() {
        SignResetState state = this.signResetInputPasswordState;
        // The printed label is State rather than the class name.
        return "State(signResetInputPasswordState=" + state + ")";
    }

    public int hashCode() {
        return this.signResetInputPasswordState.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResetPasswordState)) {
            return false;
        } else {
            ResetPasswordState that = (ResetPasswordState) other;
            return Intrinsics.areEqual(this.signResetInputPasswordState, that.signResetInputPasswordState);
        }
    }

    /**
     * Accepts only InputPasswordState, so the wrapped step is always of that type; a null argument
     * fails the Kotlin null check.
     */
    public ResetPasswordState(SignResetState.InputPasswordState signResetInputPasswordState) {
        Intrinsics.checkNotNullParameter(signResetInputPasswordState, "signResetInputPasswordState");
        this.signResetInputPasswordState = signResetInputPasswordState;
    }
}
