/*
 * An effect that reports a rose gain: increase is the amount added and total is the resulting
 * balance. It compares by both fields.
 */
package app.galsaza;

import dialog.MviEffect;

public final class GotRoses implements MviEffect {

    public final int increase;

    public final long total;

    public GotRoses(int increase, long total) {
        this.increase = increase;
        this.total = total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GotRoses)) {
            return false;
        }
        GotRoses gotRoses = (GotRoses) obj;
        if (this.increase != gotRoses.increase) {
            return false;
        }
        return this.total == gotRoses.total;
    }

    public final int hashCode() {
        // This folds the long the same way Long.hashCode does. For example, increase 5 and total
        // 105 gives 5*31 + 105 = 260.
        int i = this.increase * 31;
        long j = this.total;
        return i + (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return "GotRoses(increase=" + this.increase + ", total=" + this.total + ")";
    }
}
