/*
 * Callback that performs a deferred likeVideo for the captured video, only while the view model's
 * pending-refresh flag is on. OnClickCommentLoader sets that flag.
 */
package app.galdevel;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;

public final class RetryPendingComment extends Lambda<Unit> implements Function0<Unit> {
    public final BaseGaldeVelViewModel viewModel;
    public final VideoItemData video;

    public RetryPendingComment(VideoItemData video, BaseGaldeVelViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.video = video;
    }

    @Override
    public Unit invoke() {
        if (viewModel.isPendingRefresh()) {
            viewModel.likeVideo(video);
            // Clearing the flag after the call makes the retry one-shot: invoking again without a
            // new OnClickCommentLoader call does nothing.
            viewModel.setPendingRefresh(false);
        }
        return Unit.INSTANCE;
    }
}
