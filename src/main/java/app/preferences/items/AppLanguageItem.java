/*
 * Settings row for the app language: a fixed icon and title resource, hasChildren true, and a
 * click handler supplied by the caller. The subtitle is the name of the language that
 * LanguageItem.Resolver.saved() returns, read again on each call rather than stored. equals,
 * hashCode and toString use the four stored fields.
 */
package app.preferences.items;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.preferences.language.LanguageItem;
import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AppLanguageItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    public final Function1<SettingsItem, Unit> onClick;

    public AppLanguageItem(Function1<SettingsItem, Unit> onClick) {
        int music_preferences_language = R$drawable.music_preferences_language;
        int music_preferences_app_language = R$string.music_preferences_app_language;
        // Throws when onClick is null, before any field is set.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        iconRes = music_preferences_language;
        stringRes = music_preferences_app_language;
        hasChildren = true;
        this.onClick = onClick;
    }

    @Override
    public final String getSubtitle() {
        ArrayList languages = LanguageItem.LANGUAGES;
        // Because this is computed on each call, a newly saved language shows the next time the
        // subtitle is asked for.
        return LanguageItem.Resolver.saved().name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppLanguageItem)) {
            return false;
        }
        AppLanguageItem other = (AppLanguageItem) o;
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.stringRes != other.stringRes) {
            return false;
        }
        if (this.hasChildren != other.hasChildren) {
            return false;
        }
        // onClick takes part in equality, so rows with the same resources but different handler
        // objects are unequal unless the handler's class defines equals otherwise.
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * (31 * (31 * iconRes + stringRes) + c) + onClick.hashCode(), where c is 1
        // for true, and overflow wraps.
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
        return android.support.v4.media.d_2.l("AppLanguage(iconRes=", iconRes, ", stringRes=", stringRes, ", hasChildren=").append(hasChildren)
                .append(", onClick=").append(onClick).append(")").toString();
    }

    public AppLanguageItem() {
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
