/*
 * Describes the terms of service row of the settings list as a SettingsItem value. Its icon,
 * label, hasChildren (true) and a constant url are all set by the constructor, and only the click
 * callback is passed in. The equality, hashing and string methods take in all five fields, while
 * the interface getters expose every field except url.
 */
package app.preferences.items;

import androidx.annotation.NonNull;

import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 服务条款
 */
public final class TermsOfServiceItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    /**
     * The url is reachable only as a public field, since no getter here returns it.
     */
    public final String url;
    public final Function1<SettingsItem, Unit> onClick;
    /**
     * A null onClick would make hashCode throw, because it calls onClick.hashCode() directly.
     */
    public TermsOfServiceItem(@NonNull Function1<SettingsItem, Unit> onClick) {
        this.iconRes = R$drawable.music_preferences_terms_of_service;
        this.stringRes = R$string.music_preferences_terms_of_service;
        this.hasChildren = true;
        this.url = "https://landing.music.example/terms-of-use.html";
        this.onClick = onClick;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TermsOfServiceItem)) {
            return false;
        }
        TermsOfServiceItem other = (TermsOfServiceItem) o;
        // Apart from onClick, every compared field is a constant of the constructor, so equality
        // reduces to whether the two callbacks are equal.
        return iconRes == other.iconRes
                && stringRes == other.stringRes
                && hasChildren == other.hasChildren
                && Objects.equals(url, other.url)
                && Objects.equals(onClick, other.onClick);
    }
    @Override
    public int hashCode() {
        // The hash is built as ((iconRes*31+stringRes)*31 + flag)*31, then url.hashCode() is added
        // and multiplied by 31, and last onClick's hash is added.
        int result = (iconRes * 31 + stringRes) * 31;
        result = (result + (hasChildren ? 1 : 0)) * 31;
        result = (url.hashCode() + result) * 31;
        return onClick.hashCode() + result;
    }
    @NonNull
    @Override
    public String toString() {
        return "TermsOfService(iconRes=" + iconRes + ", stringRes=" + stringRes + ", hasChildren=" + hasChildren
                + ", url=" + url + ", onClick=" + onClick + ")";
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
        // The subtitle is always empty for this row.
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
