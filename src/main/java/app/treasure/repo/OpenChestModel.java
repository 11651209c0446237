/*
 * Immutable value holding a base coin amount, an optional video coin amount and button text, and
 * five strings each for a video ad and an interstitial ad. Every field is public final and set
 * once by the constructor, so instances cannot change after creation and are read directly rather
 * than through getters. equals and hashCode cover all thirteen fields, so two models compare equal
 * only when every value matches, nulls included.
 */
package app.treasure.repo;

public final class OpenChestModel {

    /**
     * baseCoins is a primitive int and so is always present, while videoCoins is a boxed Integer
     * that may be null.
     */
    public final int baseCoins;
    public final Integer videoCoins;
    public final String videoAdBtnText;
    /**
     * The five videoAd strings and the five interstitialAd strings follow the same order: group
     * id, unit id, scene, task type, tid. VideoAdInfoEntity names its values adGroupId, adId and
     * scene and, inside ParamExtEntity, task_type and tid.
     */
    public final String videoAdGroupId;
    public final String videoAdUnitId;
    public final String videoAdScene;
    public final String videoAdTaskType;
    public final String videoAdTid;
    public final String interstitialAdGroupId;
    public final String interstitialAdUnitId;
    public final String interstitialAdScene;
    public final String interstitialAdTaskType;
    public final String interstitialAdTid;

    /**
     * Takes every field by position. Twelve of the thirteen parameters are reference types and
     * eleven are Strings, so swapped arguments compile without error and must be checked against
     * the parameter order. No argument is validated, and nulls are stored as given.
     */
    public OpenChestModel(int baseCoins, Integer videoCoins, String videoAdBtnText, String videoAdGroupId, String videoAdUnitId, String videoAdScene, String videoAdTaskType, String videoAdTid, String interstitialAdGroupId, String interstitialAdUnitId, String interstitialAdScene, String interstitialAdTaskType, String interstitialAdTid) {
        this.baseCoins = baseCoins;
        this.videoCoins = videoCoins;
        this.videoAdBtnText = videoAdBtnText;
        this.videoAdGroupId = videoAdGroupId;
        this.videoAdUnitId = videoAdUnitId;
        this.videoAdScene = videoAdScene;
        this.videoAdTaskType = videoAdTaskType;
        this.videoAdTid = videoAdTid;
        this.interstitialAdGroupId = interstitialAdGroupId;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.interstitialAdScene = interstitialAdScene;
        this.interstitialAdTaskType = interstitialAdTaskType;
        this.interstitialAdTid = interstitialAdTid;
    }


    /**
     * Lists all thirteen fields in declaration order, with null fields printed as null.
     */
    public String toString() {
        int baseCoins = this.baseCoins;
        Integer videoCoins = this.videoCoins;
        String videoAdBtnText = this.videoAdBtnText;
        String videoAdGroupId = this.videoAdGroupId;
        String videoAdUnitId = this.videoAdUnitId;
        String videoAdScene = this.videoAdScene;
        String videoAdTaskType = this.videoAdTaskType;
        String videoAdTid = this.videoAdTid;
        String interstitialAdGroupId = this.interstitialAdGroupId;
        String interstitialAdUnitId = this.interstitialAdUnitId;
        String interstitialAdScene = this.interstitialAdScene;
        String interstitialAdTaskType = this.interstitialAdTaskType;
        String interstitialAdTid = this.interstitialAdTid;
        return "OpenChestModel(baseCoins=" + baseCoins + ", videoCoins=" + videoCoins + ", videoAdBtnText=" + videoAdBtnText + ", videoAdGroupId=" + videoAdGroupId + ", videoAdUnitId=" + videoAdUnitId + ", videoAdScene=" + videoAdScene + ", videoAdTaskType=" + videoAdTaskType + ", videoAdTid=" + videoAdTid + ", interstitialAdGroupId=" + interstitialAdGroupId + ", interstitialAdUnitId=" + interstitialAdUnitId + ", interstitialAdScene=" + interstitialAdScene + ", interstitialAdTaskType=" + interstitialAdTaskType + ", interstitialAdTid=" + interstitialAdTid + ")";
    }


    /**
     * Checks baseCoins with != first, then each nullable field with Intrinsics.areEqual, which
     * counts two nulls as equal. The first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenChestModel)) {
            return false;
        }
        OpenChestModel that = (OpenChestModel) obj;

        if (baseCoins != that.baseCoins) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoCoins, that.videoCoins)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoAdBtnText, that.videoAdBtnText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoAdGroupId, that.videoAdGroupId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoAdUnitId, that.videoAdUnitId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoAdScene, that.videoAdScene)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoAdTaskType, that.videoAdTaskType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(videoAdTid, that.videoAdTid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(interstitialAdGroupId, that.interstitialAdGroupId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(interstitialAdUnitId, that.interstitialAdUnitId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(interstitialAdScene, that.interstitialAdScene)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(interstitialAdTaskType, that.interstitialAdTaskType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(interstitialAdTid, that.interstitialAdTid)) {
            return false;
        }
        return true;
    }


    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, with null as 0 and the
     * last field added without the multiply, so equal models give equal hashes. baseCoins ends up
     * multiplied by 31 twelve times, so even small values overflow and wrap in int arithmetic.
     * Only interstitialAdTid adds its hash unscaled: if it alone is set, the result is its String
     * hash.
     */
    public int hashCode() {
        int hashCode = baseCoins * 31;
        Integer coins = videoCoins;
        hashCode = (hashCode + (coins == null ? 0 : coins.hashCode())) * 31;
        String text = videoAdBtnText;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = videoAdGroupId;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = videoAdUnitId;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = videoAdScene;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = videoAdTaskType;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = videoAdTid;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = interstitialAdGroupId;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = interstitialAdUnitId;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = interstitialAdScene;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = interstitialAdTaskType;
        hashCode = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        text = interstitialAdTid;
        return hashCode + (text == null ? 0 : text.hashCode());
    }
}
