/*
 * Immutable screen state holding the remaining times for the current round and the list of coin
 * amounts for the selected entries. The list must be non-null and is stored as given. Equality
 * compares both fields.
 */
package app.treasure.open;

import java.util.List;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class State implements MviState {
    public final List<Integer> coinsGot;
    public final int remainTimes;

    public State(int remainTimes, List<Integer> coinsGot) {
        Intrinsics.checkNotNullParameter(coinsGot, "coinsGot");
        this.remainTimes = remainTimes;
        this.coinsGot = coinsGot;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            if (!(this.remainTimes == state.remainTimes && Intrinsics.areEqual(this.coinsGot, state.coinsGot))) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // For example, remainTimes 2 with a list hash of 7 gives 2 * 31 + 7 = 69.
        return this.coinsGot.hashCode() + (this.remainTimes * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("State(remainTimes=");
        sb.append(this.remainTimes);
        sb.append(", coinsGot=");
        sb.append(this.coinsGot);
        sb.append(')');
        return sb.toString();
    }
}
