/*
 * Groups a list of SettingsItem rows under the regular settings heading. The heading resource is
 * fixed and hasDivider is set to true, so only the item list is supplied by the caller. equals and
 * hashCode depend on that list's own equality and hash.
 */
package app.preferences.items;

import androidx.annotation.NonNull;

import com.albevo.music.modules.preferences.R$string;
import java.util.List;
import java.util.Objects;

public final class RegularCategory implements SettingsCategory {
    public final int categoryRes;
    public final boolean hasDivider;
    public final List<SettingsItem> items;
    /**
     * The list reference is stored without copying it, so later changes the caller makes to the
     * list show up here and alter equals and hashCode.
     */
    public RegularCategory(@NonNull List<SettingsItem> items) {
        this.categoryRes = R$string.music_preferences_category_regular;
        this.hasDivider = true;
        this.items = items;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegularCategory)) {
            return false;
        }
        RegularCategory other = (RegularCategory) o;
        // categoryRes and hasDivider are the same for every instance, so two categories are equal
        // exactly when their item lists are equal.
        return categoryRes == other.categoryRes
                && hasDivider == other.hasDivider
                && Objects.equals(items, other.items);
    }
    @Override
    public int hashCode() {
        // For example, with categoryRes 5: 5*31 = 155, then (155+1)*31 = 4836, and
        // items.hashCode() is added. The list must not be null.
        int result = categoryRes * 31;
        result = (result + (hasDivider ? 1 : 0)) * 31;
        return items.hashCode() + result;
    }
    @NonNull
    @Override
    public String toString() {
        return "RegularCategory(categoryRes=" + categoryRes + ", hasDivider=" + hasDivider + ", items=" + items + ")";
    }
    @Override
    public int getCategoryRes() {
        return categoryRes;
    }
    @Override
    public boolean getHasDivider() {
        return hasDivider;
    }
    @NonNull
    @Override
    public List<SettingsItem> getItems() {
        return items;
    }
}
