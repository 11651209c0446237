package com.albevo.music.modules.video.impl.ui.flavor.vi;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import cache.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.data.ItemRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import app.video.home.SeekBarEvent;
import app.video.home.ToggleStatus;
import app.video2.VideoBaseItemViewModel;
import app.video2.VideoItemLoadState;
import app.videodata.VideoItemRepository;

/**
 * View model of a single video item.
 */
public final class VideoItemViewModel2 extends VideoBaseItemViewModel {
    public String title = "null";
    public int position;
    public volatile boolean visible;
    /** True while the user drags the item's seek bar (set at the drag's start, cleared at its stop). */
    public boolean isTracking;
    public final ItemRepository repository;
    public MutableStateFlow<Integer> _currentPosition;
    public MutableStateFlow<SeekBarEvent> _trackingStatus;
    public MutableStateFlow<ToggleStatus> _toggleStatus;

    public VideoItemViewModel2(VideoItemRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * itemData must be non-null. Each bind rebuilds every observable from the new item, and
     * praise, share and follow states return to their defaults whatever the previous item showed.
     */
    public final void bindItemData(VideoItemData itemData) {
        Intrinsics.checkNotNullParameter(itemData, "itemData");

        this.itemData = itemData;

        // The item counts as liked only when its like status is exactly 1; any other value reads
        // as not liked.
        likeStatus = AppUtils.wrapNonNull(itemData.getBasicInfoOrDefault().getLikeStatus() == 1);
        likeCount = AppUtils.wrapNonNull(itemData.getBasicInfoOrDefault().getLikeCount());
        commentCount = AppUtils.wrapNonNull(itemData.getBasicInfoOrDefault().getCommentCount());
        final int followStatus = itemData.getIsFollowedInt();
        // Follow status 0 maps to EmptyState and 1 to LoadingState. Any other value, negative or
        // larger, maps to ErrorState.
        isFollowed = AppUtils.wrapNonNull(followStatus == 0 ? VideoItemLoadState.EmptyState.INSTANCE :
                followStatus == 1 ? VideoItemLoadState.LoadingState.INSTANCE : VideoItemLoadState.ErrorState.INSTANCE);
        uidStatus = AppUtils.wrapNonNull(getItemData().getPublisherUidOrEmpty());
        _currentPosition = AppUtils.wrapNonNull(0);
        _toggleStatus = AppUtils.wrapNonNull(ToggleStatus.Active.INSTANCE);
        _trackingStatus = AppUtils.wrapNonNull(SeekBarEvent.NoneEvent.INSTANCE);
    }

    /**
     * Starts the bound item's playback over: position 0, no pause toggled and no seek in progress,
     * the values bindItemData gives a newly bound item.
     */
    public final void start() {
        _currentPosition.setValue(0);
        _toggleStatus.setValue(ToggleStatus.Active.INSTANCE);
        _trackingStatus.setValue(SeekBarEvent.NoneEvent.INSTANCE);
    }

    /** Whether the bound item is the signed-in user's own video: its publisher is the current user. */
    public final boolean isOwnVideo() {
        return Intrinsics.areEqual(getMusicUserId(), AppUtils.getUserId());
    }

    public final int getDurationMillis() {
        // Only the first video info entry is read, and its duration text is parsed as whole
        // seconds. Unparsable text gives null.
        final Integer seconds = StringsKt.toIntOrNull(
                ((VideoInfo) getItemData().getVideoInfoOrPlaceholder().get(0)).getDuration());
        // Without a readable duration the maximum seek length is used; the product is capped at Integer.MAX_VALUE.
        final long milliseconds = (seconds != null ? seconds : Integer.MAX_VALUE) * 1000L;
        // For example, "90" gives 90000. A missing duration gives Integer.MAX_VALUE * 1000 as a
        // long, and the cap turns that back into Integer.MAX_VALUE.
        return milliseconds < Integer.MAX_VALUE ? (int) milliseconds : Integer.MAX_VALUE;
    }

    /**
     * This returns the first video info entry's new standard URL, not a title.
     */
    public final String getFirstItemTitle() {
        String newStandardUrl = ((VideoInfo) getItemData().getVideoInfoOrPlaceholder().get(0)).getNewStandardUrl();
        return newStandardUrl;
    }
}
