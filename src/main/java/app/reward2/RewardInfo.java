/*
 * Serializable reward record holding level, duration, coin count, status, a target url and
 * optional daily-task data; all six fields are compared, hashed and printed. Construction goes
 * through a mask-driven constructor in which each set low bit replaces the matching argument with
 * its default. That constructor always sets taskCompleteInfo to null.
 */
package app.reward2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RewardInfo implements Serializable {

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
     * Non-null after construction, because a masked url becomes "" before the null check runs.
     */
    private final String target_url;

    /**
     * 每日任务数据
     */
    private final TaskCompleteInfo taskCompleteInfo;

    @Override
    public int hashCode() {
        // Folds the four ints with the multiplier 31 in the same way as InitialRewardInfo; a null
        // taskCompleteInfo adds 0.
        int result = androidx.constraintlayout.core.a_2.a(this.target_url, ((((((this.level * 31) + this.duration) * 31) + this.coin) * 31) + this.status) * 31, 31);
        return result + (this.taskCompleteInfo == null ? 0 : this.taskCompleteInfo.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        int level = this.level;
        int duration = this.duration;
        int coin = this.coin;
        int status = this.status;
        String targetUrl = this.target_url;
        TaskCompleteInfo taskCompleteInfo = this.taskCompleteInfo;
        StringBuilder builder = android.support.v4.media.d_2.l("RewardInfo(level=", level, ", duration=", duration, ", coin=");
        androidx.constraintlayout.core.a_2.n(builder, coin, ", status=", status, ", target_url=");
        builder.append(targetUrl);
        builder.append(", taskCompleteInfo=");
        builder.append(taskCompleteInfo);
        builder.append(")");
        return builder.toString();
    }

    public RewardInfo() {
        // Mask 63 sets bits 1, 2, 4, 8 and 16 (plus 32, which the constructor does not test), so
        // every passed value is replaced: zero ints and an empty url.
        this(0, 0, 0, 0, null, 63);
    }

    public final int getCoin() {
        return this.coin;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardInfo)) {
            return false;
        }
        RewardInfo rewardInfo = (RewardInfo) obj;
        if (this.level != rewardInfo.level || this.duration != rewardInfo.duration || this.coin != rewardInfo.coin || this.status != rewardInfo.status || !Intrinsics.areEqual(this.target_url, rewardInfo.target_url) || !Intrinsics.areEqual(this.taskCompleteInfo, rewardInfo.taskCompleteInfo)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getTargetUrl() {
        return this.target_url;
    }

    @Nullable
    public final TaskCompleteInfo getTaskCompleteInfo() {
        return this.taskCompleteInfo;
    }

    /**
     * Bit 1 defaults level, 2 duration, 4 coin, 8 status and 16 target_url. For example, mask 16
     * with a null url gives "" and passes the check, while mask 0 with a null url throws.
     */
    public RewardInfo(int level, int duration, int coin, int status, String target_url, int mask) {
        if ((mask & 1) != 0) {
            level = 0;
        }
        if ((mask & 2) != 0) {
            duration = 0;
        }
        if ((mask & 4) != 0) {
            coin = 0;
        }
        if ((mask & 8) != 0) {
            status = 0;
        }
        if ((mask & 16) != 0) {
            target_url = "";
        }
        // Runs after the defaults are applied, so a masked null url is replaced before it is
        // checked.
        Intrinsics.checkNotNullParameter(target_url, "target_url");
        this.level = level;
        this.duration = duration;
        this.coin = coin;
        this.status = status;
        this.target_url = target_url;
        this.taskCompleteInfo = null;
    }
}
