package app.topic.video;

import app.crypto.k_2;
import app.crypto.l_2;

/**
 * A reducer that discards the previous state and returns Loading. Any input that is not a
 * TopicViewState fails the cast.
 */
public final class ResetToLoadingReducer extends l_2 implements ll.l_2 {
    public static final ResetToLoadingReducer INSTANCE = new ResetToLoadingReducer();
    
    public ResetToLoadingReducer() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object state) {
        k_2.f((TopicViewState) state, "$this$setState");
        AllTopicState.Loading newState = AllTopicState.Loading.INSTANCE;
        k_2.f(newState, "allTopicState");
        return new TopicViewState(newState);
    }
}
