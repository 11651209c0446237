/*
 * Immutable description of one share row: its ShareType, a drawable resource id and a string
 * resource id. Value equality covers all three fields.
 */
package share;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemData {
    public final int iconRes;
    public final ShareType shareType;
    public final int titleRes;

    public ShareItemData(ShareType shareType, @DrawableRes int iconRes, @StringRes int titleRes) {
        Intrinsics.checkNotNullParameter(shareType, "id");
        this.shareType = shareType;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * The share type is labelled id, matching the constructor's null-check name.
     */
    @Override
    public final String toString() {
        return "ShareItemData(id=" + this.shareType + ", icon=" + this.iconRes + ", title=" + this.titleRes + ")";
    }

    /**
     * Combined as (typeHash * 31 + iconRes) * 31 + titleRes. For example, typeHash 1, icon 2 and
     * title 3 give (31 + 2) * 31 + 3 = 1026. ShareType keeps Object's identity hash, so the result
     * can differ between runs.
     */
    @Override
    public final int hashCode() {
        return (((this.shareType.hashCode() * 31) + this.iconRes) * 31) + this.titleRes;
    }

    /**
     * shareType is compared through areEqual, which for ShareType comes down to identity because
     * none of its subclasses override equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItemData)) {
            return false;
        }
        ShareItemData shareItemData = (ShareItemData) obj;
        if (!Intrinsics.areEqual(this.shareType, shareItemData.shareType)) {
            return false;
        }
        if (this.iconRes != shareItemData.iconRes) {
            return false;
        }
        if (this.titleRes == shareItemData.titleRes) {
            return true;
        }
        return false;
    }
}
