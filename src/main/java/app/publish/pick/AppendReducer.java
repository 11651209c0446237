/*
 * Reducer passed to setState when items are appended; it ignores the current view state and
 * returns a new one holding Appended with the given index.
 */
package app.publish.pick;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AppendReducer extends Lambda implements Function1 {
    public final AppendIndex appendIndex;

    public AppendReducer(AppendIndex appendIndex) {
        super(1);
        this.appendIndex = appendIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is only null-checked, and nothing from the old state carries over.
        Intrinsics.checkNotNullParameter((VideoPickViewState) obj, "$this$setState");
        VideoPickState videoPickState = new VideoPickState.Appended(appendIndex);
        return new VideoPickViewState(videoPickState);
    }
}
