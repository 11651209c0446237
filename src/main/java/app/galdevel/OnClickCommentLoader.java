/*
 * Callback that marks the view model as pending a refresh and then starts
 * GaldeVelFlows.commentAddedFlow for the captured video.
 */
package app.galdevel;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import app.content.model.VideoItemData;

public final class OnClickCommentLoader extends Lambda<Unit> implements Function0<Unit> {
    public final BaseGaldeVelViewModel viewModel;
    public final VideoItemData video;

    public OnClickCommentLoader(VideoItemData video, BaseGaldeVelViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.video = video;
    }

    @Override
    public Unit invoke() {
        // The flag stays true until RetryPendingComment finds it set, calls likeVideo and clears
        // it.
        viewModel.setPendingRefresh(true);

        GaldeVelFlows.commentAddedFlow(viewModel, video);

        return Unit.INSTANCE;
    }
}
