/*
 * Effect-producing function for a reason tap. It stores the item as the current model's selection
 * and replaces currentState with a new ReportState around that same model. It then returns
 * SelectedWithContent, which tells the view whether the chosen reason's type is "99". Because the
 * model is changed in place, the old and new states share one model object.
 */
package report2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction extends Lambda implements Function0 {

    public final ReportViewModel viewModel;
    public final ReportItemsModel.ReportItem item;

    @Override
    public final Object invoke() {

        ReportState currentState = this.viewModel.getCurrentState();
        currentState.reportItemsModel.selectedItem = this.item;
        ReportItemsModel reportItemsModel = this.viewModel.getCurrentState().reportItemsModel;
        Intrinsics.checkNotNullParameter(reportItemsModel, "reportItemsModel");
        ReportState newState = new ReportState(reportItemsModel);
        ReportState currentState2 = this.viewModel.getCurrentState();
        currentState2.toString();
        viewModel.currentState = newState;

        ReportItemsModel model = this.viewModel.getCurrentState().reportItemsModel;
        ReportItemsModel.ReportItem selected = model.selectedItem;
        // Example: item ("99", text) yields withContent = true and item ("2", text) yields false;
        // the type is read back from the selection just stored, which is this.item.
        return new ReportEffect.SelectedWithContent(Intrinsics.areEqual(selected != null ? selected.type : null, "99"));
    }

    public SelectItemAction(ReportViewModel reportViewModel, ReportItemsModel.ReportItem reportItem) {
        super(0);
        this.viewModel = reportViewModel;
        this.item = reportItem;
    }
}
