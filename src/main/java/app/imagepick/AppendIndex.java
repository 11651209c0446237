/*
 * Immutable value describing a block of appended list items by its first position and its length,
 * with equality and hashing over both numbers.
 */
package app.imagepick;

public final class AppendIndex {
    public final int positionStart;
    public final int itemCount;

    @Override
    public final String toString() {
        return "AppendIndex(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ')';
    }

    public AppendIndex(int positionStart, int itemCount) {
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof AppendIndex)) {
            return false;
        }
        AppendIndex appendIndex = (AppendIndex) obj;
        if (this.positionStart != appendIndex.positionStart) {
            return false;
        }
        return this.itemCount == appendIndex.itemCount;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combine, e.g. start 2 and count 5 hash to 2*31+5 = 67.
        return (this.positionStart * 31) + this.itemCount;
    }
}
