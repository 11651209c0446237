/*
 * MVI state that wraps one ReportState. ReadyState and LoadingState have no equals of their own,
 * so two holders are equal exactly when they wrap the same instance.
 */
package report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import dialog.MviState;

public final class ReportStateHolder implements MviState {
    @NonNull
    public final ReportState reportState;

    public ReportStateHolder(@NonNull ReportState reportState){
        this.reportState = reportState;
    }

    @NonNull
    public String toString() {
        return "State(reportState=" + this.reportState +  ")";
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) return true;
        if (!(object instanceof ReportStateHolder)) return false;
        ReportStateHolder state = (ReportStateHolder) object;
        return Objects.equals(this.reportState, state.reportState);
    }

    public int hashCode() {
        // Delegates to the wrapped state's hash, which stays consistent with the identity-based
        // equals.
        return this.reportState.hashCode();
    }

}
