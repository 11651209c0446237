/*
 * Handles the choice made in a report-or-block dialog for one video. The string argument selects
 * the action, which is tracked with the page title and then dispatched to GaldeVelUtilsKt:
 * "report" leads to reportVideo and "block" to bindBlockFlow. VideoCardActions wires the same two
 * actions to its icons.
 */
package app.galdevel;

import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;

public final class ReportOrBlockHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final VideoItemData video;
    /**
     * Sent with both tracking events and also passed to reportVideo; bindBlockFlow does not
     * receive it.
     */
    public final String pageTitle;
    public final BaseGaldeVelViewModel viewModel;

    public ReportOrBlockHandler(VideoItemData video, BaseGaldeVelViewModel viewModel, String pageTitle) {
        super(1);
        this.video = video;
        this.pageTitle = pageTitle;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String $this$showReportOrBlockDialogFragment) {
        Intrinsics.checkNotNullParameter($this$showReportOrBlockDialogFragment, "$this$showReportOrBlockDialogFragment");

        // Matching uses exact, case-sensitive equals, so any other string, for example "Report",
        // falls through both branches and does nothing.
        if (Intrinsics.areEqual($this$showReportOrBlockDialogFragment, "report")) {
            AppUtils.trackEvent(video, "reportOutSide", pageTitle, null, 4);
            GaldeVelUtilsKt.reportVideo(video, viewModel, pageTitle);
        } else if (Intrinsics.areEqual($this$showReportOrBlockDialogFragment, "block")) {
            AppUtils.trackEvent(video, "block", pageTitle, null, 4);
            GaldeVelUtilsKt.bindBlockFlow(video, viewModel);
        }

        return Unit.INSTANCE;
    }
}
