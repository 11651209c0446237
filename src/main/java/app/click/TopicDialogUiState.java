package app.click;

import dialog.MviState;

/**
 * Wraps one dialog state. equals and hashCode are derived from state alone, so two wrappers of the
 * same singleton state compare equal and hash alike.
 */
public final class TopicDialogUiState implements MviState {
    public TopicDialogUiState(PublishAllTopicDialogState publishAllTopicDialogState) {
        ml.k_2.f(publishAllTopicDialogState, "publishAllTopicDialogState");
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
                if (ml.k_2.a(this.state, otherState.state)) {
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
