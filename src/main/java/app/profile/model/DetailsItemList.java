/*
 * Pairs a list of detail items with a page number as one value; two instances are equal when the
 * lists are equal element by element and the pages match.
 */
package app.profile.model;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public final class DetailsItemList {
    public final List<DetailsItem> list;
    public final int page;

    public DetailsItemList(@NonNull List<DetailsItem> list, int page) {
        // The null list is rejected here so that hashCode can call list.hashCode() without a
        // guard.
        if (list == null) {
            throw new NullPointerException();
        }
        // The list is stored by reference, so later changes to it change this object's equality
        // and hash.
        this.list = list;
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailsItemList)) {
            return false;
        }
        DetailsItemList other = (DetailsItemList) o;
        if (!Objects.equals(list, other.list)) {
            return false;
        }
        return page == other.page;
    }

    @Override
    public final int hashCode() {
        return list.hashCode() * 31 + page;
    }

    @Override
    public final String toString() {
        return "DetailsItemList(list=" + list + ", page=" + page + ")";
    }
}
