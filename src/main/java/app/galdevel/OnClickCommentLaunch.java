/*
 * One-argument callback that captures a video and its view model, and on each call passes both to
 * GaldeVelFlows.commentDeletedFlow.
 */
package app.galdevel;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import app.content.model.VideoItemData;

public final class OnClickCommentLaunch extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final VideoItemData video;
    public final BaseGaldeVelViewModel viewModel;

    public OnClickCommentLaunch(VideoItemData video, BaseGaldeVelViewModel viewModel) {
        super(1);
        this.video = video;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Integer integer) {
        // The Integer argument is ignored, so the same flow runs whatever value the caller passes,
        // null included, since it is never unboxed.
        GaldeVelFlows.commentDeletedFlow(viewModel, video);

        return Unit.INSTANCE;
    }
}
