/*
 * Intent sent by AdapterClickHandler when a category row's status icon is clicked in
 * UnselectedItems mode; equals, hashCode and toString depend only on the wrapped category.
 */
package app.cleaner;

import dialog.MVIIntent;

public final class SelectCategoryAction implements MVIIntent {

    public final JunkCategory item;

    public SelectCategoryAction(JunkCategory item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCategoryAction)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((SelectCategoryAction) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectCategory(item=" + this.item + ")";
    }
}
