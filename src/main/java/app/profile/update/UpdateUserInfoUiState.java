/*
 * Single-field wrapper that holds the current UpdateUserInfoState as the view model's MviState.
 * Equality and hashing delegate to the wrapped state, so wrappers around GenderSuccess(2) and
 * another GenderSuccess(2) compare equal.
 */
package app.profile.update;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserInfoUiState implements MviState {
    public final UpdateUserInfoState state;

    public UpdateUserInfoUiState(UpdateUserInfoState updateUserInfoState) {
        // Null is rejected, which lets hashCode call state.hashCode without a check.
        Intrinsics.checkNotNullParameter(updateUserInfoState, "updateUserInfoState");
        this.state = updateUserInfoState;
    }

    @Override
    public final String toString() {
        return "State(updateUserInfoState=" + this.state + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateUserInfoUiState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((UpdateUserInfoUiState) obj).state)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
