/*
 * Screen states wrapped by VideoPickViewState: Idle is the initial state, Empty comes from
 * ResetStateReducer, and Appended, from AppendReducer, carries the range of newly added items.
 */
package app.publish.pick;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public abstract class VideoPickState implements MviState {

    public static final class Empty extends VideoPickState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Idle extends VideoPickState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Appended extends VideoPickState {
        public final AppendIndex appendIndex;

        public Appended(AppendIndex appendIndex) {
            Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
            this.appendIndex = appendIndex;
        }
    }
}
