/*
 * Holds the immutable state of one home tab: an icon resource or URL, a link, a name, dark-mode
 * and selected flags, an optional badge and an optional refreshing flag. There are three ways to
 * build an item: the full constructor, a mask constructor that swaps chosen arguments for
 * defaults, and the static copy, which keeps chosen fields from an existing item. equals and
 * hashCode use the same eight fields, so items with equal fields hash alike.
 */
package home.tab;

import am.OutlineHelpers;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabItem {

   public final int iconRes;
   public final String iconUrl;
   public final String link;
   public final String name;
   public final boolean darkMode;
   public final boolean selected;
   public final Integer badge;
   public final Boolean refreshing;

    /**
     * iconUrl, link and name are passed with their names to OutlineHelpers.checkNotNullParameters
     * before any field is set; badge and refreshing may be null.
     */
    public HomeTabItem(@DrawableRes int iconRes, String iconUrl, String link, String name, boolean darkMode, boolean selected, Integer badge, Boolean refreshing) {
        OutlineHelpers.checkNotNullParameters(iconUrl, "iconUrl", link, "link", name, "name");
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
        this.link = link;
        this.name = name;
        this.darkMode = darkMode;
        this.selected = selected;
        this.badge = badge;
        this.refreshing = refreshing;
    }

    // Each set bit in mask selects the default value for that argument
    public HomeTabItem(int iconRes, String iconUrl, String link, String name, boolean darkMode, boolean selected, int mask) {
        // Bit 1 gives iconRes 0, bits 2, 4 and 8 give "" for iconUrl, link and name, bit 16 gives
        // darkMode true, bit 32 gives selected false, and bit 128 gives refreshing FALSE. badge is
        // always null here, and refreshing is null whenever bit 128 is clear. For example, mask 6
        // keeps iconRes, name, darkMode and selected but blanks iconUrl and link.
        this((mask & 1) != 0 ? 0 : iconRes, (mask & 2) != 0 ? "" : iconUrl, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? true : darkMode, (mask & 32) != 0 ? false : selected, null, (mask & 128) != 0 ? Boolean.FALSE : null);
    }

    public HomeTabItem() {
        // Mask 255 sets every bit, so the nulls passed here are replaced by "". The result has
        // iconRes 0, dark mode on, not selected, no badge and refreshing FALSE.
        this(0, null, null, null, false, false, 255);
    }

    // Each set bit in mask keeps the value of the given item for that field
    public static HomeTabItem copy(HomeTabItem homeTabItem, boolean darkMode, boolean selected, Integer badge, Boolean refreshing, int mask) {
        int iconRes = (mask & 1) != 0 ? homeTabItem.iconRes : 0;
        String iconUrl = (mask & 2) != 0 ? homeTabItem.iconUrl : null;
        String link = (mask & 4) != 0 ? homeTabItem.link : null;
        String name = (mask & 8) != 0 ? homeTabItem.name : null;
        boolean newDarkMode = (mask & 16) != 0 ? homeTabItem.darkMode : darkMode;
        boolean newSelected = (mask & 32) != 0 ? homeTabItem.selected : selected;
        Integer newBadge = (mask & 64) != 0 ? homeTabItem.badge : badge;
        Boolean newRefreshing = (mask & 128) != 0 ? homeTabItem.refreshing : refreshing;
        homeTabItem.getClass();
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(name, "name");
        return new HomeTabItem(iconRes, iconUrl, link, name, newDarkMode, newSelected, newBadge, newRefreshing);
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 and adds each field in declaration order, with booleans counting as 1
        // or 0; iconUrl, link and name are dereferenced directly, so they must be non-null.
        int result = ((((((((((this.iconRes * 31) + this.iconUrl.hashCode()) * 31) + this.link.hashCode()) * 31) + this.name.hashCode()) * 31) + (this.darkMode ? 1 : 0)) * 31) + (this.selected ? 1 : 0)) * 31;
        // badge and refreshing may be null, and each adds 0 in that case.
        result = (result + (this.badge == null ? 0 : this.badge.hashCode())) * 31;
        return result + (this.refreshing != null ? this.refreshing.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int iconRes = this.iconRes;
        String iconUrl = this.iconUrl;
        String link = this.link;
        String name = this.name;
        boolean darkMode = this.darkMode;
        boolean selected = this.selected;
        Integer badge = this.badge;
        Boolean refreshing = this.refreshing;
        StringBuilder builder = new StringBuilder();
        builder.append("HomeTabItem(iconRes=");
        builder.append(iconRes);
        builder.append(", iconUrl=");
        builder.append(iconUrl);
        builder.append(", link=");
        l_2.s(builder, link, ", name=", name, ", darkMode=");
        builder.append(darkMode);
        builder.append(", selected=");
        builder.append(selected);
        builder.append(", badge=");
        builder.append(badge);
        builder.append(", refreshing=");
        builder.append(refreshing);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTabItem)) {
            return false;
        }
        HomeTabItem homeTabItem = (HomeTabItem) obj;
        if (this.iconRes != homeTabItem.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, homeTabItem.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, homeTabItem.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, homeTabItem.name)) {
            return false;
        }
        if (this.darkMode != homeTabItem.darkMode) {
            return false;
        }
        if (this.selected != homeTabItem.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, homeTabItem.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshing, homeTabItem.refreshing)) {
            return false;
        }
        return true;
    }
}
