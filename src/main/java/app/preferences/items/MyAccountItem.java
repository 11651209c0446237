/*
 * Describes the My Account row of the settings list as a SettingsItem value. The constructor fixes
 * the icon and label resources and sets hasChildren to true, so the click callback is the only
 * part a caller supplies. equals, hashCode and toString work over all four fields, and the
 * interface getters hand back the same fields.
 */
package app.preferences.items;

import androidx.annotation.NonNull;

import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 我的账号
 */
public final class MyAccountItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    public final Function1<SettingsItem, Unit> onClick;
    /**
     * onClick must not be null, because hashCode calls it directly.
     */
    public MyAccountItem(@NonNull Function1<SettingsItem, Unit> onClick) {
        this.iconRes = R$drawable.music_preferences_my_account;
        this.stringRes = R$string.music_preferences_my_acount;
        this.hasChildren = true;
        this.onClick = onClick;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyAccountItem)) {
            return false;
        }
        MyAccountItem other = (MyAccountItem) o;
        // Every instance has the same icon, label and hasChildren value, so in practice two items
        // are equal exactly when onClick's own equals says so.
        return iconRes == other.iconRes
                && stringRes == other.stringRes
                && hasChildren == other.hasChildren
                && Objects.equals(onClick, other.onClick);
    }
    @Override
    public int hashCode() {
        // For example, with iconRes 1, stringRes 2 and hasChildren true: (1*31+2)*31 = 1023, then
        // (1023+1)*31 = 31744, and onClick.hashCode() is added to that.
        int result = (iconRes * 31 + stringRes) * 31;
        result = (result + (hasChildren ? 1 : 0)) * 31;
        return onClick.hashCode() + result;
    }
    @NonNull
    @Override
    public String toString() {
        return "MyAccount(iconRes=" + iconRes + ", stringRes=" + stringRes + ", hasChildren=" + hasChildren
                + ", onClick=" + onClick + ")";
    }
    @Override
    public int getIconRes() {
        return iconRes;
    }
    @Override
    public int getStringRes() {
        return stringRes;
    }
    @NonNull
    @Override
    public String getSubtitle() {
        // This row never shows a subtitle.
        return "";
    }
    @Override
    public boolean getHasChildren() {
        return hasChildren;
    }
    @NonNull
    @Override
    public Function1<SettingsItem, Unit> getOnClick() {
        return onClick;
    }
}
