/*
 * Extra-icon callback for VideoItemActions. It compares the tapped view with the share,
 * not-interested, block and download icons, in that order, and runs the first matching action on
 * the view model. Report and block do nothing when isOwnVideo is true. Not-interested always
 * reports "dislike" and posts its effect, and download calls onDownloadClick(true). A view that
 * matches no icon does nothing, and Unit is always returned.
 */
package ui.video.share;

import android.view.View;

import app.video2.CommentClickedProvider;
import app.video2.LoadingStateProvider;
import app.video2.PlayClickedProvider;
import app.video2.VideoBaseItemViewModel;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

public final class ReportActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoItemActions actions;

    // Handles a tap on one of the panel's extra icons.
    @Override
    public final Object invoke(Object object) {
        // The cast throws ClassCastException if the callback receives anything other than a View.
        View view = (View) object;
        // The first match wins. If two icon getters returned the same view, only the earlier
        // branch would run.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view, this.actions.getShareIcon())) {
            VideoItemViewModel2 videoItemViewModel2 = this.actions.viewModel;
            // For the user's own video, neither the "report" click nor the effect is sent.
            if (!videoItemViewModel2.isOwnVideo()) {
                VideoBaseItemViewModel.reportElementClick(videoItemViewModel2, "report");
                videoItemViewModel2.setEffect(PlayClickedProvider.INSTANCE);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, this.actions.getNotInterestedIcon())) {
            VideoItemViewModel2 videoItemViewModel2 = this.actions.viewModel;
            VideoBaseItemViewModel.reportElementClick(videoItemViewModel2, "dislike");
            videoItemViewModel2.setEffect(CommentClickedProvider.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, this.actions.getBlockIcon())) {
            VideoItemViewModel2 videoItemViewModel2 = this.actions.viewModel;
            // Same own-video rule as for report: no "block" click and no effect.
            if (!videoItemViewModel2.isOwnVideo()) {
                VideoBaseItemViewModel.reportElementClick(videoItemViewModel2, "block");
                videoItemViewModel2.setEffect(LoadingStateProvider.INSTANCE);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, this.actions.getDownloadIcon())) {
            this.actions.viewModel.onDownloadClick(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReportActionHandler(VideoItemActions videoItemActions) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.actions = videoItemActions;
    }
}
