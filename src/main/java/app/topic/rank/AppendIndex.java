/*
 * Value object for a block of list rows: itemCount rows starting at positionStart, compared and
 * hashed by both fields.
 */
package app.topic.rank;

public final class AppendIndex {
    public final int itemCount;
    public final int positionStart;

    /**
     * Arguments come in the order (positionStart, itemCount), which is the reverse of the field
     * declaration order.
     */
    public AppendIndex(int positionStart, int itemCount) {
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppendIndex)) {
            return false;
        }
        AppendIndex appendIndex = (AppendIndex) obj;
        return this.positionStart == appendIndex.positionStart && this.itemCount == appendIndex.itemCount;
    }

    @Override
    public final int hashCode() {
        // For example, positionStart 10 and itemCount 5 hash to 10 * 31 + 5 = 315.
        return (this.positionStart * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        return "AppendIndex(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ")";
    }
}
