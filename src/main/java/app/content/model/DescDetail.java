/*
 * Serializable, immutable description block holding a title and a list of SubDetail sections. The
 * no-argument constructor is the only one, and it fixes both fields, using Kotlin's shared empty
 * list. Equality, hashing and the text form all use the title and the list.
 */
package app.content.model;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DescDetail implements Serializable {

    private final List<SubDetail> subDetails;

    private final String title;

    /**
     * Both fields are set here and nowhere else, so every instance has the same title and the same
     * shared empty list.
     */
    public DescDetail() {
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(emptyList, "subDetails");
        this.title = "";
        this.subDetails = emptyList;
    }

    public final List<SubDetail> getSubDetails() {
        return this.subDetails;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DescDetail)) {
            return false;
        }
        DescDetail descDetail = (DescDetail) other;
        if (!Intrinsics.areEqual(this.title, descDetail.title) || !Intrinsics.areEqual(this.subDetails, descDetail.subDetails)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title hash is multiplied by 31 and the list hash is added; for example, a title hash
        // of 2 with an empty list, whose hash is 1, gives 63.
        return this.subDetails.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "DescDetail(title=" + this.title + ", subDetails=" + this.subDetails + ")";
    }
}
