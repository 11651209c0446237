/*
 * No-argument callback that binds one video to its view model; each invocation calls likeVideo for
 * that video.
 */
package app.galdevel;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;

public final class OnLikeClick extends Lambda<Unit> implements Function0<Unit> {
    public final BaseGaldeVelViewModel viewModel;
    public final VideoItemData video;

    public OnLikeClick(VideoItemData video, BaseGaldeVelViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.video = video;
    }

    @Override
    public Unit invoke() {
        // Unlike RetryPendingComment, there is no isPendingRefresh check here, so every click
        // reaches likeVideo.
        viewModel.likeVideo(video);
        return Unit.INSTANCE;
    }
}
