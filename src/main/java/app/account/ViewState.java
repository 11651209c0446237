/*
 * Wraps the account screen's current AccountState as the view model's MVI state; equality and hash
 * follow the wrapped state.
 */
package app.account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class ViewState implements MviState {

    public final @NotNull AccountState state;

    /**
     * The parameter type is AccountState.Idle, so this constructor can only hold Idle even though
     * the field has the wider type AccountState.
     */
    public ViewState(@NotNull AccountState.Idle state) {
        Intrinsics.checkNotNullParameter(state, "myAccountState");
        this.state = state;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState other = (ViewState) obj;
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "State(myAccountState=" + this.state + ")";
    }
}
