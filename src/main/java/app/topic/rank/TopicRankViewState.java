/*
 * Immutable wrapper around one TopicRankState, used as the tab-list view state.
 */
package app.topic.rank;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class TopicRankViewState implements MviState {
    public final TopicRankState topicRankState;

    public TopicRankViewState(TopicRankState topicRankState) {
        Intrinsics.checkNotNullParameter(topicRankState, "topicRankState");
        this.topicRankState = topicRankState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicRankViewState)) {
            return false;
        }
        // Equality follows the wrapped state. LoadingState matches only its single instance, and
        // LoadedState defines no equals, so two loaded states with equal lists still count as
        // different.
        return Intrinsics.areEqual(this.topicRankState, ((TopicRankViewState) obj).topicRankState);
    }

    @Override
    public final int hashCode() {
        return this.topicRankState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(topicRankState=" + this.topicRankState + ")";
    }
}
