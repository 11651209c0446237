package app.reward2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable, immutable reward snapshot. The no-argument constructor sets zero level, duration,
 * coin and status, an empty target url, 5 for balanceRuntime and rollCoinNum, and both flags to
 * false. Equals, hashCode and toString cover all nine fields, and each field has a getter.
 */
public final class InitialRewardInfo implements Serializable {

    private final int level;

    /**
     * 持续时长
     */
    private final int duration;

    /**
     * 金币数
     */
    private final int coin;

    private final int status;

    /**
     * Has no nullability mark, but the constructor sets it to an empty string and getTargetUrl is
     * marked NotNull.
     */
    private final String targetUrl;

    private final int balanceRuntime;

    private final int rollCoinNum;
    /**
     * The flags are boxed Booleans, so they can be null; equals, hashCode and toString all handle
     * null.
     */
    private final Boolean newBox;
    private final Boolean enableRing;

    public InitialRewardInfo() {
        // One local false is shared by both flags, so newBox and enableRing both start false.
        Boolean newBox = false;
        this.level = 0;
        this.duration = 0;
        this.coin = 0;
        this.status = 0;
        this.targetUrl = "";
        this.balanceRuntime = 5;
        this.rollCoinNum = 5;
        this.newBox = newBox;
        this.enableRing = newBox;
    }

    @Override
    public int hashCode() {
        // The four leading ints are folded in declaration order as
        // ((level·31+duration)·31+coin)·31+status, then times 31; with the all-zero defaults this
        // term is 0.
        int result = (((androidx.constraintlayout.core.a_2.a(this.targetUrl, ((((((this.level * 31) + this.duration) * 31) + this.coin) * 31) + this.status) * 31, 31) + this.balanceRuntime) * 31) + this.rollCoinNum) * 31;
        // A null flag adds 0; Boolean.hashCode gives 1231 for true and 1237 for false, so a
        // default false newBox adds 1237 before the next multiply by 31.
        result = (result + (this.newBox == null ? 0 : this.newBox.hashCode())) * 31;
        return result + (this.enableRing == null ? 0 : this.enableRing.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        int level = this.level;
        int duration = this.duration;
        int coin = this.coin;
        int status = this.status;
        String targetUrl = this.targetUrl;
        int balanceRuntime = this.balanceRuntime;
        int rollCoinNum = this.rollCoinNum;
        Boolean newBox = this.newBox;
        Boolean enableRing = this.enableRing;
        StringBuilder builder = android.support.v4.media.d_2.l("InitialRewardInfo(level=", level, ", duration=", duration, ", coin=");
        androidx.constraintlayout.core.a_2.n(builder, coin, ", status=", status, ", targetUrl=");
        android.support.v4.media.a_2.q(builder, targetUrl, ", balanceRuntime=", balanceRuntime, ", rollCoinNum=");
        // The last three fields are appended directly, so a null flag prints as "null".
        builder.append(rollCoinNum);
        builder.append(", newBox=");
        builder.append(newBox);
        builder.append(", enableRing=");
        builder.append(enableRing);
        builder.append(")");
        return builder.toString();
    }

    public final int getBalanceRuntime() {
        return this.balanceRuntime;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final int getDuration() {
        return this.duration;
    }

    @Nullable
    public final Boolean getEnableRing() {
        return this.enableRing;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialRewardInfo)) {
            return false;
        }
        InitialRewardInfo initialRewardInfo = (InitialRewardInfo) obj;
        // Compares every field; the url and the flags use areEqual, so null matches null.
        if (this.level != initialRewardInfo.level || this.duration != initialRewardInfo.duration || this.coin != initialRewardInfo.coin || this.status != initialRewardInfo.status || !Intrinsics.areEqual(this.targetUrl, initialRewardInfo.targetUrl) || this.balanceRuntime != initialRewardInfo.balanceRuntime || this.rollCoinNum != initialRewardInfo.rollCoinNum || !Intrinsics.areEqual(this.newBox, initialRewardInfo.newBox) || !Intrinsics.areEqual(this.enableRing, initialRewardInfo.enableRing)) {
            return false;
        }
        return true;
    }

    public final int getLevel() {
        return this.level;
    }

    @Nullable
    public final Boolean getNewBox() {
        return this.newBox;
    }

    public final int getRollCoinNum() {
        return this.rollCoinNum;
    }

    public final int getStatus() {
        return this.status;
    }

    @NotNull
    public final String getTargetUrl() {
        return this.targetUrl;
    }
}
