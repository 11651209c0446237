/*
 * Screen state wrapping one OtherReportState; the constructor accepts only Idle, so each instance
 * holds that singleton and all instances compare equal.
 */
package app.report.other;

import androidx.annotation.NonNull;

import dialog.MviState;

public final class ReportOtherViewState implements MviState {

    @NonNull
    public final OtherReportState otherReportState;

    public ReportOtherViewState(@NonNull OtherReportState.Idle otherReportState) {
        this.otherReportState = otherReportState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportOtherViewState)) {
            return false;
        }
        ReportOtherViewState other = (ReportOtherViewState) o;
        // Equality and hash both defer to the wrapped state.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(otherReportState, other.otherReportState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return otherReportState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(otherReportState=" + otherReportState + ")";
    }
}
