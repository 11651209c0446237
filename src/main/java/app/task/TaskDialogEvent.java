/*
 * One-off effects from the task-complete dialog: a countdown tick, two kinds of failure for the
 * double-reward request, and its success, which carries a reward module. Each variant bases
 * equality on its single field, so events with equal payloads compare equal.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DailyTaskRewardModule;
import dialog.MviEffect;

public abstract class TaskDialogEvent implements MviEffect {

    public static final class CountDownTick extends TaskDialogEvent {

        public final int time;

        public CountDownTick(int time) {
            this.time = time;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.h("CountDown(time=", time, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CountDownTick)) return false;
            return time == ((CountDownTick) other).time;
        }

        @Override
        public final int hashCode() {
            // The int serves as its own hash, so ticks with different times never share a hash
            // value.
            return time;
        }
    }

    public static final class RequestDoubleAdError extends TaskDialogEvent {

        /**
         * May be null: the constructor does not check it, and hashCode maps null to 0.
         */
        public final String error;

        public RequestDoubleAdError(String error) {
            this.error = error;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("RequestDoubleAdError(error=", error, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RequestDoubleAdError)) return false;
            RequestDoubleAdError requestDoubleAdError = (RequestDoubleAdError) other;
            // areEqual treats two null errors as equal.
            return Intrinsics.areEqual(error, requestDoubleAdError.error);
        }

        @Override
        public final int hashCode() {
            return error == null ? 0 : error.hashCode();
        }
    }

    public static final class RequestDoubleApiError extends TaskDialogEvent {

        public final String error;

        public RequestDoubleApiError(String error) {
            // Null is rejected here, so hashCode can call error.hashCode directly.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("RequestDoubleApiError(error=", error, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RequestDoubleApiError)) return false;
            RequestDoubleApiError requestDoubleApiError = (RequestDoubleApiError) other;
            return Intrinsics.areEqual(error, requestDoubleApiError.error);
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }

    public static final class RequestDoubleSuccess extends TaskDialogEvent {

        public final DailyTaskRewardModule rewardModule;

        public RequestDoubleSuccess(DailyTaskRewardModule dailyTaskRewardModule) {
            // The null check lets hashCode dereference the module without a guard.
            Intrinsics.checkNotNullParameter(dailyTaskRewardModule, "dailyTaskRewardModule");
            this.rewardModule = dailyTaskRewardModule;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RequestDoubleSuccess)) return false;
            // Equality defers to DailyTaskRewardModule's own equals.
            return Intrinsics.areEqual(rewardModule, ((RequestDoubleSuccess) other).rewardModule);
        }

        @Override
        public final int hashCode() {
            return rewardModule.hashCode();
        }

        @Override
        public final String toString() {
            return "RequestDoubleSuccess(dailyTaskRewardModule=" + rewardModule + ")";
        }
    }
}
