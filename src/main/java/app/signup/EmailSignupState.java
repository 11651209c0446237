/*
 * Holds the whole sign-up screen state as one SignupInputEmailState value. The view model starts
 * it at Initial, and the state updaters replace it with Empty or DataPrepared. Equality, hashing
 * and text all delegate to that single field, so two states are equal exactly when their inner
 * states are equal.
 */
package app.signup;

import dialog.MviState;

public final class EmailSignupState implements MviState {
    public final SignupInputEmailState signupInputEmailState;

    public EmailSignupState(SignupInputEmailState signupInputEmailState) {
        this.signupInputEmailState = signupInputEmailState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailSignupState)) {
            return false;
        }
        EmailSignupState emailSignupState = (EmailSignupState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.signupInputEmailState, emailSignupState.signupInputEmailState);
    }

    @Override
    public final int hashCode() {
        return this.signupInputEmailState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(signupInputEmailState=" + this.signupInputEmailState + ")";
    }
}
