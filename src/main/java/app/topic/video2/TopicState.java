/*
 * Screen state that wraps one non-null TopicLoadState and delegates equality and hashing to it.
 */
package app.topic.video2;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class TopicState implements MviState {

    public final TopicLoadState state;

    public TopicState(TopicLoadState allTopicState) {
        Intrinsics.checkNotNullParameter(allTopicState, "allTopicState");
        this.state = allTopicState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicState)) {
            return false;
        }
        TopicState other = (TopicState) obj;
        // Equality is only as fine as the wrapped state's: two TopicStates holding different
        // AppendedState objects are unequal even when their AppendIndex values match.
        return Intrinsics.areEqual(this.state, other.state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "State(allTopicState=" + this.state + ")";
    }
}
