/*
 * Immutable launch view state wrapping one non-null LaunchState, with equality, hash and string
 * form all delegating to it. Two states therefore match when their LaunchState values match: by
 * identity for Initial and by both flags for DataPrepared.
 */
package launch;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchViewState implements MviState {
    public final LaunchState launchState;

    public LaunchViewState(LaunchState launchState) {
        // A null state throws here, which lets hashCode call launchState.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(launchState, "launchState");
        this.launchState = launchState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LaunchViewState)) {
            return false;
        }
        LaunchViewState other = (LaunchViewState) o;
        if (!Intrinsics.areEqual(launchState, other.launchState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return launchState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(launchState=" + launchState + ")";
    }
}
