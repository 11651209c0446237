/*
 * Throttled handler for the report submit button. If no reason is selected, it tracks a submit
 * with an empty description and shows a hint toast. Otherwise it tracks the selected reason's
 * description and dispatches a SubmitRequest with the activity's mode.
 */
package report;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import org.jetbrains.annotations.NotNull;

import app.ui.view.ThrottledClickListener;
import app.ui2.ToastKt;
import com.albevo.music.modules.report.impl.R$string;
import com.albevo.music.modules.report.impl.ReportActivity;

public final class SubmitClickListener extends ThrottledClickListener {

    public final View button;

    public final ReportActivity activity;

    public SubmitClickListener(AppCompatButton submit, ReportActivity activity){
        super(1000);
        this.button = submit;
        this.activity = activity;
    }

    @Override
    public void onClickThrottled(@NotNull View view) {
        AppCompatButton button = (AppCompatButton) this.button;
        // A negative selectedIndex means nothing is selected. Any value of 0 or above is used as
        // an index into items without a bounds check, so it must be valid.
        if(activity.getViewModel().selectedIndex < 0){
            ReportActivity.trackReportSubmit(activity, "");
             ToastKt.showSimpleToast(activity,R$string.music_report_hit);
        } else {
            // Tracking runs before the request is dispatched, with the description looked up from
            // the view model's items.
            ReportActivity.trackReportSubmit(activity, activity.getViewModel().items.get(activity.getViewModel().selectedIndex).getDesc());
            activity.getViewModel().dispatchIntent(new ReportRequest.SubmitRequest(activity.mode));
        }
    }
}
