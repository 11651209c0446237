/*
 * Value describing a run of rows added to the list, as a start position and a count, with value
 * equality.
 */
package app.topic.video;

public final class AppendIndex {
    public final int positionStart;
    public final int itemCount;
    
    public AppendIndex(int positionStart, int itemCount) {
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
    
    public String toString() {
        return "AppendIndex(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ")";
    }
    
    public int hashCode() {
        // Integer.hashCode returns the value itself, so positionStart 3 with itemCount 5 hashes to
        // 3 * 31 + 5 = 98.
        int result = Integer.hashCode(this.positionStart);
        return result * 31 + Integer.hashCode(this.itemCount);
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppendIndex)) {
            return false;
        } else {
            AppendIndex that = (AppendIndex) other;
            if (this.positionStart != that.positionStart) {
                return false;
            } else {
                return this.itemCount == that.itemCount;
            }
        }
    }
}
