/*
 * Effect reporting a reward outcome through its code, count and byFreeRose flag; equality compares
 * all three.
 */
package reward;

import dialog.MviEffect;

import java.util.Objects;

public final class RewardedResult implements MviEffect {
    public final boolean byFreeRose;
    public final String code;
    public final int count;

    public RewardedResult(String code, int count, boolean byFreeRose) {
        this.code = code;
        this.count = count;
        this.byFreeRose = byFreeRose;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardedResult)) {
            return false;
        }
        RewardedResult rewardedResult = (RewardedResult) obj;
        if (!Objects.equals(this.code, rewardedResult.code)) {
            return false;
        }
        if (this.count != rewardedResult.count) {
            return false;
        }
        return this.byFreeRose == rewardedResult.byFreeRose;
    }

    public int hashCode() {
        // code must be non-null; example: a code hashing to 2 with count 5 and byFreeRose true
        // gives (2*31+5)*31+1 = 2078.
        int hash = ((this.code.hashCode() * 31) + this.count) * 31;
        int i = this.byFreeRose ? 1 : 0;
        return hash + i;
    }

    public String toString() {
        String code = this.code;
        int count = this.count;
        boolean byFreeRose = this.byFreeRose;
        return "Rewarded(code=" + code + ", count=" + count + ", byFreeRose=" + byFreeRose + ")";
    }
}
