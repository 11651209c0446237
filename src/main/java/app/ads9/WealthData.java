/*
 * Holds a snapshot of a user's wealth: an invite code, a cash value with its unit, three coin
 * counters and a creation timestamp. The constructor's bit mask swaps chosen arguments for
 * defaults, and the no-argument constructor sets every bit. equals, hashCode and toString cover
 * all seven fields, including the timestamp.
 */
package app.ads9;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WealthData implements Serializable {
    private final String inviteCode;
    private final float cashValue;
    private final String cashUnit;
    private final long coinAmount;
    private final long inviteCoinAmount;
    private final long taskCoinAmount;
    private final long timeline;

    @Override
    public boolean equals(Object other) {

        if (other instanceof WealthData) {
            WealthData wealthData = (WealthData) other;
            if (!Intrinsics.areEqual(this.inviteCode, wealthData.inviteCode)) return false;
            // Boxing compares cashValue with Float.equals, so NaN equals NaN but 0.0f and -0.0f
            // differ.
            if (!Intrinsics.areEqual((Object) this.cashValue, (Object) wealthData.cashValue)) return false;
            if (!Intrinsics.areEqual(this.cashUnit, wealthData.cashUnit)) return false;
            if (this.coinAmount != wealthData.coinAmount) return false;
            if (this.inviteCoinAmount != wealthData.inviteCoinAmount) return false;
            if (this.taskCoinAmount != wealthData.taskCoinAmount) return false;
            // Timeline takes part, so two default instances made in different milliseconds are
            // unequal.
            if (this.timeline != wealthData.timeline) return false;

            return true;
        }
        return false;
    }

    @Override

    public int hashCode() {
        // Chains each field with multiplier 31 in declaration order. Float.hashCode agrees with
        // the Float.equals comparison above, keeping equal objects at equal hashes.
        return Long.hashCode(this.timeline) + ((Long.hashCode(this.taskCoinAmount) + ((Long.hashCode(this.inviteCoinAmount) + ((Long.hashCode(this.coinAmount) + androidx.constraintlayout.core.a_2.a(this.cashUnit, (Float.hashCode(this.cashValue) + (this.inviteCode.hashCode() * 31)) * 31, 31)) * 31)) * 31)) * 31);
    }

    // Each set bit of mask replaces the matching parameter with its default; bit 0x40 stamps the current time.
    public WealthData(String inviteCode, float cashValue, String cashUnit, long coinAmount, long inviteCoinAmount, long taskCoinAmount, int mask) {

        if ((mask & 1) != 0) {
            inviteCode = "--";
        }
        if ((mask & 2) != 0) {
            cashValue = 0.0f;
        }
        if ((mask & 4) != 0) {
            cashUnit = "$";
        }
        // Timeline has no parameter: it is the current time when bit 0x40 is set and 0 otherwise.
        long timeline = (mask & 0x40) != 0 ? System.currentTimeMillis() : 0L;
        // The checks run after the defaults, so a null inviteCode or cashUnit is accepted only
        // when bit 1 or bit 4 replaces it.
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(cashUnit, "cashUnit");
        if ((mask & 8) != 0) {
            coinAmount = 0L;
        }
        if ((mask & 0x10) != 0) {
            inviteCoinAmount = 0L;
        }
        if ((mask & 0x20) != 0) {
            taskCoinAmount = 0L;
        }
        this.inviteCode = inviteCode;
        this.cashValue = cashValue;
        this.cashUnit = cashUnit;
        this.coinAmount = coinAmount;
        this.inviteCoinAmount = inviteCoinAmount;
        this.taskCoinAmount = taskCoinAmount;
        this.timeline = timeline;

    }

    public final String getCashUnit() {
        return this.cashUnit;
    }

    public final float getCashValue() {
        return this.cashValue;
    }

	 @Override

    public String toString() {
        String str = this.inviteCode;
        float f = this.cashValue;
        String str2 = this.cashUnit;
        long j = this.coinAmount;
        long j2 = this.inviteCoinAmount;
        long j3 = this.taskCoinAmount;
        long j4 = this.timeline;
        StringBuilder sb = new StringBuilder("WealthData(inviteCode=");
        sb.append(str);
        sb.append(", cashValue=");
        sb.append(f);
        sb.append(", cashUnit=");
        sb.append(str2);
        sb.append(", coinAmount=");
        sb.append(j);
        android.support.v4.media.d_2.q(sb, ", inviteCoinAmount=", j2, ", taskCoinAmount=");
        sb.append(j3);
        sb.append(", timeline=");
        sb.append(j4);
        sb.append(")");
        return sb.toString();

    }

    public WealthData() {
        // 127 is 0x7F, which sets all seven bits. The result is inviteCode "--", cashValue 0.0f,
        // cashUnit "$", all coin counts 0 and timeline the current time.
        this(null, 0.0f, null, 0L, 0L, 0L, 127);
    }
}
