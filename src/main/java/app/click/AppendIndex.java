/*
 * An immutable value pairing a start position with an item count. Equality and hashing cover both
 * fields. It is the payload carried by the append state of the topic dialog.
 */
package app.click;

import json.JsonBuilder;

public final class AppendIndex {
    public final int positionStart;
    public final int itemCount;

    @Override
    public String toString() {
        return JsonBuilder.concat("AppendIndex(positionStart=", this.positionStart, ", itemCount=", this.itemCount, ")");
    }

    public AppendIndex(int positionStart, int itemCount) {
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppendIndex)) {
            return false;
        } else {
            AppendIndex appendIndex = (AppendIndex) other;
            if (this.positionStart != appendIndex.positionStart) {
                return false;
            } else {
                return this.itemCount == appendIndex.itemCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier, so (2, 5) hashes to 2*31+5 = 67.
        // Because equals compares the same two fields, equal instances always hash alike.
        return this.positionStart * 31 + this.itemCount;
    }
}
