/*
 * Screen state for the topic list that wraps a non-null AllTopicState and delegates equality to
 * it.
 */
package app.topic.video;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class TopicViewState implements MviState {
    public final AllTopicState allTopicState;
    
    public TopicViewState(AllTopicState allTopicState) {
        Intrinsics.checkNotNullParameter(allTopicState, "allTopicState");
        this.allTopicState = allTopicState;
    }
    
    public String toString() {
        return "State(allTopicState=" + this.allTopicState + ")";
    }
    
    public int hashCode() {
        return this.allTopicState.hashCode();
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TopicViewState)) {
            return false;
        } else {
            TopicViewState that = (TopicViewState) other;
            // Two states around Idle.INSTANCE are always equal, but two states holding separate
            // Append objects are not, even with equal indexes, because Append keeps Object
            // equality.
            return Intrinsics.areEqual(this.allTopicState, that.allTopicState);
        }
    }
}
