/*
 * Intent sent by AdapterClickHandler when an item row's status icon is clicked in UnselectedItems
 * mode; equals, hashCode and toString depend only on the wrapped item.
 */
package app.cleaner;

import dialog.MVIIntent;

public final class SelectItemAction implements MVIIntent {

    public final JunkItem item;

    public SelectItemAction(JunkItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectItemAction)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((SelectItemAction) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectItem(item=" + this.item + ")";
    }
}
