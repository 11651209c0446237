/*
 * Carries a reward result: a status code, a rose coin count, a list of Count entries each pairing
 * an id with a count, a rose count for watching a video, and an attached AdInfoEntity. The outer
 * class and Count implement Serializable and compare every field by value. The list and the ad go
 * through Intrinsics.areEqual, so list order and the nested ad's fields both matter. hashCode
 * calls the list and the ad directly, so both must be non-null before hashing.
 */
package reward.data;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardInfoEntity implements Serializable {
    private int reward_status;
    private int rose_coin_cnt;
    private List<Count> reward_rose_list;
    private int watch_video_rose_cnt;
    private AdInfoEntity ad_info;

    public static final class Count implements Serializable {
        private int cnt;
        private String id;

        public int getCnt() {
            return cnt;
        }

        public String getId() {
            return id;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Count)) {
                return false;
            }
            final Count count = (Count) other;
            if (!Intrinsics.areEqual(this.id, count.id)) {
                return false;
            }
            if (this.cnt != count.cnt) {
                return false;
            }
            boolean equals = true;
            return equals;
        }

        public int hashCode() {
            // id's hash times 31 plus cnt. id must be non-null.
            return this.id.hashCode() * 31 + this.cnt;
        }

        public String toString() {
            final String id = this.id;
            final int cnt = this.cnt;
            final StringBuilder sb = new StringBuilder();
            sb.append("Count(id=");
            sb.append(id);
            sb.append(", cnt=");
            sb.append(cnt);
            sb.append(")");
            return sb.toString();
        }
    }

    public String toString() {
        final int reward_status = this.reward_status;
        final int rose_coin_cnt = this.rose_coin_cnt;
        final List<Count> list = this.reward_rose_list;
        final int watch_video_rose_cnt = this.watch_video_rose_cnt;
        final AdInfoEntity ad_info = this.ad_info;
        final StringBuilder sb = new StringBuilder();
        sb.append("RewardInfoEntity(reward_status=");
        sb.append(reward_status);
        sb.append(", rose_coin_cnt=");
        sb.append(rose_coin_cnt);
        sb.append(", reward_rose_list=");
        sb.append((Object) list);
        sb.append(", watch_video_rose_cnt=");
        sb.append(watch_video_rose_cnt);
        sb.append(", ad_info=");
        sb.append(ad_info);
        sb.append(")");
        return sb.toString();
    }

    public AdInfoEntity getAdInfo() {
        return ad_info;
    }

    public List<Count> getRewardRoseList() {
        return reward_rose_list;
    }

    public int getRewardStatus() {
        return reward_status;
    }

    public int getRoseCoinCnt() {
        return rose_coin_cnt;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardInfoEntity)) {
            return false;
        }
        final RewardInfoEntity rewardInfoEntity = (RewardInfoEntity) other;
        if (this.reward_status != rewardInfoEntity.reward_status) {
            return false;
        }
        if (this.rose_coin_cnt != rewardInfoEntity.rose_coin_cnt) {
            return false;
        }
        // Compares Count entries pairwise through Count.equals, in list order.
        if (!Intrinsics.areEqual(this.reward_rose_list, rewardInfoEntity.reward_rose_list)) {
            return false;
        }
        if (this.watch_video_rose_cnt != rewardInfoEntity.watch_video_rose_cnt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ad_info, rewardInfoEntity.ad_info)) {
            return false;
        }
        return true;
    }

    public int getWatchVideoRoseCnt() {
        return watch_video_rose_cnt;
    }

    public int hashCode() {
        // Nests as (((status*31 + rose_coin_cnt)*31 + listHash)*31 + watch)*31 + adHash. Example:
        // status 1, coins 2, an empty list (hash 1) and watch 0 give ((33*31 + 1)*31 + 0)*31 =
        // 984064, plus the ad's hash.
        return this.ad_info.hashCode() + (this.watch_video_rose_cnt + ((this.reward_rose_list.hashCode() + (this.reward_status * 31 + this.rose_coin_cnt) * 31) * 31)) * 31;
    }
}
