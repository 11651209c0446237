/*
 * An immutable UI state that wraps one topic dialog state and delegates equality, hashing and its
 * string form to it. The inner states define no equals of their own, so two wrappers are equal
 * only when they hold the very same inner instance, such as the shared refreshing or idle
 * singleton.
 */
package app.click;

import dialog.MviState;

public final class TopicDialogUiState implements MviState {
    public TopicDialogUiState(PublishAllTopicDialogState publishAllTopicDialogState) {
        // Rejecting null here lets hashCode and toString use the state without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishAllTopicDialogState, "publishAllTopicDialogState");
        this.state = publishAllTopicDialogState;
    }

    @Override
    public String toString() {
        return "State(publishAllTopicDialogState=" + this.state + ")";
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopicDialogUiState) {
                TopicDialogUiState otherState = (TopicDialogUiState) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.state, otherState.state)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final PublishAllTopicDialogState state;
}
