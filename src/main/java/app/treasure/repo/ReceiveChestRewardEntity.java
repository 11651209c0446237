/*
 * Holds a chest reward: a coin count, the number of chests remaining, an optional video button
 * text and video coin amount, and descriptions of a video ad and an interstitial ad. Both ad
 * fields are VideoAdInfoEntity, so the equality and hashing of this class depend on that class's
 * equals and hashCode.
 */
package app.treasure.repo;

import java.io.Serializable;

public final class ReceiveChestRewardEntity implements Serializable {

    /**
     * coin and remainingChestCount are primitive ints, so they default to 0 rather than null. The
     * other four fields may be null.
     */
    private int coin;
    private int remainingChestCount;
    private String videoButtonTxt;
    private Integer videoCoin;
    private VideoAdInfoEntity videoAdInfo;
    private VideoAdInfoEntity interstitialAdInfo;

    public final int getCoin() {
        return coin;
    }

    public final VideoAdInfoEntity getInterstitialAdInfo() {
        return interstitialAdInfo;
    }

    public final int getRemainingChestCount() {
        return remainingChestCount;
    }

    public final VideoAdInfoEntity getVideoAdInfo() {
        return videoAdInfo;
    }

    /**
     * Compares the two ints directly, then the nullable fields with Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls VideoAdInfoEntity.equals for the ad fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveChestRewardEntity)) {
            return false;
        }

        ReceiveChestRewardEntity that = (ReceiveChestRewardEntity) obj;

        if (this.coin != that.coin) {
            return false;
        }
        if (this.remainingChestCount != that.remainingChestCount) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoButtonTxt, that.videoButtonTxt)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoCoin, that.videoCoin)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoAdInfo, that.videoAdInfo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.interstitialAdInfo, that.interstitialAdInfo)) {
            return false;
        }
        return true;
    }

    public final String getVideoButtonTxt() {
        return videoButtonTxt;
    }

    public final Integer getVideoCoin() {
        return videoCoin;
    }

    /**
     * Seeds with (coin * 31 + remainingChestCount) * 31, then folds each later field as h = (h +
     * fieldHash) * 31, with null as 0. Example: coin = 5, remainingChestCount = 2 and the rest
     * null gives 4867, then 150877, then 4677187, and finally 144992797.
     */
    public int hashCode() {
        int hashCode = (this.coin * 31 + this.remainingChestCount) * 31;
        String buttonText = this.videoButtonTxt;
        hashCode = (hashCode + (buttonText == null ? 0 : buttonText.hashCode())) * 31;
        Integer coins = this.videoCoin;
        hashCode = (hashCode + (coins == null ? 0 : coins.hashCode())) * 31;
        VideoAdInfoEntity adInfo = this.videoAdInfo;
        hashCode = (hashCode + (adInfo == null ? 0 : adInfo.hashCode())) * 31;
        adInfo = this.interstitialAdInfo;
        return hashCode + (adInfo == null ? 0 : adInfo.hashCode());
    }

    public String toString() {
        int coin = this.coin;
        int remainingChestCount = this.remainingChestCount;
        String videoButtonTxt = this.videoButtonTxt;
        Integer videoCoin = this.videoCoin;
        VideoAdInfoEntity videoAdInfo = this.videoAdInfo;
        VideoAdInfoEntity interstitialAdInfo = this.interstitialAdInfo;
        return "ReceiveChestRewardEntity(coin=" + coin + ", remainingChestCount=" + remainingChestCount + ", videoButtonTxt=" + videoButtonTxt + ", videoCoin=" + videoCoin + ", videoAdInfo=" + videoAdInfo + ", interstitialAdInfo=" + interstitialAdInfo + ")";
    }
}
