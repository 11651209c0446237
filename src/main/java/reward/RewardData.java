/*
 * Serializable reward snapshot with final fields: video code, user name, whether already rewarded,
 * balance, the selectable counts and the chosen one, the count for watching an ad, and ad
 * identifiers. Values come only from constructors, and copyWithSelected derives an instance that
 * differs only in the selection. The masked constructor fills defaults for chosen arguments, and
 * the no-argument constructor uses it to default every field.
 */
package reward;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RewardData implements Serializable {

    /**
     * One selectable count with its id; equal when id and count match, and hashCode needs a
     * non-null id.
     */
    public static final class RewardCount implements Serializable {
        private final int count;
        private final String id;

        public RewardCount(String id, int count) {
            this.id = id;
            this.count = count;
        }

        public int getCount() {
            return this.count;
        }

        public String getId() {
            return this.id;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RewardCount)) {
                return false;
            }
            RewardCount rewardCount = (RewardCount) other;
            if (!Objects.equals(this.id, rewardCount.id)) {
                return false;
            }
            return this.count == rewardCount.count;
        }

        public int hashCode() {
            // Example: an id hashing to 10 with count 3 gives 10*31+3 = 313.
            return (this.id.hashCode() * 31) + this.count;
        }

        public String toString() {
            return "Count(id=" + this.id + ", count=" + this.count + ")";
        }
    }

    /**
     * Selectable counts; equals compares them element by element through List.equals.
     */
    private final List<RewardCount> availableRewardCount;
    private final int balance;
    private final boolean rewarded;
    /**
     * May be null: the masked constructor always sets it to null, and copyWithSelected is how a
     * selection is put in.
     */
    private final RewardCount selectedRewardCount;
    private final String username;
    private final String videoCode;
    private final int watchAdRewardCount;

    private final String adUnitId;
    private final String adGroupId;
    private final String adScene;
    private final String adTaskType;
    private final String adTid;

    public RewardData() {
        // 4095 has all twelve low bits set, so every argument here is replaced by its default:
        // empty strings, false, 0, a new empty list, and no selection.
        this(null, null, false, 0, null, 0, null, null, null, null, null, 4095);
    }

    public RewardData(String videoCode, String username, boolean rewarded, int balance, List<RewardCount> availableRewardCount, RewardCount selectedRewardCount, int watchAdRewardCount, String adUnitId, String adGroupId, String adScene, String adTaskType, String adTid) {
        this.videoCode = videoCode;
        this.username = username;
        this.rewarded = rewarded;
        this.balance = balance;
        this.availableRewardCount = availableRewardCount;
        this.selectedRewardCount = selectedRewardCount;
        this.watchAdRewardCount = watchAdRewardCount;
        this.adUnitId = adUnitId;
        this.adGroupId = adGroupId;
        this.adScene = adScene;
        this.adTaskType = adTaskType;
        this.adTid = adTid;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public RewardData(String videoCode, String username, boolean rewarded, int balance, ArrayList availableRewardCount, int watchAdRewardCount, String adUnitId, String adGroupId, String adScene, String adTaskType, String adTid, int mask) {
        // Bit 32 is never read, as this constructor has no selection parameter, so the selection
        // is always null. Example: mask 5 (1+4) replaces videoCode with an empty string and
        // rewarded with false and keeps the rest. Defaults are empty strings, not null, which
        // hashCode needs since it calls hashCode on each string and the list directly.
        this((mask & 1) != 0 ? "" : videoCode, (mask & 2) != 0 ? "" : username, (mask & 4) != 0 ? false : rewarded, (mask & 8) != 0 ? 0 : balance, (mask & 16) != 0 ? new ArrayList() : availableRewardCount, null, (mask & 64) != 0 ? 0 : watchAdRewardCount, (mask & 128) != 0 ? "" : adUnitId, (mask & 256) != 0 ? "" : adGroupId, (mask & 512) != 0 ? "" : adScene, (mask & 1024) != 0 ? "" : adTaskType, (mask & 2048) != 0 ? "" : adTid);
    }

    public String getAdScene() {
        return this.adScene;
    }

    public String getAdTaskType() {
        return this.adTaskType;
    }

    public String getAdTid() {
        return this.adTid;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Compares all twelve fields, using Objects.equals for references, so unlike hashCode it
     * accepts null fields.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardData)) {
            return false;
        }
        RewardData rewardData = (RewardData) other;
        if (!Objects.equals(this.videoCode, rewardData.videoCode)) {
            return false;
        }
        if (!Objects.equals(this.username, rewardData.username)) {
            return false;
        }
        if (this.rewarded != rewardData.rewarded) {
            return false;
        }
        if (this.balance != rewardData.balance) {
            return false;
        }
        if (!Objects.equals(this.availableRewardCount, rewardData.availableRewardCount)) {
            return false;
        }
        if (!Objects.equals(this.selectedRewardCount, rewardData.selectedRewardCount)) {
            return false;
        }
        if (this.watchAdRewardCount != rewardData.watchAdRewardCount) {
            return false;
        }
        if (!Objects.equals(this.adUnitId, rewardData.adUnitId)) {
            return false;
        }
        if (!Objects.equals(this.adGroupId, rewardData.adGroupId)) {
            return false;
        }
        if (!Objects.equals(this.adScene, rewardData.adScene)) {
            return false;
        }
        if (!Objects.equals(this.adTaskType, rewardData.adTaskType)) {
            return false;
        }
        return Objects.equals(this.adTid, rewardData.adTid);
    }

    public List<RewardCount> getAvailableRewardCount() {
        return this.availableRewardCount;
    }

    public int getBalance() {
        return this.balance;
    }

    public boolean getRewarded() {
        return this.rewarded;
    }

    @androidx.annotation.Nullable
    public RewardCount getSelectedRewardCount() {
        return this.selectedRewardCount;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVideoCode() {
        return this.videoCode;
    }

    public int getWatchAdRewardCount() {
        return this.watchAdRewardCount;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; rewarded adds 1 or 0, every
        // string and the list must be non-null, and only a null selection is allowed, adding 0.
        int hash = ((this.videoCode.hashCode() * 31) + this.username.hashCode()) * 31;
        int i = this.rewarded ? 1 : 0;
        int hash2 = ((((hash + i) * 31) + this.balance) * 31) + this.availableRewardCount.hashCode();
        RewardCount rewardCount = this.selectedRewardCount;
        int hash3 = ((((hash2 * 31) + (rewardCount == null ? 0 : rewardCount.hashCode())) * 31) + this.watchAdRewardCount) * 31;
        int hash4 = (((((((hash3 + this.adUnitId.hashCode()) * 31) + this.adGroupId.hashCode()) * 31) + this.adScene.hashCode()) * 31) + this.adTaskType.hashCode()) * 31;
        return hash4 + this.adTid.hashCode();
    }

    public String toString() {
        return "Data(videoCode=" + this.videoCode + ", username=" + this.username + ", rewarded=" + this.rewarded + ", balance=" + this.balance + ", availableRewardCount=" + this.availableRewardCount + ", selectedRewardCount=" + this.selectedRewardCount + ", watchAdRewardCount=" + this.watchAdRewardCount + ", adUnitId=" + this.adUnitId + ", adGroupId=" + this.adGroupId + ", adScene=" + this.adScene + ", adTaskType=" + this.adTaskType + ", adTid=" + this.adTid + ")";
    }

    /**
     * Returns a new instance equal to the source except for the selected count, which may be null;
     * the list reference is shared, not copied.
     */
    public static RewardData copyWithSelected(RewardData selected, RewardCount rewardCount) {
        String videoCode = selected.videoCode;
        String username = selected.username;
        boolean rewarded = selected.rewarded;
        int balance = selected.balance;
        List<RewardCount> availableRewardCount = selected.availableRewardCount;
        RewardCount rewardCount2 = rewardCount;
        int watchAdRewardCount = selected.watchAdRewardCount;
        String adUnitId = selected.adUnitId;
        String adGroupId = selected.adGroupId;
        String adScene = selected.adScene;
        String adTaskType = selected.adTaskType;
        String adTid = selected.adTid;

        return new RewardData(videoCode, username, rewarded, balance, availableRewardCount, rewardCount2, watchAdRewardCount, adUnitId, adGroupId, adScene, adTaskType, adTid);
    }
}
