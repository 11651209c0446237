/*
 * Serializable, immutable section of a DescDetail, holding a title and a list of SubDetailItem
 * rows. Both constructors end in the one taking an Object, which sets the title and Kotlin's
 * shared empty list. Equality, hashing and the text form use both fields.
 */
package app.content.model;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SubDetail implements Serializable {

    private final List<SubDetailItem> subDetailItems;

    private final String title;

    public SubDetail(Object obj) {
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(emptyList, "subDetailItems");
        this.title = "";
        this.subDetailItems = emptyList;
    }

    /**
     * Passes null to the Object constructor.
     */
    public SubDetail() {
        this(null);
    }

    public final List<SubDetailItem> getSubDetailItems() {
        return this.subDetailItems;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubDetail)) {
            return false;
        }
        SubDetail subDetail = (SubDetail) other;
        if (!Intrinsics.areEqual(this.title, subDetail.title) || !Intrinsics.areEqual(this.subDetailItems, subDetail.subDetailItems)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title hash is multiplied by 31 and the item list hash is added, covering the same
        // two fields that equals compares.
        return this.subDetailItems.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "SubDetail(title=" + this.title + ", subDetailItems=" + this.subDetailItems + ")";
    }
}
