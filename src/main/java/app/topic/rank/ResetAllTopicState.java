/*
 * Stateless reducer shared as one INSTANCE; it drops the current all-topic state and replaces it
 * with IdleAllState.
 */
package app.topic.rank;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetAllTopicState extends Lambda<AllTopicViewState> implements Function1<AllTopicViewState, AllTopicViewState> {
    public static final ResetAllTopicState INSTANCE = new ResetAllTopicState();

    public ResetAllTopicState() {
        // Arity 1 for the Kotlin Lambda base: the function takes one receiver argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final AllTopicViewState invoke(AllTopicViewState setState) {
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        return new AllTopicViewState(AllTopicState.IdleAllState.INSTANCE);
    }
}
