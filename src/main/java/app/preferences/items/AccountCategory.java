/*
 * Settings section with the account title resource, a divider flag set to true, and a
 * caller-supplied list of SettingsItem rows. equals, hashCode and toString use all three fields,
 * so two instances with equal lists are interchangeable as map keys or in diffing.
 */
package app.preferences.items;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.preferences.R$string;

import java.util.List;

public final class AccountCategory implements SettingsCategory {
    public final int categoryRes;
    public final boolean hasDivider;
    public final List<SettingsItem> items;

    public AccountCategory(List items) {
        int music_preferences_category_acount = R$string.music_preferences_category_acount;
        categoryRes = music_preferences_category_acount;
        hasDivider = true;
        // The list reference is stored as given, so edits made by the caller are visible through
        // getItems.
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountCategory)) {
            return false;
        }
        AccountCategory other = (AccountCategory) o;
        if (this.categoryRes != other.categoryRes) {
            return false;
        }
        if (this.hasDivider != other.hasDivider) {
            return false;
        }
        // Equal only when both lists hold equal rows in the same order.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 * categoryRes + d) + items.hashCode(), where d is 1 for true, and
        // overflow wraps silently. Example: categoryRes 2, true and an empty list give 1954.
        int hash = this.categoryRes * 31;
        int dividerBit = this.hasDivider ? 1 : 0;
        int hashWithDivider = (hash + (dividerBit != 0 ? 1 : dividerBit)) * 31;
        return this.items.hashCode() + hashWithDivider;
    }

    @Override
    public final String toString() {
        return "AccountCategory(categoryRes=" + this.categoryRes + ", hasDivider=" + this.hasDivider + ", items=" + this.items + ")";
    }

    @Override
    public final int getCategoryRes() {
        return this.categoryRes;
    }

    @Override
    public final boolean getHasDivider() {
        return this.hasDivider;
    }

    @Override
    public final List<SettingsItem> getItems() {
        return this.items;
    }
}
