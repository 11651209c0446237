/*
 * Share panel for one video card that supplies the panel with its share data, its item and two
 * callbacks. Extra-icon clicks are dispatched by comparing the clicked view with each icon in
 * turn. Report and block go to GaldeVelUtilsKt, download goes to downloadVideo, and not-interested
 * only scrolls the list past the playing video. A share selection is tracked and starts the share
 * reward flow. Each action is tracked with a page title taken from the hosting list, or
 * "details_card" when there is none.
 */
package app.galdevel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import app.video.list.VideoListKt;
import app.content.model.VideoItemData;
import ui.video.share.VideoSharePanel;
import app.share2.ShareInfo;
import app.share2.ShareSheetProvider;

/**
 * 用于普通视频播放card交互
 */
public final class VideoCardActions extends VideoSharePanel {
    @NonNull
    public final VideoItemData video;
    public final BaseGaldeVelViewModel viewModel;

    public VideoCardActions(
            @NonNull Fragment fragment,
            @NonNull VideoItemData video,
            @NonNull BaseGaldeVelViewModel videoViewModel) {
        super(fragment);
        this.video = video;
        this.viewModel = videoViewModel;
    }

    @NonNull
    @Override
    public final Function1<View, Unit> getOnExtraClick() {
        return actionClickListener;
    }

    @NonNull
    @Override
    public final ShareSheetProvider getShareInfo() {
        // Share data comes from the view model, not from the captured video.
        return viewModel.getShareInfo();
    }

    @NonNull
    @Override
    public final Function1<String, Unit> getOnShareSelected() {
        return shareListener;
    }

    @NonNull
    @Override
    public final VideoItemData getMusicItem() {
        return video;
    }

    /**
     * Inner handlers, so each one reads this panel's video and view model at call time.
     */
    public final ActionClickHandler actionClickListener = new ActionClickHandler();
    public final ShareHandler shareListener = new ShareHandler();

    private final class ActionClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

        ActionClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View $this$null) {
            // A view matching none of the four icons does nothing; note that the share icon
            // triggers the report action.
            if (Intrinsics.areEqual($this$null, getShareIcon())) {
                AppUtils.trackEvent(video, "report", getPageTitle(VideoCardActions.this), null, 4);
                GaldeVelUtilsKt.reportVideo(video, viewModel, getPageTitle(VideoCardActions.this));
            } else if (Intrinsics.areEqual($this$null, getNotInterestedIcon())) {
                // 不感兴趣
                AppUtils.trackEvent(video, "dislike", getPageTitle(VideoCardActions.this), null, 4);

                // 当前播放的视频被标记不感兴趣时，手动滑动到下一个
                int index = viewModel.getVideoListData().getVideoList().indexOf(video);
                // Only the playing video advances the list; disliking any other item is tracked
                // but leaves the position unchanged. Example: dismissing the item at index 3 while
                // index 3 is playing scrolls to 4.
                if (index == viewModel.currentIndex()) {
                    Fragment fragment = viewModel.getFragment();
                    VideoListHost host = fragment instanceof VideoListHost ?
                            (VideoListHost) fragment : null;
                    // The scroll is also skipped when the fragment is not a VideoListHost.
                    if (host != null) {
                        host.scrollToPosition(index + 1);
                    }
                }
            } else if (Intrinsics.areEqual($this$null, getBlockIcon())) {
                AppUtils.trackEvent(video, "block", getPageTitle(VideoCardActions.this), null, 4);
                GaldeVelUtilsKt.bindBlockFlow(video, viewModel);
            } else if (Intrinsics.areEqual($this$null, getDownloadIcon())) {
                // Unlike the other actions, download is tracked with an explicit "sharePage"
                // source.
                AppUtils.trackEventWithSource(video, "download", getPageTitle(VideoCardActions.this), "sharePage");
                GaldeVelUtilsKt.downloadVideo(video, viewModel);
            }
            return Unit.INSTANCE;
        }

    }

    private final class ShareHandler extends Lambda<Unit> implements Function1<String, Unit> {

        ShareHandler() {
            super(1);
        }

        @Override
        public Unit invoke(String $this$null) {
            // The chosen share target string is ignored; only the fact that a share happened is
            // tracked and rewarded.
            AppUtils.trackEvent(video, "share", getPageTitle(VideoCardActions.this), null, 4);

            GaldeVelFlows.shareRewardFlow(viewModel);

            return Unit.INSTANCE;
        }
    }


    @NonNull
    public static String getPageTitle(@NonNull VideoCardActions actions) {
        Fragment fragment = actions.fragment;
        VideoListHost host = fragment instanceof VideoListHost ?
                (VideoListHost) fragment : null;
        // Falls back to "details_card" when the fragment is not a list host or the host returns no
        // RecyclerView.
        RecyclerView it = host == null ? null : host.getRecyclerView();
        if (it != null) {
            return VideoListKt.getPageTitle(it);
        }
        return "details_card";
    }
}
