/*
 * Intent dispatched by AdapterClickHandler when a category row's root view is clicked, carrying
 * that category; equals, hashCode and toString depend only on the wrapped category, so actions for
 * equal categories compare equal.
 */
package app.cleaner;

import dialog.MVIIntent;

public final class CollapseAction implements MVIIntent {

    public final JunkCategory item;

    public CollapseAction(JunkCategory item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollapseAction)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((CollapseAction) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Collapse(item=" + this.item + ")";
    }
}
