/*
 * Screen state for the name update, wrapping one non-null result. Equality and hashing delegate to
 * that result, so two states holding equal results compare equal.
 */
package app.profile.updatename;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateNameViewState implements MviState {
    public final UpdateNameResult updateUserNameState;

    public UpdateNameViewState(final UpdateNameResult updateUserNameState) { super();
        // Null is rejected, so hashCode and equals can use the result directly.
        Intrinsics.checkNotNullParameter(updateUserNameState, "updateUserNameState");
        this.updateUserNameState = updateUserNameState;}

    @Override()
    public final int hashCode() {
        return this.updateUserNameState.hashCode();
    }

    @Override()
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateNameViewState)) return false;
        final UpdateNameViewState other = ((UpdateNameViewState) o);
        if (!Intrinsics.areEqual(this.updateUserNameState, other.updateUserNameState)) return false;
        return true;
    }

    @Override()
    public final String toString() {
        // Prints as State(...) rather than the class name.
        return "State(updateUserNameState=" + this.updateUserNameState + ")";
    }

}
