/*
 * Handles a report or block action string. For "report" and "block" it logs an element click and
 * sets an effect on the delegate's item view model, but only when ensureLoggedIn returns false;
 * any other string does nothing. Always returns Unit.
 */
package app.video.fragment;

import app.video2.LoadingStateProvider;
import app.video2.PlayClickedProvider;
import app.video2.VideoBaseItemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportBlockHandler extends Lambda implements Function1 {
    public final VideoItemDelegate delegate;

    public ReportBlockHandler(VideoItemDelegate delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override public final Object invoke(Object action) {
        // The cast throws if the argument is not a String, and a null argument fails the not-null
        // check.
        Intrinsics.checkNotNullParameter((String) action, "$this$showReportOrBlockDialogFragment");
        if (Intrinsics.areEqual(action, "report")) {
            VideoBaseItemViewModel vm = delegate.viewModel;
            if (!vm.ensureLoggedIn()) {
                // The report action is logged under the name "reportOutside", not "report".
                VideoBaseItemViewModel.reportElementClick(vm, "reportOutside");
                vm.setEffect(PlayClickedProvider.INSTANCE);
            }
        } else if (Intrinsics.areEqual(action, "block")) {
            VideoBaseItemViewModel vm = delegate.viewModel;
            if (!vm.ensureLoggedIn()) {
                VideoBaseItemViewModel.reportElementClick(vm, "block");
                vm.setEffect(LoadingStateProvider.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
