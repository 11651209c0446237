/*
 * Settings section with the about1 title resource, a divider flag set to true, and a
 * caller-supplied list of SettingsItem rows. equals, hashCode and toString use all three fields,
 * so instances with equal lists compare equal.
 */
package app.preferences.items;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.preferences.R$string;

import java.util.List;

public final class AboutCategory1 implements SettingsCategory {
    public final int categoryRes;
    public final boolean hasDivider;
    public final List<SettingsItem> items;

    public AboutCategory1(List items) {
        int music_preferences_category_about1 = R$string.music_preferences_category_about1;
        // Throws when items is null. The reference is kept as given, not copied.
        Intrinsics.checkNotNullParameter(items, "items");
        categoryRes = music_preferences_category_about1;
        hasDivider = true;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutCategory1)) {
            return false;
        }
        AboutCategory1 other = (AboutCategory1) o;
        if (this.categoryRes != other.categoryRes) {
            return false;
        }
        if (this.hasDivider != other.hasDivider) {
            return false;
        }
        // The lists are compared element by element in order through their equals.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same formula as the other categories: 31 * (31 * categoryRes + d) + items.hashCode(),
        // where d is 1 for true. Example: categoryRes 3, true and an empty list give (93 + 1) * 31
        // + 1 = 2915.
        int hash = this.categoryRes * 31;
        int dividerBit = this.hasDivider ? 1 : 0;
        int hashWithDivider = (hash + (dividerBit != 0 ? 1 : dividerBit)) * 31;
        return this.items.hashCode() + hashWithDivider;
    }

    @Override
    public final String toString() {
        return "About1Category(categoryRes=" + this.categoryRes + ", hasDivider=" + this.hasDivider + ", items=" + this.items + ")";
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
