/*
 * Stateless reducer that replaces any TopicState with one holding the shared CompleteState; with
 * no captured data it is exposed as a single INSTANCE.
 */
package app.topic.video2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStateReducer extends Lambda implements Function1 {
    public static final ResetStateReducer INSTANCE = new ResetStateReducer();

    public ResetStateReducer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // The incoming state must be non-null, but its contents are not used.
        Intrinsics.checkNotNullParameter((TopicState) state, "$this$setState");
        TopicLoadState.CompleteState completeState = TopicLoadState.CompleteState.instance;
        Intrinsics.checkNotNullParameter(completeState, "allTopicState");
        return new TopicState(completeState);
    }
}
