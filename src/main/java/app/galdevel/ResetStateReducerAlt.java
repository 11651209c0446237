/*
 * Same reducer as ResetStateReducer: it discards the incoming state and returns a new Refreshed
 * holding the current time. UpdateLikedStateAction applies it after changing like data.
 */
package app.galdevel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetStateReducerAlt extends Lambda<TimelineState> implements Function1<TimelineState, TimelineState> {
    public static final ResetStateReducerAlt INSTANCE = new ResetStateReducerAlt();

    public ResetStateReducerAlt() {
        super(1);
    }

    @Override
    public TimelineState invoke(TimelineState $this$setState) {
        return new TimelineState.Refreshed(0);
    }
}
