/*
 * Defines the intents that the task screen's view model accepts. Two intents carry an AdManager: a
 * request for new data and a refresh result. GetReward claims a reward for a task id and a row
 * index. GetRewardDialog asks for a reward dialog, with its module name, amount and three ad
 * positions. Each subclass is an immutable value whose equals compares every field and whose
 * hashCode combines them, so two intents built from equal inputs are interchangeable.
 */
package app.task;

import app.ads9.AdManager;
import dialog.MVIIntent;

public abstract class MeldeTroAction implements MVIIntent {

    public final static class RequestNewData extends MeldeTroAction {

        /**
         * This field must be non-null even though the constructor does not check it, because
         * hashCode calls model.hashCode() directly.
         */
        public final AdManager model;

        public RequestNewData(AdManager model) {
            this.model = model;
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof RequestNewData)) return false;

            RequestNewData requestNewData = (RequestNewData) object;

            // Intrinsics.areEqual is null-aware and otherwise uses AdManager.equals, so equality
            // follows the model's own definition.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(model, requestNewData.model)) return false;

            return true;
        }

        @Override
        public java.lang.String toString() {
            // The printed label is btyw, not the field name model. Logs show btyw=... for this
            // intent.
            return "RequestNewData(btyw=" + model + ")";
        }
    }

    public final static class Refreshed extends MeldeTroAction {

        /**
         * Same precondition as RequestNewData: the model must be non-null for hashCode to work.
         */
        public final AdManager model;

        public Refreshed(AdManager model) {
            this.model = model;
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof Refreshed)) return false;

            Refreshed refreshed = (Refreshed) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(model, refreshed.model)) return false;

            return true;
        }

        @Override
        public java.lang.String toString() {
            // This prints the same btyw label as RequestNewData, so only the class name tells the
            // two apart in logs.
            return "Refreshed(btyw=" + model + ")";
        }
    }

    public final static class GetReward extends MeldeTroAction {

        public final int index;

        public final java.lang.String taskId;

        /**
         * Argument order is taskId first, then index. DailyTaskClickListener passes the task type
         * as taskId.
         */
        public GetReward(java.lang.String taskId, int index) {
            // A null taskId fails here, which lets hashCode and equals dereference it without
            // checks.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
            this.taskId = taskId;
            this.index = index;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination. For example, taskId "a" (hash 97) and
            // index 2 give 97*31+2 = 3009.
            return taskId.hashCode() * 31 + index;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof GetReward)) return false;

            GetReward getReward = (GetReward) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(taskId, getReward.taskId)) return false;

            // Two intents are equal only when both the task id and the row index match, so the
            // same task at another row is a different intent.
            return index == getReward.index;
        }

        @Override
        public java.lang.String toString() {
            return "GetReward(taskId=" + taskId + ", index=" + index + ")";
        }
    }

    public final static class GetRewardDialog extends MeldeTroAction {

        public final String appDoubleNativePosition;

        public final String appDoubleRewardPosition;

        public final String appNativePosition;

        public final String rewardAmount;

        public final String rewardModuleName;

        public final String taskId;

        public GetRewardDialog(String taskId, String rewardModuleName, String rewardAmount, String appNativePosition,
                               String appDoubleNativePosition, String appDoubleRewardPosition) {
            // Only taskId, rewardModuleName and rewardAmount are required. The three ad position
            // strings may be null.
            am.OutlineHelpers.checkNotNullParameters(taskId, "taskId", rewardModuleName, "rewardModuleName", rewardAmount, "rewardAmount");
            this.taskId = taskId;
            this.rewardModuleName = rewardModuleName;
            this.rewardAmount = rewardAmount;
            this.appNativePosition = appNativePosition;
            this.appDoubleNativePosition = appDoubleNativePosition;
            this.appDoubleRewardPosition = appDoubleRewardPosition;
        }

        @Override
        public int hashCode() {
            int result = this.taskId.hashCode() * 31;
            result = androidx.constraintlayout.core.a_2.a(this.rewardModuleName, result, 31);
            result = androidx.constraintlayout.core.a_2.a(this.rewardAmount, result, 31);

            // The ad positions are nullable, so each one contributes 0 when null before the
            // running result is multiplied by 31.
            String position = this.appNativePosition;
            result = (result + (position == null ? 0 : position.hashCode())) * 31;

            position = this.appDoubleNativePosition;
            result = (result + (position == null ? 0 : position.hashCode())) * 31;

            position = this.appDoubleRewardPosition;
            // The last field is added without a further multiply, which ends the field-by-field
            // hash.
            return result + (position != null ? position.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = am.OutlineHelpers.startToString("GetRewardDialog(taskId=", this.taskId, ", rewardModuleName=",
                    this.rewardModuleName, ", rewardAmount=");
            androidx.appcompat.widget.l_2.s(builder, this.rewardAmount, ", appNativePosition=",
                    this.appNativePosition, ", appDoubleNativePosition=");
            return android.support.v4.media.d_2.i(builder, this.appDoubleNativePosition,
                    ", appDoubleRewardPosition=", this.appDoubleRewardPosition, ")");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            // Compares all six fields in constructor order and returns false at the first
            // mismatch. A null position equals only another null.
            if (object instanceof GetRewardDialog) {
                GetRewardDialog other = (GetRewardDialog) object;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskId, other.taskId)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rewardModuleName, other.rewardModuleName)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(rewardAmount, other.rewardAmount)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appNativePosition, other.appNativePosition)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appDoubleNativePosition, other.appDoubleNativePosition)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appDoubleRewardPosition, other.appDoubleRewardPosition)) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        }
    }
}
