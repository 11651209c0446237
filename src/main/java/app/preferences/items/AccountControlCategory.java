/*
 * Settings section with the account-control title resource and no divider, holding a
 * caller-supplied list of SettingsItem rows. It is the only category here whose hasDivider is
 * false. equals, hashCode and toString use all three fields.
 */
package app.preferences.items;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.preferences.R$string;

import java.util.List;

public final class AccountControlCategory implements SettingsCategory {
    public final int categoryRes;
    public final boolean hasDivider;
    public final List<SettingsItem> items;

    public AccountControlCategory(List items) {
        int music_preferences_category_account_control = R$string.music_preferences_category_account_control;
        categoryRes = music_preferences_category_account_control;
        hasDivider = false;
        // The list reference is stored as given, not copied.
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountControlCategory)) {
            return false;
        }
        AccountControlCategory other = (AccountControlCategory) o;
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
        // Computes 31 * (31 * categoryRes + d) + items.hashCode(), and d is always 0 here.
        // Example: categoryRes 2 with an empty list gives 62 * 31 + 1 = 1923.
        int hash = this.categoryRes * 31;
        int dividerBit = this.hasDivider ? 1 : 0;
        int hashWithDivider = (hash + (dividerBit != 0 ? 1 : dividerBit)) * 31;
        return this.items.hashCode() + hashWithDivider;
    }

    @Override
    public final String toString() {
        return "AccountControlCategory(categoryRes=" + this.categoryRes + ", hasDivider=" + this.hasDivider + ", items=" + this.items + ")";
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
