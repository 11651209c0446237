/*
 * Wraps the dialog state with value equality, so two UI states that hold the same state compare
 * equal and hash alike.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class TaskCompleteUiState implements MviState {

    public final TaskCompleteDialogState state;

    /**
     * Only a DefaultState is accepted and the field is final, so state is always a DefaultState.
     */
    public TaskCompleteUiState(TaskCompleteDialogState.DefaultState defaultState) {
        Intrinsics.checkNotNullParameter(defaultState, "taskCompleteDialogStateState");
        this.state = defaultState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TaskCompleteUiState)) return false;
        // areEqual handles null, although the constructor already rejects a null state.
        return Intrinsics.areEqual(state, ((TaskCompleteUiState) other).state);
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "State(taskCompleteDialogStateState=" + state + ")";
    }
}
