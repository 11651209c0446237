/*
 * Receives the outcome of the permission request launched by VideoItemDelegate. A grant dispatches
 * a download effect carrying the delegate's tracker to the shared video view model. A denial shows
 * a permission-denied toast on the delegate's fragment.
 */
package app.video.fragment;

import androidx.activity.result.ActivityResultCallback;

import com.albevo.music.modules.video.impl.R$string;

import app.ui2.ToastKt;
import app.video.coroutines.VideoEffect;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final VideoItemDelegate delegate;

    public PermissionResultCallback(VideoItemDelegate delegate) { this.delegate = delegate; }

    @Override public final void onActivityResult(Object granted) {
        VideoItemDelegate d = delegate;
        if ((Boolean) granted) {
            d.getViewModel().dispatchIntent(new VideoEffect.Download(d.tracker));
        } else {
            ToastKt.showFragmentToast(d.fragment, R$string.music_video_sdcard_permission_denied, false, 14);
        }
    }
}
