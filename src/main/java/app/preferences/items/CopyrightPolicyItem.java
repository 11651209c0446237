package app.preferences.items;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import kotlin.jvm.functions.Function1;

public final class CopyrightPolicyItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    /**
     * Set to the same constant by every instance. It is exposed only as this public field, since
     * SettingsItem has no accessor for it.
     */
    public final String url;
    public final Function1<SettingsItem, Unit> onClick;

    public CopyrightPolicyItem(Function1<SettingsItem, Unit> onClick) {
        int music_preferences_copyright = R$drawable.music_preferences_copyright;
        int music_preferences_copyright_policy = R$string.music_preferences_copyright_policy;
        // Throws when onClick is null.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        iconRes = music_preferences_copyright;
        stringRes = music_preferences_copyright_policy;
        hasChildren = true;
        url = "https://landing.example/copyright-policy.html";
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CopyrightPolicyItem)) {
            return false;
        }
        CopyrightPolicyItem other = (CopyrightPolicyItem) o;
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.stringRes != other.stringRes) {
            return false;
        }
        if (this.hasChildren != other.hasChildren) {
            return false;
        }
        // Every instance holds the same url, so in practice this check never separates two rows.
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts as 31 * (31 * (31 * iconRes + stringRes) + c), where c is 1 for true; the url is
        // mixed in next and onClick's hash is added last.
        int hash1 = (this.iconRes * 31 + this.stringRes) * 31;
        int hasChildrenBit = this.hasChildren ? 1 : 0;
        int hash2 = (hash1 + (hasChildrenBit != 0 ? 1 : hasChildrenBit)) * 31;
        int hash3 = androidx.constraintlayout.core.a_2.a(this.url, hash2, 31);
        return this.onClick.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        int iconRes = this.iconRes;
        int stringRes = this.stringRes;
        boolean hasChildren = this.hasChildren;
        String url = this.url;
        Function1<SettingsItem, Unit> onClick = this.onClick;
        return android.support.v4.media.d_2.l("CopyrightPolicy(iconRes=", iconRes, ", stringRes=", stringRes, ", hasChildren=")
                .append(hasChildren).append(", url=").append(url).append(", onClick=").append(onClick).append(")").toString();
    }

    public CopyrightPolicyItem() {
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
