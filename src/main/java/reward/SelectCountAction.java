/*
 * Intent choosing the count at an index; the index alone decides equality and is itself the
 * hashCode, so index 2 hashes to 2.
 */
package reward;

import dialog.MVIIntent;

public final class SelectCountAction implements MVIIntent {
    public final int index;

    public SelectCountAction(int index) {
        this.index = index;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCountAction)) {
            return false;
        }
        return this.index == ((SelectCountAction) obj).index;
    }

    public int hashCode() {
        return this.index;
    }

    public String toString() {
        return "SelectCount(index=" + this.index + ")";
    }
}
