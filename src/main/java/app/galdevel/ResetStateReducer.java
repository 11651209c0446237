/*
 * State reducer that ignores the current TimelineState and returns a new Refreshed stamped with
 * the current time; UpdateFollowStateAction applies it after changing follow codes.
 */
package app.galdevel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetStateReducer extends Lambda<TimelineState> implements Function1<TimelineState, TimelineState> {
    public static final ResetStateReducer INSTANCE = new ResetStateReducer();

    public ResetStateReducer() {
        super(1);
    }

    @Override
    public TimelineState invoke(TimelineState $this$setState) {
        return new TimelineState.Refreshed(0);
    }
}
