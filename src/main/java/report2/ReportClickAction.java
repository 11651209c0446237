/*
 * Handles a tap on the report sheet's report option. The sheet is dismissed and its callback
 * receives the string "report".
 */
package report2;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ReportClickAction extends ThrottledClickListener {
    public final ReportBottomSheet fragment;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ReportBottomSheet reportBottomSheet = this.fragment;
        // Dismissing while allowing state loss also works after the host has saved its state; the
        // callback then runs with the sheet already closing.
        reportBottomSheet.dismissAllowingStateLoss();
        Function1<? super String, Unit> function1 = reportBottomSheet.callback;
        if (function1 != null) {
            function1.invoke("report");
        } else {
            // Raised when no callback was assigned before the tap; the sheet has already been
            // dismissed at this point.
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    public ReportClickAction(TextView textView, ReportBottomSheet sheet) {
        super(1000);
        this.view = textView;
        this.fragment = sheet;
    }
}
