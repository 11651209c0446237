/*
 * Wraps the state holder of the email reset screen as the MviState of SignResetEmailViewModel,
 * which creates it with the idle singleton. Equality and hashing delegate to the held state.
 */
package app.login.reset;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SignResetEmailStateWrapper implements MviState {

    // 当前状态
    public final SignResetEmailStateHolder state;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignResetEmailStateWrapper)) {
            return false;
        }
        SignResetEmailStateWrapper other = (SignResetEmailStateWrapper) o;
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
    @Override
    public String toString() {
        return "State(signResetEmailState=" + state + ")";
    }

    /**
     * The parameter accepts only the idle subtype, so every wrapper built here holds an idle
     * state. A null argument throws.
     */
    public SignResetEmailStateWrapper(SignResetEmailStateHolder.SignResetEmailIdleState signResetEmailState) {
        Intrinsics.checkNotNullParameter(signResetEmailState, "signResetEmailState");
        this.state = signResetEmailState;
    }
}
