/*
 * State reducer that ignores the current TopicState apart from a null check and returns a new
 * TopicState wrapping an AppendedState for the captured AppendIndex.
 */
package app.topic.video2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppendStateReducer extends Lambda implements Function1 {
    public final AppendIndex appendIndex;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        Intrinsics.checkNotNullParameter((TopicState) state, "$this$setState");
        TopicLoadState.AppendedState appended = new TopicLoadState.AppendedState(this.appendIndex);
        return new TopicState(appended);
    }

    public AppendStateReducer(AppendIndex appendIndex) {
        // Arity 1 for the Kotlin Lambda base, matching the single state argument.
        super(1);
        this.appendIndex = appendIndex;
    }
}
