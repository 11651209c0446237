/*
 * Holds a serializable configuration record for a quit window: a validity flag, ad identifiers,
 * window type and style strings, and a DailyTaskRewardModule payload. Nothing in the class assigns
 * its fields, so an instance made with the default constructor holds false and nulls until it is
 * filled from outside. Callers read it through four getters, while adGroupId and windowType are
 * seen only by equals, hashCode and toString. Equality and hashing cover all six fields.
 */
package app.config3;

import app.dialog.DailyTaskRewardModule;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class QuitWindowData implements Serializable {
    private boolean isValid;
    private String adId;
    private String adGroupId;
    private String windowType;
    private String windowStyleType;
    private DailyTaskRewardModule windowData;

    public final String getAdId() {
        return this.adId;
    }

    public final DailyTaskRewardModule getWindowData() {
        return this.windowData;
    }

    public final String getWindowStyleType() {
        return this.windowStyleType;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    public String toString() {
        boolean isValid = this.isValid;
        String adId = this.adId;
        String adGroupId = this.adGroupId;
        String windowType = this.windowType;
        String windowStyleType = this.windowStyleType;
        DailyTaskRewardModule windowData = this.windowData;
        return "QuitWindowData(isValid=" + isValid + ", adId=" + adId + ", adGroupId=" + adGroupId + ", windowType=" + windowType + ", windowStyleType=" + windowStyleType + ", windowData=" + windowData + ")";
    }

    /**
     * Folds the fields with the usual 31 multiplier, starting from 1 or 0 for isValid. The four
     * strings are hashed directly, so they must be non-null here; only windowData falls back to 0
     * when it is null.
     */
    public int hashCode() {
        int validHash = this.isValid ? 1 : 0;
        int result = validHash * 31 + this.adId.hashCode();
        result = result * 31 + this.adGroupId.hashCode();
        result = result * 31 + this.windowType.hashCode();
        result = result * 31 + this.windowStyleType.hashCode();
        DailyTaskRewardModule windowData = this.windowData;
        return result * 31 + (windowData == null ? 0 : windowData.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuitWindowData)) {
            return false;
        } else {
            QuitWindowData that = (QuitWindowData) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            // Intrinsics.areEqual treats two nulls as equal.
            if (this.isValid != that.isValid) {
                return false;
            } else if (!Intrinsics.areEqual(this.adId, that.adId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adGroupId, that.adGroupId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowType, that.windowType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.windowStyleType, that.windowStyleType)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.windowData, that.windowData);
            }
        }
    }
}
