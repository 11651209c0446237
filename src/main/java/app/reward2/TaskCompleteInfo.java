/*
 * Serializable pair of a task id and its DailyTaskRewardModule, with value equality over both
 * fields. No constructor or setter in this class assigns either field, so a fresh instance holds
 * nulls until the fields are filled by other means, such as deserialization.
 */
package app.reward2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

import app.dialog.DailyTaskRewardModule;
import kotlin.jvm.internal.Intrinsics;

/**
 *  每日任务数据
 */
public final class TaskCompleteInfo implements Serializable {

    private String taskId;

    /**
     * 任务数据
     */
    private DailyTaskRewardModule dailyTaskRewardModule;

    @NotNull
    public final DailyTaskRewardModule getDailyTaskRewardModule() {
        return this.dailyTaskRewardModule;
    }

    @NotNull
    public final String getTaskId() {
        return this.taskId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskCompleteInfo)) {
            return false;
        }
        TaskCompleteInfo taskCompleteInfo = (TaskCompleteInfo) obj;
        // Both fields are compared with areEqual, so two instances whose fields are both null are
        // equal.
        if (!Intrinsics.areEqual(this.taskId, taskCompleteInfo.taskId) || !Intrinsics.areEqual(this.dailyTaskRewardModule, taskCompleteInfo.dailyTaskRewardModule)) {
            return false;
        }
        return true;
    }

    /**
     * A null field counts as hash 0. Its value is 31 × taskId hash +
     * module hash, from the two fields equals compares.
     */
    public int hashCode() {
        return (this.dailyTaskRewardModule == null ? 0 : this.dailyTaskRewardModule.hashCode()) + ((this.taskId == null ? 0 : this.taskId.hashCode()) * 31);
    }

    @NotNull
    public String toString() {
        // A null field prints as "null".
        return "TaskCompleteInfo(taskId=" + this.taskId + ", dailyTaskRewardModule=" + this.dailyTaskRewardModule + ")";
    }
}
