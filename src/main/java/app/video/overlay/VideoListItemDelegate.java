/*
 * Item component for the detail feed, built on VideoTencentComponent. The two-argument form passes
 * null host callbacks, overlay and reward host with a true final flag. The five-argument form
 * forwards the given ones with false and switches off auto-load on the parent view model.
 * VideoListFragment uses the five-argument form.
 */
package app.video.overlay;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.RewardDialogHost;
import app.ui2.BaseComponentFragment;
import app.video.component.VideoTencentComponent;
import app.videooverlay.VideoOverlay;

import sylefen.HostCallbacks;

import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

public final class VideoListItemDelegate extends VideoTencentComponent {


    public VideoListItemDelegate(BaseComponentFragment baseComponentFragment, VideoItemViewModel2 VideoItemViewModel2) {
        super(baseComponentFragment, VideoItemViewModel2, null, null, null, true);
        Intrinsics.checkNotNullParameter(baseComponentFragment, "fragment");
        Intrinsics.checkNotNullParameter(VideoItemViewModel2, "videoItemViewModel2");
    }

    public VideoListItemDelegate(BaseComponentFragment baseComponentFragment, VideoItemViewModel2 VideoItemViewModel2, HostCallbacks hostCallbacks, VideoOverlay videoOverlay, RewardDialogHost rewardDialogHost) {
        super(baseComponentFragment, VideoItemViewModel2, hostCallbacks, videoOverlay, rewardDialogHost, false);
        Intrinsics.checkNotNullParameter(baseComponentFragment, "fragment");
        Intrinsics.checkNotNullParameter(VideoItemViewModel2, "videoItemViewModel2");
        // Runs after the base constructor, so the parent view model's auto-load is off for every
        // page built this way.
        getParentViewModel().setAutoLoadEnabled(false);
    }

}
