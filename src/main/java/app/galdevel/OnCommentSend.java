/*
 * Callback run with the text of a comment being sent. It records a commentBottomSend tracking
 * event for the video, then passes the text, view model and video to
 * GaldeVelFlows.sendCommentFlow.
 */
package app.galdevel;

import androidx.lifecycle.ViewModelKt;

import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import app.content.model.VideoItemData;

public final class OnCommentSend extends Lambda<Unit> implements Function1<String, Unit> {
    public final VideoItemData video;
    public final BaseGaldeVelViewModel viewModel;

    public OnCommentSend(VideoItemData video, BaseGaldeVelViewModel viewModel) {
        super(1);
        this.video = video;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String $this$null) {
        // A null text fails here with Kotlin's null-parameter exception, before anything is
        // tracked or sent.
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        // The event is recorded before the send flow starts, so it is logged even if sending later
        // fails.
        AppUtils.trackEvent(video, "commentBottomSend", null, $this$null, 2);

        GaldeVelFlows.sendCommentFlow(viewModel, $this$null, video);

        return Unit.INSTANCE;
    }
}
