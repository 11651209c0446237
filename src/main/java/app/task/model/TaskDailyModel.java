/*
 * Serializable record of one daily task: its type, texts, button, reward details, label, three int
 * counters, module and belonging names, and a long stayRewardTime. Getters cover most fields.
 * equals, hashCode and toString each walk all fourteen fields in one fixed order, taskType first
 * and stayRewardTime last, which keeps the three consistent.
 */
package app.task.model;

import java.io.Serializable;
import text.Strings;

public final class TaskDailyModel implements Serializable {

    private String buttonLink;

    private String buttonTxt;

    private String desc;

    /**
     * hashCode checks this field for null and adds 0 in that case, unlike taskType, which it
     * dereferences directly.
     */
    private String label;

    /**
     * progressStatus, taskValue and targetValue are primitive ints: they default to 0, are
     * compared with != and are added raw into the hash.
     */
    private int progressStatus;

    private String rewardAmount;

    private String rewardModuleName;

    private String rewardType;

    /**
     * A long rather than an int, so equals compares it with == and hashCode must fold it before
     * adding it.
     */
    private long stayRewardTime;

    private int targetValue;

    private String taskBelong;

    private String taskType;

    private int taskValue;

    private String title;

    /**
     * Seeds with taskType's hash times 31. It then passes title, desc, buttonTxt, buttonLink,
     * rewardType and rewardAmount, innermost first, through nested helper calls that each take the
     * running value and 31.
     */
    @Override
    public final int hashCode() {
        int withRewardAmount = androidx.constraintlayout.core.a_2.a(this.rewardAmount, androidx.constraintlayout.core.a_2.a(this.rewardType, androidx.constraintlayout.core.a_2.a(this.buttonLink, androidx.constraintlayout.core.a_2.a(this.buttonTxt, androidx.constraintlayout.core.a_2.a(this.desc, androidx.constraintlayout.core.a_2.a(this.title, this.taskType.hashCode() * 31, 31), 31), 31), 31), 31), 31);
        String label = this.label;
        // Adds label's hash (0 if null), then taskValue, targetValue and progressStatus,
        // multiplying by 31 between each. It then passes the result with rewardModuleName and
        // taskBelong through two more helper calls; int overflow just wraps around.
        int withTaskBelong = androidx.constraintlayout.core.a_2.a(this.taskBelong, androidx.constraintlayout.core.a_2.a(this.rewardModuleName, (((((((withRewardAmount + (label == null ? 0 : label.hashCode())) * 31) + this.taskValue) * 31) + this.targetValue) * 31) + this.progressStatus) * 31, 31), 31);
        long stayRewardTime = this.stayRewardTime;
        // Folds the long the same way Long.hashCode does. For 5,000,000,000 the high half is 1 and
        // the low half is 705,032,704, so their XOR adds 705,032,705.
        return withTaskBelong + ((int) (stayRewardTime ^ (stayRewardTime >>> 32)));
    }

    /**
     * Builds the text in the same field order. The first ten labels and values go to builderOf and
     * to helper calls along with the builder, and the last four are appended directly.
     */
    @Override
    public final String toString() {
        String taskType = this.taskType;
        String title = this.title;
        String desc = this.desc;
        String buttonTxt = this.buttonTxt;
        String buttonLink = this.buttonLink;
        String rewardType = this.rewardType;
        String rewardAmount = this.rewardAmount;
        String label = this.label;
        int taskValue = this.taskValue;
        int targetValue = this.targetValue;
        int progressStatus = this.progressStatus;
        String rewardModuleName = this.rewardModuleName;
        String taskBelong = this.taskBelong;
        long stayRewardTime = this.stayRewardTime;
        StringBuilder builder = Strings.builderOf("TaskDailyModel(taskType=", taskType, ", title=", title, ", desc=");
        androidx.appcompat.widget.l_2.s(builder, desc, ", buttonTxt=", buttonTxt, ", buttonLink=");
        androidx.appcompat.widget.l_2.s(builder, buttonLink, ", rewardType=", rewardType, ", rewardAmount=");
        androidx.appcompat.widget.l_2.s(builder, rewardAmount, ", label=", label, ", taskValue=");
        androidx.constraintlayout.core.a_2.n(builder, taskValue, ", targetValue=", targetValue, ", progressStatus=");
        builder.append(progressStatus);
        builder.append(", rewardModuleName=");
        builder.append(rewardModuleName);
        builder.append(", taskBelong=");
        builder.append(taskBelong);
        builder.append(", stayRewardTime=");
        builder.append(stayRewardTime);
        builder.append(")");
        return builder.toString();
    }

    public final String getButtonLink() {
        return this.buttonLink;
    }

    public final String getButtonTxt() {
        return this.buttonTxt;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getProgressStatus() {
        return this.progressStatus;
    }

    public final String getRewardAmount() {
        return this.rewardAmount;
    }

    public final String getRewardModuleName() {
        return this.rewardModuleName;
    }

    public final int getTargetValue() {
        return this.targetValue;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    public final int getTaskValue() {
        return this.taskValue;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns at the first mismatch. Reference fields use null-safe areEqual, the three int
     * counters use !=, and stayRewardTime is compared last with == as a long.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskDailyModel)) {
            return false;
        }
        TaskDailyModel taskDailyModel = (TaskDailyModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskType, taskDailyModel.taskType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, taskDailyModel.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.desc, taskDailyModel.desc)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonTxt, taskDailyModel.buttonTxt)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonLink, taskDailyModel.buttonLink)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rewardType, taskDailyModel.rewardType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rewardAmount, taskDailyModel.rewardAmount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, taskDailyModel.label)) {
            return false;
        }
        if (this.taskValue != taskDailyModel.taskValue) {
            return false;
        }
        if (this.targetValue != taskDailyModel.targetValue) {
            return false;
        }
        if (this.progressStatus != taskDailyModel.progressStatus) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rewardModuleName, taskDailyModel.rewardModuleName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskBelong, taskDailyModel.taskBelong)) {
            return false;
        }
        return this.stayRewardTime == taskDailyModel.stayRewardTime;
    }
}
