/*
 * Receives the String passed to the panel's onShareSelected callback. It reports a "share" element
 * click that carries that string, then calls extraSendReward with the view model.
 */
package ui.video.share;

import androidx.lifecycle.ViewModelKt;

import app.video.home.ExtraSendRewardKt;
import app.video2.VideoBaseItemViewModel;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

public final class ShareActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoItemActions actions;

    @Override
    public final Object invoke(Object object) {
        // A non-String argument throws ClassCastException here.
        String string = (String) object;
        VideoBaseItemViewModel.reportElementClick(this.actions.viewModel, "share", string);
        VideoItemViewModel2 videoItemViewModel2 = this.actions.viewModel;
        // The reward call runs after the click report, for every share selection.
        ExtraSendRewardKt.extraSendReward(videoItemViewModel2);
        return kotlin.Unit.INSTANCE;
    }

    public ShareActionHandler(VideoItemActions videoItemActions) {
        super(1);
        this.actions = videoItemActions;
    }
}
