/*
 * Settings row for logging out: a fixed icon and title, hasChildren true, an empty subtitle, and a
 * click handler supplied by the caller. equals, hashCode and toString use iconRes, stringRes,
 * hasChildren and onClick. Because the first three are constant for every instance, two rows
 * differ only by their handler.
 */
package app.preferences.items;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import kotlin.jvm.functions.Function1;

public final class LogoutItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    public final Function1<SettingsItem, Unit> onClick;

    public LogoutItem(Function1<SettingsItem, Unit> onClick) {
        int music_preferences_logout = R$drawable.music_preferences_logout;
        int music_preferences_logout1 = R$string.music_preferences_logout;
        // Throws when onClick is null, before any field is set.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        iconRes = music_preferences_logout;
        stringRes = music_preferences_logout1;
        hasChildren = true;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogoutItem)) {
            return false;
        }
        LogoutItem other = (LogoutItem) o;
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.stringRes != other.stringRes) {
            return false;
        }
        if (this.hasChildren != other.hasChildren) {
            return false;
        }
        // The result depends on how the handler's class defines equals; distinct lambda objects
        // usually compare unequal.
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 * (31 * iconRes + stringRes) + c) + onClick.hashCode(), where c is 1
        // for true, and overflow wraps silently.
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
        return android.support.v4.media.d_2.l("Logout(iconRes=", iconRes, ", stringRes=", stringRes, ", hasChildren=").append(hasChildren)
                .append(", onClick=").append(onClick).append(")").toString();
    }

    public LogoutItem() {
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
    public final String getSubtitle() {
        // Always the empty string.
        return "";
    }

    @Override
    public final boolean getHasChildren() {
        return this.hasChildren;
    }
}
