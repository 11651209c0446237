/*
 * Wraps the coin count read from the reward_coin key, compared and hashed by that integer alone.
 */
package app.task2;

import java.io.Serializable;

import com.squareup.moshi.Json;

public final class RewardInfoEntity implements Serializable {
    @Json(name = "reward_coin")
    private int rewardCoin;

    public String toString() {
        return android.support.v4.media.session.b_2.h("RewardInfoEntity(rewardCoin=", this.rewardCoin, ")");
    }

    public final int getRewardCoin() {
        return this.rewardCoin;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardInfoEntity)) {
            return false;
        }
        RewardInfoEntity that = (RewardInfoEntity) other;
        return this.rewardCoin == that.rewardCoin;
    }

    public int hashCode() {
        // The hash is the coin value itself, so 50 coins hashes to 50 and equal counts always hash
        // alike.
        return this.rewardCoin;
    }
}
