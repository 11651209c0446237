/*
 * Immutable value holding one advert slot: a required group id, an integer load state, an insert
 * position and an optional Android View. The constructor rejects a null group id through the
 * Kotlin intrinsics check. equals, hashCode and toString all cover the same four fields, so two
 * instances with the same id, state, position and view instance compare equal.
 */
package app.profile.model2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 广告类
 */
public final class AdItemData {

    public final String adGroupId;

    public final int adLoadState;

    public final int insertPosition;

    public final View adView;

    public AdItemData(@NotNull String adGroupId, int adLoadState, int insertPosition, View adView) {
        Intrinsics.checkNotNullParameter(adGroupId, "adGroupId");
        this.adGroupId = adGroupId;
        this.adLoadState = adLoadState;
        this.insertPosition = insertPosition;
        this.adView = adView;
    }

    @NotNull
    public String toString() {
        return "AdItemData(adGroupId=" + this.adGroupId + ", adLoadState=" + this.adLoadState + ", insertPosition=" + this.insertPosition + ", adView=" + this.adView + ')';
    }

    // Copy helper: each set bit in mask takes that value from item instead of the argument
    public static AdItemData copy(AdItemData item, int adLoadState, View adView, int mask) {
        // Example: mask 13 (bits 1, 4 and 8) keeps adGroupId, insertPosition and adView from item
        // and takes adLoadState from the argument. With bit 4 clear, the position falls back to 0
        // rather than to an argument.
        String adGroupId = (mask & 1) != 0 ? item.adGroupId : null;
        int newAdLoadState = (mask & 2) != 0 ? item.adLoadState : adLoadState;
        int insertPosition = (mask & 4) != 0 ? item.insertPosition : 0;
        View newAdView = (mask & 8) != 0 ? item.adView : adView;
        Intrinsics.checkNotNullParameter(adGroupId, "adGroupId");
        return new AdItemData(adGroupId, newAdLoadState, insertPosition, newAdView);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdItemData)) {
            return false;
        }
        AdItemData other = (AdItemData) o;
        if (!Intrinsics.areEqual(this.adGroupId, other.adGroupId)) {
            return false;
        }
        if (this.adLoadState != other.adLoadState) {
            return false;
        }
        if (this.insertPosition != other.insertPosition) {
            return false;
        }
        // The view is compared through Intrinsics.areEqual, which treats two null views as equal.
        return Intrinsics.areEqual(this.adView, other.adView);
    }

    @Override
    public final int hashCode() {
        int result = ((this.adGroupId.hashCode() * 31 + this.adLoadState) * 31 + this.insertPosition) * 31;
        return result + (this.adView == null ? 0 : this.adView.hashCode());
    }
}
