/*
 * Screen state that wraps the current UpdateUserBioState; UpdateUserBioViewModel starts from one
 * wrapping UpdateUserBioIdle. Equality and hashing delegate to the wrapped state, so two view
 * states are equal exactly when their inner states are.
 */
package profile.update.bio;

import kotlin.jvm.internal.Intrinsics;

import dialog.MviState;

public final class UpdateBioViewState implements MviState {

    public final UpdateUserBioState updateUserBioState;

    public UpdateBioViewState(UpdateUserBioState updateUserBioState) {
        // Null is rejected so hashCode can dereference the inner state.
        Intrinsics.checkNotNullParameter(updateUserBioState, "updateUserBioState");
        this.updateUserBioState = updateUserBioState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBioViewState)) {
            return false;
        }
        UpdateBioViewState updateBioViewState = (UpdateBioViewState) obj;
        if (!Intrinsics.areEqual(this.updateUserBioState, updateBioViewState.updateUserBioState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.updateUserBioState.hashCode();
    }

    @Override
    public String toString() {
        // Output is State(updateUserBioState=...), using the inner state's toString; the Idle
        // singleton has no override, so it prints in Object's default form.
        UpdateUserBioState updateUserBioState = this.updateUserBioState;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("State(updateUserBioState=");
        sb2.append(updateUserBioState);
        sb2.append(")");
        return sb2.toString();
    }
}
