/*
 * Immutable MVI view state wrapping the report content state, with value equality on that state.
 */
package app.report;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class ReportContentViewState implements MviState {
   public final ContentReportState contentReportState;

   /**
    * Accepts only the Initial type; states holding the shared INSTANCE compare equal, because
    * Initial keeps identity equality.
    */
   public ReportContentViewState(ContentReportState.Initial contentReportState) {
      super();
      this.contentReportState = contentReportState;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReportContentViewState)) {
         return false;
      } else {
         ReportContentViewState state = (ReportContentViewState)other;
         return Intrinsics.areEqual(this.contentReportState, state.contentReportState);
      }
   }

   public int hashCode() {
      return this.contentReportState.hashCode();
   }

   public String toString() {
      return "State(contentReportState=" + this.contentReportState + ")";
   }
}
