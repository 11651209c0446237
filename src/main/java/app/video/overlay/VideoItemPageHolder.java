/*
 * Page component that passes the fragment, item view model, SyncList and NavigationHelper to
 * VideoItemDelegate after null-checking the first two; bindViews does nothing. VideoListFragment
 * adds one as the last component in both of its layouts.
 */
package app.video.overlay;

import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.SyncList;
import app.ui2.BaseComponentFragment;
import app.video.fragment.VideoItemDelegate;

import download.NavigationHelper;

public final class VideoItemPageHolder extends VideoItemDelegate {
    public VideoItemPageHolder(BaseComponentFragment baseComponentFragment, VideoItemViewModel2 videoItemViewModel2, SyncList localStore, NavigationHelper downloader) {
        super(baseComponentFragment, videoItemViewModel2, localStore, downloader);
        Intrinsics.checkNotNullParameter(baseComponentFragment, "fragment");
        Intrinsics.checkNotNullParameter(videoItemViewModel2, "videoItemViewModel2");
    }

    public final void bindViews() {
    }
}
