/*
 * Immutable screen state for phone signup, holding one non-null PhoneInputState. The view model
 * starts it at Initial, and reducers swap in new instances. Equality, hash and toString all
 * delegate to the wrapped phase, so two states holding equal phases are equal.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class SignupState implements MviState {
    public final PhoneInputState signupInputPhoneState;

    public SignupState(PhoneInputState signupInputPhoneState) {
        Intrinsics.checkNotNullParameter(signupInputPhoneState, "signupInputPhoneState");
        this.signupInputPhoneState = signupInputPhoneState;
    }

    public int hashCode() {
        return this.signupInputPhoneState.hashCode();
    }

    public String toString() {
        return "State(signupInputPhoneState=" + this.signupInputPhoneState + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SignupState) && Intrinsics.areEqual(this.signupInputPhoneState, ((SignupState) obj).signupInputPhoneState);
    }
}
