/*
 * Defines the one-shot effects that the task screen's view model emits. There is a success and an
 * error result for a refresh, a new-data request, a reward claim and a reward-dialog request.
 * Success types carry the loaded page model, the daily task row model, or the reward module with
 * its ad positions. Error types carry only a message string. Each is an immutable value with
 * field-by-field equals and hashCode, and each required constructor argument is null-checked on
 * entry.
 */
package app.task;

import app.dialog.DailyTaskRewardModule;
import app.task.model.TaskDailyModel;
import app.task.model.TaskPageModel;
import dialog.MviEffect;

public abstract class TaskRewardEvent implements MviEffect {

    public final static class RefreshedSuccess extends TaskRewardEvent {

        public final TaskPageModel taskPageModel;

        public RefreshedSuccess(TaskPageModel taskPageModel) {
            // Rejecting null here is what lets hashCode and equals use the page model without
            // checks.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskPageModel, "taskPageModel");
            this.taskPageModel = taskPageModel;
        }

        @Override
        public int hashCode() {
            // Delegates to TaskPageModel.hashCode, so page models that are equal give equal
            // effects.
            return taskPageModel.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // The instanceof check keeps this effect unequal to a RequestNewDataSuccess that holds
            // the same page model.
            if (!(object instanceof RefreshedSuccess)) return false;

            RefreshedSuccess refreshedSuccess = (RefreshedSuccess) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(taskPageModel, refreshedSuccess.taskPageModel)) return false;

            return true;
        }

