/*
 * Wraps one list row as either a content value or the footer marker (null data, isFooter true),
 * with value equality so list diffing and removal can match rows. In the mask constructor, bit 1
 * replaces the given data with null and bit 2 replaces isFooter with false.
 */
package loadmore;

import kotlin.jvm.internal.Intrinsics;

public final class ItemData<Data> {

    public ItemData() {
        // Mask 3 sets both bits, so this gives null data and isFooter false.
        this(null, false, 3);
    }

    public Data data;

    public boolean isFooter;

    public ItemData(Data data, boolean isFooter, int mask) {
        // For example, submitItems passes mask 2 to keep the item and force isFooter false, and
        // passes mask 1 with true to build the footer.
        data = (mask & 1) != 0 ? null : data;
        isFooter = (mask & 2) != 0 ? false : isFooter;

        this.data = data;
        this.isFooter = isFooter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemData)) return false;
        final ItemData<Data> cast = (ItemData<Data>) other;
        // areEqual counts two nulls as equal, so every footer marker equals every other.
        if (!Intrinsics.areEqual(this.data, cast.data)) return false;
        if (this.isFooter != cast.isFooter) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        result = this.data == null ? 0 : this.data.hashCode();
        result = result * 31 + (this.isFooter ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ItemData(data=" + data + ", isFooter=" + isFooter + ")";
    }
}
