/*
 * Describes the privacy policy row of the settings list as a SettingsItem value. The constructor
 * fixes the icon and label resources, sets hasChildren to true and sets a constant url, so only
 * the click callback comes from the caller. equals, hashCode and toString cover all five fields,
 * url included, and the interface getters return the same fields.
 */
package app.preferences.items;

import androidx.annotation.NonNull;

import com.albevo.music.modules.preferences.R$drawable;
import com.albevo.music.modules.preferences.R$string;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 隐私协议
 */
public final class PrivacyPolicyItem implements SettingsItem {
    public final int iconRes;
    public final int stringRes;
    public final boolean hasChildren;
    /**
     * This is a public field that callers read directly; none of this class's getters returns it.
     */
    public final String url;
    public final Function1<SettingsItem, Unit> onClick;
    /**
     * onClick must not be null, because hashCode dereferences it.
     */
    public PrivacyPolicyItem(@NonNull Function1<SettingsItem, Unit> onClick) {
        this.iconRes = R$drawable.music_preferences_privacy_policy;
        this.stringRes = R$string.music_preferences_privacy_policy;
        this.hasChildren = true;
        this.url = "https://landing.music.example/privacy-policy.html";
        this.onClick = onClick;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivacyPolicyItem)) {
            return false;
        }
        PrivacyPolicyItem other = (PrivacyPolicyItem) o;
        // The url and the other fixed fields never differ between instances, so equality in
        // practice depends only on onClick's equals.
        return iconRes == other.iconRes
                && stringRes == other.stringRes
                && hasChildren == other.hasChildren
                && Objects.equals(url, other.url)
                && Objects.equals(onClick, other.onClick);
    }
    @Override
    public int hashCode() {
        // The hash follows the same multiply-by-31 chain as the other items, with one more step
        // that folds in url.hashCode() before onClick is added.
        int result = (iconRes * 31 + stringRes) * 31;
        result = (result + (hasChildren ? 1 : 0)) * 31;
        result = (url.hashCode() + result) * 31;
        return onClick.hashCode() + result;
    }
    @NonNull
    @Override
    public String toString() {
        return "PrivacyPolicy(iconRes=" + iconRes + ", stringRes=" + stringRes + ", hasChildren=" + hasChildren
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
        // The subtitle is always empty, even though an url is held.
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
