package app.topic.video;

import app.crypto.k_2;
import app.crypto.l_2;

/**
 * A reducer that replaces the previous state with an Append for the captured range. The old state
 * is not kept.
 */
public final class AppendReducer extends l_2 implements ll.l_2 {
    public final AppendIndex appendIndex;
    
    public AppendReducer(AppendIndex appendIndex) {
        super(1);
        this.appendIndex = appendIndex;
    }
    
    @Override
    public final Object invoke(Object state) {
        k_2.f((TopicViewState) state, "$this$setState");
        AllTopicState newState = new AllTopicState.Append(this.appendIndex);
        return new TopicViewState(newState);
    }
}