        @Override
        public java.lang.String toString() {
            return "RefreshedSuccess(taskPageModel=" + taskPageModel + ")";
        }
    }

    public final static class RefreshedError extends TaskRewardEvent {

        public final java.lang.String error;

        public RefreshedError(java.lang.String error) {
            // A null message fails here, so hashCode never sees null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public java.lang.String toString() {
            return android.support.v4.media.d_2.f("RefreshedError(error=", error, ")");
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof RefreshedError)) return false;

            RefreshedError refreshedError = (RefreshedError) object;

            // Two refresh failures with the same message text compare equal, since the message is
            // the only field.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(error, refreshedError.error)) return false;

            return true;
        }
    }

    public final static class RequestNewDataSuccess extends TaskRewardEvent {

        public final TaskPageModel taskPageModel;

        /**
         * This has the same shape as RefreshedSuccess, but it is a separate class, so observers
         * can tell a new-data load from a refresh.
         */
        public RequestNewDataSuccess(TaskPageModel taskPageModel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskPageModel, "taskPageModel");
            this.taskPageModel = taskPageModel;
        }

        @Override
        public int hashCode() {
            return taskPageModel.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // Requires this exact class, so a RefreshedSuccess with an equal page model is not
            // equal to this effect.
            if (!(object instanceof RequestNewDataSuccess)) return false;

            RequestNewDataSuccess requestNewDataSuccess = (RequestNewDataSuccess) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(taskPageModel, requestNewDataSuccess.taskPageModel))
                return false;

            return true;
        }

        @Override
        public java.lang.String toString() {
            return "RequestNewDataSuccess(taskPageModel=" + taskPageModel + ")";
        }
    }

    public final static class RequestNewDataError extends TaskRewardEvent {

        public final java.lang.String error;

        public RequestNewDataError(java.lang.String error) {
            // Rejects a null message, which keeps hashCode and equals null-free.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public java.lang.String toString() {
            return android.support.v4.media.d_2.f("RequestNewDataError(error=", error, ")");
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // Requires this exact class, so a RefreshedError with the same text is not equal to
            // this effect.
            if (!(object instanceof RequestNewDataError)) return false;

            RequestNewDataError requestNewDataError = (RequestNewDataError) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(error, requestNewDataError.error)) return false;

            return true;
        }
    }

    public final static class GetRewardSuccess extends TaskRewardEvent {

        public final int index;

        /**
         * Despite its name, this field holds a TaskDailyModel, the row's model, not a page model.
         */
        public final TaskDailyModel taskPageModel;

        /**
         * The index comes first in the constructor, but it comes second in hashCode and toString.
         */
        public GetRewardSuccess(int index, TaskDailyModel taskPageModel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskPageModel, "taskPageModel");
            this.taskPageModel = taskPageModel;
            this.index = index;
        }

        @Override
        public int hashCode() {
            // For example, a model hash of 10 and index 3 give 10*31+3 = 313.
            return taskPageModel.hashCode() * 31 + index;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof GetRewardSuccess)) return false;

            GetRewardSuccess getRewardSuccess = (GetRewardSuccess) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(taskPageModel, getRewardSuccess.taskPageModel)) return false;

            // Two effects are equal only when both the row model and the row index match.
            return index == getRewardSuccess.index;
        }

        @Override
        public java.lang.String toString() {
            return "GetRewardSuccess(taskPageModel=" + taskPageModel + ", index=" + index + ")";
        }
    }

    public final static class GetRewardError extends TaskRewardEvent {

        public final java.lang.String error;

        public GetRewardError(java.lang.String error) {
            // A null message fails here, so the error text is always present for display or
            // comparison.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public java.lang.String toString() {
            return android.support.v4.media.d_2.f("GetRewardError(error=", error, ")");
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // Requires this exact class, so a refresh or new-data error with the same text is not
            // equal to this effect.
            if (!(object instanceof GetRewardError)) return false;

            GetRewardError getRewardError = (GetRewardError) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(error, getRewardError.error)) return false;

            return true;
        }
    }

    public final static class GetRewardDialogSuccess extends TaskRewardEvent {

        public final java.lang.String appDoubleNativePosition;

        public final java.lang.String appDoubleRewardPosition;

        public final java.lang.String appNativePosition;

        public final DailyTaskRewardModule dailyTaskRewardModule;

        public final java.lang.String taskId;

        public GetRewardDialogSuccess(
                java.lang.String taskId, DailyTaskRewardModule dailyTaskRewardModule,
                java.lang.String appNativePosition, java.lang.String appDoubleNativePosition,
                java.lang.String appDoubleRewardPosition) {
            // Only taskId and dailyTaskRewardModule are required. The three ad position strings
            // may be null, as in GetRewardDialog.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyTaskRewardModule, "dailyTaskRewardModule");
            this.taskId = taskId;
            this.dailyTaskRewardModule = dailyTaskRewardModule;
            this.appNativePosition = appNativePosition;
            this.appDoubleNativePosition = appDoubleNativePosition;
            this.appDoubleRewardPosition = appDoubleRewardPosition;
        }

        @Override
        public int hashCode() {
            // Folds taskId, the module and the three positions in that order, multiplying by 31
            // between steps. Each null position counts as 0.
            int result = taskId.hashCode() * 31;
            result = (dailyTaskRewardModule.hashCode() + result) * 31;
            result = (result + (appNativePosition == null ? 0 : appNativePosition.hashCode())) * 31;
            result = (result + (appDoubleNativePosition == null ? 0 : appDoubleNativePosition.hashCode())) * 31;
            // The last field is added without a further multiply.
            return result + (appDoubleRewardPosition != null ? appDoubleRewardPosition.hashCode() : 0);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof GetRewardDialogSuccess)) return false;

            GetRewardDialogSuccess getRewardDialogSuccess = (GetRewardDialogSuccess) object;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(taskId, getRewardDialogSuccess.taskId)) return false;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(dailyTaskRewardModule,
                    getRewardDialogSuccess.dailyTaskRewardModule))
                return false;

            // Intrinsics.areEqual treats two null positions as equal, so effects that both lack a
            // position still compare equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(appNativePosition, getRewardDialogSuccess.appNativePosition))
                return false;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(appDoubleNativePosition,
                    getRewardDialogSuccess.appDoubleNativePosition))
                return false;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(appDoubleRewardPosition,
                    getRewardDialogSuccess.appDoubleRewardPosition))
                return false;

            return true;
        }

        @Override
        public java.lang.String toString() {
            // The field order here matches the order used by the constructor and equals.
            StringBuilder builder = new StringBuilder();
            builder.append("GetRewardDialogSuccess(taskId=");
            builder.append(taskId);
            builder.append(", dailyTaskRewardModule=");
            builder.append(dailyTaskRewardModule);
            builder.append(", appNativePosition=");
            androidx.appcompat.widget.l_2.s(builder, appNativePosition, ", appDoubleNativePosition=",
                    appDoubleNativePosition, ", appDoubleRewardPosition=");
            return android.support.v4.media.a_2.g(builder, appDoubleRewardPosition, ")");
        }
    }
}
