/*
 * Wraps the CountryCodeDataState of the phone-entry screen as an MviState; SignInPhoneViewModel
 * starts it at CountryCodeInitial. Two wrappers are equal, and hash alike, exactly when their
 * inner states are.
 */
package app.login.reset;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * 登录 输入手机号码 UI State
 */
public final class SignInPhoneCodeState implements MviState {

    public final CountryCodeDataState state;

    public SignInPhoneCodeState(CountryCodeDataState signInInputPhoneCodeState) {
        // A null inner state throws, so hashCode and toString can rely on the field being set.
        Intrinsics.checkNotNullParameter(signInInputPhoneCodeState, "signInInputPhoneCodeState");
        state = signInInputPhoneCodeState;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInPhoneCodeState)) {
            return false;
        }
        SignInPhoneCodeState other = (SignInPhoneCodeState) o;
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @NotNull
    public String toString() {
        return "State(signInInputPhoneCodeState=" + state + ")";
    }
}
