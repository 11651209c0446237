/*
 * Immutable pair of a start position and an item count, with field-wise equality and a hash that
 * combines both numbers.
 */
package app.topic.video2;

import json.JsonBuilder;

public final class AppendIndex {

    public final int positionStart;
    public final int itemCount;

    @Override
    public final String toString() {
        return JsonBuilder.concat("AppendIndex(positionStart=", positionStart, ", itemCount=", itemCount, ")");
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
        if (!(obj instanceof AppendIndex)) {
            return false;
        }
        AppendIndex other = (AppendIndex) obj;
        // Two instances are equal only when both numbers match.
        return this.positionStart == other.positionStart && this.itemCount == other.itemCount;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier mix; for example, start 2 and count 3 give 2*31+3 = 65.
        return (this.positionStart * 31) + this.itemCount;
    }
}
