/*
 * Stateless reducer, shared through INSTANCE, that discards the current TopicViewState and returns
 * a new one in the Loading state.
 */
package app.topic.video;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetToLoadingReducer extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ResetToLoadingReducer INSTANCE = new ResetToLoadingReducer();
    
    public ResetToLoadingReducer() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object state) {
        // Only checks that the input is non-null and of the right type; nothing from it is carried
        // over.
        Intrinsics.checkNotNullParameter((TopicViewState) state, "$this$setState");
        AllTopicState.Loading newState = AllTopicState.Loading.INSTANCE;
        Intrinsics.checkNotNullParameter(newState, "allTopicState");
        return new TopicViewState(newState);
    }
}
