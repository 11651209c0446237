/*
 * Immutable, serializable settings for one reward box: task type, level, duration, coin amount,
 * status and reward module name. The short constructors chain down to the six-argument one with
 * empty strings and zeros, and copy rebuilds an equal instance from an existing one. equals,
 * hashCode and toString cover all six fields, so configs behave as values.
 */
package reward2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BoxConfig implements Serializable {
    private final String taskType;
    private final int level;
    private final int duration;
    private final int coin;
    private final int status;
    private final String rewardModuleName;

    public BoxConfig() {
        // Delegates to the int constructor, so both short forms produce the same all-default
        // config.
        this(0);
    }

    public BoxConfig(int midIndex) {
        // Every field gets its default: "" for the two strings and 0 for the four numbers.
        this("", 0, 0, 0, 0, "");
    }

    public BoxConfig(String taskType, int level, int duration, int coin, int status, String rewardModuleName) {
        // Only the strings are checked; the numeric fields accept any int, including negatives.
        Intrinsics.checkNotNullParameter(taskType, "taskType");
        Intrinsics.checkNotNullParameter(rewardModuleName, "rewardModuleName");
        this.taskType = taskType;
        this.level = level;
        this.duration = duration;
        this.coin = coin;
        this.status = status;
        this.rewardModuleName = rewardModuleName;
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

    public final String getRewardModuleName() {
        return this.rewardModuleName;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    /**
     * Produces a separate instance equal to oldConfig, with the same String objects for the two
     * text fields. A null oldConfig throws when its first field is read.
     */
    public static BoxConfig copy(BoxConfig oldConfig) {
        String taskType = oldConfig.taskType;
        int level = oldConfig.level;
        int duration = oldConfig.duration;
        int coin = oldConfig.coin;
        int status = oldConfig.status;
        String rewardModuleName = oldConfig.rewardModuleName;

        // Any instance built through the constructor already holds non-null strings, so these
        // checks pass for such instances.
        Intrinsics.checkNotNullParameter(taskType, "taskType");
        Intrinsics.checkNotNullParameter(rewardModuleName, "rewardModuleName");
        return new BoxConfig(taskType, level, duration, coin, status, rewardModuleName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoxConfig)) return false;

        BoxConfig that = (BoxConfig) other;
        if (!Intrinsics.areEqual(this.taskType, that.taskType)) return false;
        if (this.level != that.level) return false;
        if (this.duration != that.duration) return false;
        if (this.coin != that.coin) return false;
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.rewardModuleName, that.rewardModuleName)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as acc*31 + field. Example: taskType "" (hash 0),
        // level 1 and every other field 0 or "" step through 0, 31, 961, 29791 and 923521, and the
        // method returns 923521.
        int result = this.taskType.hashCode() * 31;
        result = (result + this.level) * 31;
        result = (result + this.duration) * 31;
        result = (result + this.coin) * 31;
        result = (result + this.status) * 31;
        return result + this.rewardModuleName.hashCode();
    }

    @Override
    public final String toString() {
        String taskType = this.taskType;
        int level = this.level;
        int duration = this.duration;
        int coin = this.coin;
        int status = this.status;
        String rewardModuleName = this.rewardModuleName;
        StringBuilder sb = new StringBuilder();
        // Lists every field in declaration order, matching the fields that equals compares.
        sb.append("BoxConfig(taskType=").append(taskType)
                .append(", level=").append(level)
                .append(", duration=").append(duration)
                .append(", coin=").append(coin)
                .append(", status=").append(status)
                .append(", rewardModuleName=").append(rewardModuleName)
                .append(")");
        return sb.toString();
    }
}
