/*
 * Screen state for ResetInputCodeViewModel, wrapping one ResetCodeState. createInitialState builds
 * it around the singleton variant, and equality and hash delegate to that wrapped value.
 */
package app.login.resetcode;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class ResetInputCodeState implements MviState {

    public final ResetCodeState signResetInputCodeState;

    /**
     * The parameter type admits only the SignResetInputCodeState variant, and a null argument
     * throws.
     */
    public ResetInputCodeState(ResetCodeState.SignResetInputCodeState signResetInputCodeState) {
        Intrinsics.checkNotNullParameter(signResetInputCodeState, "signResetInputCodeState");
        this.signResetInputCodeState = signResetInputCodeState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetInputCodeState) || !Intrinsics.areEqual(this.signResetInputCodeState, ((ResetInputCodeState) other).signResetInputCodeState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.signResetInputCodeState.hashCode();
    }

    public final String toString() {
        return "State(signResetInputCodeState=" + this.signResetInputCodeState + ")";
    }
}
