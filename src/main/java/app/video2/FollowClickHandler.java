package app.video2;

import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import login.LoginResultCallback;

/**
 * After a successful login, emits LikeClicked (the heart's like) as an effect; a cancelled login emits nothing.
 */
public final class FollowClickHandler implements LoginResultCallback {
    public final VideoBaseItemViewModel viewModel;

    public FollowClickHandler(VideoItemViewModel2 videoItemViewModel2) {
        this.viewModel = videoItemViewModel2;
    }

    @Override
    public final void onSuccess() {
        this.viewModel.setEffect(LikeClickedProvider.INSTANCE);
    }

    @Override
    public final void onCancel() {
    }
}
