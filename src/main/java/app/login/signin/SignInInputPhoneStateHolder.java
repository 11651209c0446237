/*
 * Wraps one SignInInputPhoneState as the MviState that SignInFragment.render checks for,
 * delegating equality, hashing and printing to the wrapped state.
 */
package app.login.signin;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class SignInInputPhoneStateHolder implements MviState {
    public final SignInInputPhoneState signInInputPhoneState;

    /**
     * Null is rejected here, which is why render can read the inner state without a null check.
     */
    public SignInInputPhoneStateHolder(SignInInputPhoneState signInInputPhoneState) {
        Intrinsics.checkNotNullParameter(signInInputPhoneState, "signInInputPhoneState");
        this.signInInputPhoneState = signInInputPhoneState;
    }

    @Override
    public final String toString() {
        return "State(signInInputPhoneState=" + this.signInInputPhoneState + ')';
    }

    @Override
    public final int hashCode() {
        return this.signInInputPhoneState.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SignInInputPhoneStateHolder)) {
            return false;
        } else {
            SignInInputPhoneStateHolder that = (SignInInputPhoneStateHolder) other;
            return Intrinsics.areEqual(this.signInInputPhoneState, that.signInInputPhoneState);
        }
    }
}
