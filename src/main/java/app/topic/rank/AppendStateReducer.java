/*
 * Reducer applied as setState's receiver function; it ignores the incoming view state and returns
 * a fresh AppendedState for the AppendIndex given at construction.
 */
package app.topic.rank;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppendStateReducer extends Lambda<AllTopicViewState> implements Function1<AllTopicViewState, AllTopicViewState> {
    public final AppendIndex appendIndex;

    public AppendStateReducer(AppendIndex appendIndex) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.appendIndex = appendIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AllTopicViewState invoke(AllTopicViewState setState) {
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        return new AllTopicViewState(new AllTopicState.AppendedState(this.appendIndex));
    }
}
