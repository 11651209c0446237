/*
 * Value type naming a block of items added to the list: the start position and how many items
 * follow it. Equality and hash cover both fields, so two indexes with the same numbers match.
 */
package app.publish.pick;

public final class AppendIndex {
    public final int positionStart;
    public final int itemCount;

    public AppendIndex(int positionStart, int itemCount) {
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppendIndex)) {
            return false;
        }
        AppendIndex appendIndex = (AppendIndex) o;
        if (this.positionStart != appendIndex.positionStart) {
            return false;
        }
        return this.itemCount == appendIndex.itemCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the start plus the count; for start 2 and count 5 it is 67.
        return (this.positionStart * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        return "AppendIndex(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ")";
    }
}
