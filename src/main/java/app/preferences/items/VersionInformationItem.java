/*
 * Describes the version information row of the settings list as a SettingsItem value. The
 * constructor fixes the icon and label and sets hasChildren to false, and the caller supplies the
 * click callback. Unlike the other rows, the subtitle is built from AppContext's context and
 * version name each time getSubtitle is called. equals and hashCode leave that subtitle out and
 * compare only the stored fields.
 */
package app.preferences.items;

import android.content.Context;

import androidx.annotation.NonNull;

import app.flow.AppContext;

import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 版本信息
 */
public final class VersionInformationItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    public final Function1<SettingsItem, Unit> onClick;
    public VersionInformationItem(@NonNull Function1<SettingsItem, Unit> onClick) {
        this.iconRes = R$drawable.music_preferences_version_info;
        this.stringRes = R$string.music_preferences_version_information;
        // This is the only one of these rows with hasChildren set to false.
        this.hasChildren = false;
        this.onClick = onClick;
    }
    @NonNull
    @Override
    public String getSubtitle() {
        // Built on every call, not cached, so it reflects AppContext.appVersion at call time.
        // AppContext.appContext must already be set, or getString throws a NullPointerException.
        Context context = AppContext.appContext;
        String versionName = AppContext.appVersion;
        // A null appVersion is passed to the format string as an empty argument, so the prefix
        // still renders with nothing after it.
        String versionInfo = context.getString(
                R$string.music_preferences_version_prefix,
                versionName != null ? versionName : ""
        );
        return versionInfo;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionInformationItem)) {
            return false;
        }
        VersionInformationItem other = (VersionInformationItem) o;
        // Since the subtitle is not compared, two items stay equal even if the app version changes
        // between calls. In practice, equality depends on onClick alone.
        return iconRes == other.iconRes
                && stringRes == other.stringRes
                && hasChildren == other.hasChildren
                && Objects.equals(onClick, other.onClick);
    }
    @Override
    public int hashCode() {
        // The hash uses the same 31-multiplier chain as the other items, and onClick must be
        // non-null for it to work.
        int result = (iconRes * 31 + stringRes) * 31;
        result = (result + (hasChildren ? 1 : 0)) * 31;
        return onClick.hashCode() + result;
    }
    @NonNull
    @Override
    public String toString() {
        return "VersionInformation(iconRes=" + iconRes + ", stringRes=" + stringRes + ", hasChildren=" + hasChildren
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
