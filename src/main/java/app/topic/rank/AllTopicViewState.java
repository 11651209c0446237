package app.topic.rank;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable view-state wrapper around one AllTopicState; TopicRankViewModel starts with it, and
 * the all-topic reducers return it.
 */
public final class AllTopicViewState implements MviState {
    public final AllTopicState allTopicState;

    public AllTopicViewState(AllTopicState allTopicState) {
        Intrinsics.checkNotNullParameter(allTopicState, "allTopicState");
        this.allTopicState = allTopicState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllTopicViewState)) {
            return false;
        }
        // Equality is delegated to the wrapped state. The two singleton states compare by
        // identity, and AppendedState defines no equals, so two appended states with equal indexes
        // still count as different.
        return Intrinsics.areEqual(this.allTopicState, ((AllTopicViewState) obj).allTopicState);
    }

    @Override
    public final int hashCode() {
        return this.allTopicState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(allTopicState=" + this.allTopicState + ")";
    }
}
