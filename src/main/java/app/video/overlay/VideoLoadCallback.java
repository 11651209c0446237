/*
 * Login result callback: a successful login opens the host bottom bar's comment sheet, and a
 * cancelled one does nothing.
 */
package app.video.overlay;

import login.LoginResultCallback;

public final class VideoLoadCallback implements LoginResultCallback {
    public final VideoBottomBar host;

    public VideoLoadCallback(VideoBottomBar videoBottomBar) {
        this.host = videoBottomBar;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        this.host.showCommentSheet();
    }
}
