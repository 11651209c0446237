/*
 * State transformer that ignores the current TopicViewState and returns a new one in the Append
 * state for the stored index.
 */
package app.topic.video;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppendReducer extends Lambda implements kotlin.jvm.functions.Function1 {
    public final AppendIndex appendIndex;
    
    public AppendReducer(AppendIndex appendIndex) {
        super(1);
        this.appendIndex = appendIndex;
    }
    
    @Override
    public final Object invoke(Object state) {
        // Throws if the state is null, and the cast throws if it is not a TopicViewState.
        Intrinsics.checkNotNullParameter((TopicViewState) state, "$this$setState");
        AllTopicState newState = new AllTopicState.Append(this.appendIndex);
        return new TopicViewState(newState);
    }
}
