/*
 * Gathers one update payload as Moshi reads it: reward info, current chest, server date, a chest
 * list, remaining unlock count and two ad configurations, each under a snake_case key. Because it
 * nests ChestEntity, RewardInfoEntity and AdConfigEntity, equals and hashCode recurse into those
 * types' own methods. Fields are compared, hashed and printed in one order: rewardInfo, chestInfo,
 * serverTzDate, chestList, restUnlockCount, doubleVideoGroup, preUnlockVideoGroup.
 */
package app.task2;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

public final class UpdateEntity implements Serializable {
    @Json(name = "chest_info")
    private ChestEntity chestInfo;

    @Json(name = "chest_list")
    private List<ChestEntity> chestList;

    @Json(name = "double_video_group")
    private AdConfigEntity doubleVideoGroup;

    @Json(name = "pre_unlock_video_group")
    private AdConfigEntity preUnlockVideoGroup;

    @Json(name = "rest_unlock_count")
    private int restUnlockCount;

    @Json(name = "reward_info")
    private RewardInfoEntity rewardInfo;

    @Json(name = "server_tz_date")
    private String serverTzDate;

    public final ChestEntity getChestInfo() {
        return this.chestInfo;
    }

    public final List<ChestEntity> getChestList() {
        return this.chestList;
    }

    public final AdConfigEntity getDoubleVideoGroup() {
        return this.doubleVideoGroup;
    }

    public final AdConfigEntity getPreUnlockVideoGroup() {
        return this.preUnlockVideoGroup;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateEntity)) {
            return false;
        }
        UpdateEntity that = (UpdateEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rewardInfo, that.rewardInfo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chestInfo, that.chestInfo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serverTzDate, that.serverTzDate)) {
            return false;
        }
        // List equality is positional, so the same chests in a different order make two updates
        // unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chestList, that.chestList)) {
            return false;
        }
        if (this.restUnlockCount != that.restUnlockCount) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.doubleVideoGroup, that.doubleVideoGroup)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.preUnlockVideoGroup, that.preUnlockVideoGroup)) {
            return false;
        }
        return true;
    }

    public final int getRestUnlockCount() {
        return this.restUnlockCount;
    }

    public final RewardInfoEntity getRewardInfo() {
        return this.rewardInfo;
    }

    public final String getServerTzDate() {
        return this.serverTzDate;
    }

    public int hashCode() {
        RewardInfoEntity rewardInfo = this.rewardInfo;
        // rewardInfo, chestInfo and serverTzDate are null-checked and contribute 0 when null.
        // chestList and both ad groups are dereferenced directly, so a null in any of them throws
        // NullPointerException.
        int result = (rewardInfo == null ? 0 : rewardInfo.hashCode()) * 31;
        ChestEntity chestInfo = this.chestInfo;
        int result2 = (result + (chestInfo == null ? 0 : chestInfo.hashCode())) * 31;
        String serverTzDate = this.serverTzDate;
        int result3 = (result2 + (serverTzDate == null ? 0 : serverTzDate.hashCode())) * 31;
        // The chestList step is multiplied by 31 twice before restUnlockCount is added. Example:
        // with result3 0, an empty list (hash 1) and restUnlockCount 2, this gives 2 + 1*31*31 =
        // 963.
        int result4 = this.restUnlockCount + ((this.chestList.hashCode() + result3) * 31) * 31;
        // Both ad groups fold in through AdConfigEntity.hashCode, which itself needs their scene
        // and paramExt to be non-null.
        int result5 = this.doubleVideoGroup.hashCode() + result4 * 31;
        return this.preUnlockVideoGroup.hashCode() + result5 * 31;
    }

    public String toString() {
        RewardInfoEntity rewardInfo = this.rewardInfo;
        ChestEntity chestInfo = this.chestInfo;
        String serverTzDate = this.serverTzDate;
        List<ChestEntity> chestList = this.chestList;
        int restUnlockCount = this.restUnlockCount;
        AdConfigEntity doubleVideoGroup = this.doubleVideoGroup;
        AdConfigEntity preUnlockVideoGroup = this.preUnlockVideoGroup;
        StringBuilder sb = new StringBuilder("UpdateEntity(rewardInfo=");
        sb.append(rewardInfo);
        sb.append(", chestInfo=");
        sb.append(chestInfo);
        sb.append(", serverTzDate=");
        sb.append(serverTzDate);
        sb.append(", chestList=");
        sb.append(chestList);
        sb.append(", restUnlockCount=");
        // The count prints as a plain integer; the nested entities print through their own
        // toString.
        sb.append(restUnlockCount);
        sb.append(", doubleVideoGroup=");
        sb.append(doubleVideoGroup);
        sb.append(", preUnlockVideoGroup=");
        sb.append(preUnlockVideoGroup);
        sb.append(")");
        return sb.toString();
    }
}
