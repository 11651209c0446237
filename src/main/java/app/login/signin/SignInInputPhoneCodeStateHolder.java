/*
 * Wraps a single SignInInputPhoneCodeState so it can be delivered as an MviState, with equality,
 * hashing and printing all delegating to the wrapped state.
 */
package app.login.signin;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class SignInInputPhoneCodeStateHolder implements MviState {
    public final SignInInputPhoneCodeState signInInputPhoneCodeState;

    /**
     * Null is rejected at construction, so the field is never null and hashCode can read it
     * directly.
     */
    public SignInInputPhoneCodeStateHolder(SignInInputPhoneCodeState signInInputPhoneCodeState) {
        Intrinsics.checkNotNullParameter(signInInputPhoneCodeState, "signInInputPhoneCodeState");
        this.signInInputPhoneCodeState = signInInputPhoneCodeState;
    }

    @Override
    public final String toString() {
        return "State(signInInputPhoneCodeState=" + this.signInInputPhoneCodeState + ')';
    }

    @Override
    public final int hashCode() {
        // Returns the wrapped state's hash, so holders around equal states hash and compare equal.
        return this.signInInputPhoneCodeState.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SignInInputPhoneCodeStateHolder)) {
            return false;
        } else {
            SignInInputPhoneCodeStateHolder that = (SignInInputPhoneCodeStateHolder) other;
            return Intrinsics.areEqual(this.signInInputPhoneCodeState, that.signInInputPhoneCodeState);
        }
    }
}
