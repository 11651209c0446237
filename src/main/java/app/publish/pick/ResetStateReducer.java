/*
 * Singleton reducer for setState that discards the current view state and returns one holding the
 * Empty state.
 */
package app.publish.pick;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ResetStateReducer extends Lambda implements Function1 {
    /**
     * It has no fields, so one shared instance serves every reset.
     */
    public static final ResetStateReducer INSTANCE = new ResetStateReducer();
    public ResetStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((VideoPickViewState) obj, "$this$setState");
        VideoPickState videoPickState = VideoPickState.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(videoPickState, "videoPickState");
        return new VideoPickViewState(videoPickState);
    }
}
