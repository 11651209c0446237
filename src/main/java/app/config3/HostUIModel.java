/*
 * Bundles an optional remarks string with a required list of home tab items, exposed as public
 * final fields with value-based equals, hashCode and toString.
 */
package app.config3;

import home.tab.HomeTabItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class HostUIModel {
    public final String remarks;
    public final List<HomeTabItem> homeTabItems;

    public HostUIModel(String remarks, ArrayList<HomeTabItem> homeTabItems) {
        // A null list is rejected here with an exception before any field is set, while remarks
        // may be null. The list is stored as passed rather than copied, so later changes to the
        // caller's list show through this model.
        Intrinsics.checkNotNullParameter(homeTabItems, "homeTabItems");
        this.remarks = remarks;
        this.homeTabItems = homeTabItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HostUIModel)) return false;
        HostUIModel that = (HostUIModel) obj;
        if (!Intrinsics.areEqual(this.remarks, that.remarks)) return false;
        if (!Intrinsics.areEqual(this.homeTabItems, that.homeTabItems)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.homeTabItems.hashCode() + ((this.remarks == null ? 0 : this.remarks.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        String remarksValue = this.remarks;
        List<HomeTabItem> items = this.homeTabItems;

        StringBuilder sb = new StringBuilder();
        sb.append("HostUIModel(remarks=");
        sb.append(remarksValue);
        sb.append(", homeTabItems=");
        sb.append(items);
        sb.append(")");

        return sb.toString();
    }
}
