/*
 * Settings row for changing the password: no icon, a fixed title resource, hasChildren true, an
 * empty subtitle, and a click handler supplied by the caller. equals, hashCode and toString use
 * iconRes, stringRes, hasChildren and onClick. Since the first three are fixed, two rows differ
 * only by their handler.
 */
package app.preferences.items;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.preferences.R$string;
import kotlin.jvm.functions.Function1;

public final class ChangePasswordItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    public final Function1<SettingsItem, Unit> onClick;

    public ChangePasswordItem(Function1<SettingsItem, Unit> onClick) {
        int music_preferences_change_password = R$string.music_preferences_change_password;
        // 0 is never a valid Android resource id, so this row carries no icon reference.
        iconRes = 0;
        stringRes = music_preferences_change_password;
        hasChildren = true;
        // The handler is stored without a null check, so a null handler first fails in hashCode.
        this.onClick = onClick;
    }

    @Override
    public final String getSubtitle() {
        // Always the empty string.
        return "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangePasswordItem)) {
            return false;
        }
        ChangePasswordItem other = (ChangePasswordItem) o;
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.stringRes != other.stringRes) {
            return false;
        }
        if (this.hasChildren != other.hasChildren) {
            return false;
        }
        // Null-safe comparison of the handlers through their equals.
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 * (31 * iconRes + stringRes) + c) + onClick.hashCode(). Example:
        // iconRes 0, stringRes 5 and true give (5 * 31 + 1) * 31 = 4836, plus the handler's hash.
        int hash = (this.iconRes * 31 + this.stringRes) * 31;
        int hasChildrenBit = this.hasChildren ? 1 : 0;
        int hashWithChildren = (hash + (hasChildrenBit != 0 ? 1 : hasChildrenBit)) * 31;
        return this.onClick.hashCode() + hashWithChildren;
    }

    @Override
    public final String toString() {
        int iconRes = this.iconRes;
        int stringRes = this.stringRes;
        boolean hasChildren = this.hasChildren;
        Function1<SettingsItem, Unit> onClick = this.onClick;
        return android.support.v4.media.d_2.l("ChangePassword(iconRes=", iconRes, ", stringRes=", stringRes, ", hasChildren=")
                .append(hasChildren).append(", onClick=").append(onClick).append(")").toString();
    }

    public ChangePasswordItem() {
        throw null;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final int getStringRes() {
        return this.stringRes;
    }

    @Override
    public final Function1<SettingsItem, Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public final boolean getHasChildren() {
        return this.hasChildren;
    }
}
