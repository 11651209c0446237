/*
 * State-update function for the report flow. Given the current ReportState as receiver, it returns
 * a fresh ReportState around the captured model. It also stores that state in the view model's
 * currentState, so getCurrentState returns the same object the caller receives.
 */
package report2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ReportStateUpdater extends Lambda implements Function1 {
    public final ReportItemsModel reportItemsModel;
    public final ReportViewModel viewModel;

    public ReportStateUpdater(ReportItemsModel reportItemsModel, ReportViewModel reportViewModel) {
        super(1);
        this.reportItemsModel = reportItemsModel;
        this.viewModel = reportViewModel;
    }

    @Override
    public final Object invoke(Object state) {
        ReportState setState = (ReportState) state;
        // The incoming state is only null-checked; the result depends solely on the captured
        // model.
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        ReportItemsModel reportItemsModel = this.reportItemsModel;
        Intrinsics.checkNotNullParameter(reportItemsModel, "reportItemsModel");
        ReportState newState = new ReportState(reportItemsModel);
        ReportViewModel model = this.viewModel;
        model.getClass();
        model.currentState = newState;
        return newState;
    }
}
