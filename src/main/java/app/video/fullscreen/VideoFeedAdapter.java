/*
 * Turns a RecyclerView into a paged, full-screen video feed. The constructor attaches this adapter
 * to the list along with preload scrolling, extra layout space and page snapping. It also installs
 * an item animator that stops playback when a page is removed and restarts the center page
 * afterwards. Each page is a VideoPlayerView that shares the adapter's view model. submitItems
 * scrolls to the view model's current index and starts the centered page, waiting for layout when
 * the list is not ready.
 */
package app.video.fullscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoItemData;
import app.player.PlayerListener;
import app.util.dimen.ScreenMetrics;
import app.video.list.PreloadScrollListener;
import app.video.list.VideoListKt;
import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import loadmore.ItemViewHolder;
import loadmore.LoadMoreAdapter;
import video.player.VodPlayerController;
import video.player.VodPlayerView;

import java.util.Iterator;
import java.util.List;

public final class VideoFeedAdapter extends LoadMoreAdapter<Object> {
    /**
     * The list this adapter attaches itself to. It is also the list scanned when the center page
     * starts playing.
     */
    public final RecyclerView recyclerView;
    public final BaseGaldeVelViewModel viewModel;
    public final int prefetchThreshold;

    /**
     * Holds one player page; every holder's itemView comes from createPlayerView.
     */
    public final class FeedViewHolder extends ItemViewHolder<Object> {
        public FeedViewHolder(Context context) {
            super(VideoFeedAdapter.this.createPlayerView(context));
        }

        /**
         * Hands the whole item to the player view. The cast fails for anything that is not a
         * VideoItemData.
         */
        @Override
        public final void bind(Object obj) {
            ((VodPlayerView) this.itemView).setData((VideoItemData) obj);
        }

        @Override
        public final void bindPayloads(List<? extends Object> list) {
            // Payloads are only compared here; nothing is rebound.
            Iterator<?> it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(next, "like") && !kotlin.jvm.internal.Intrinsics.areEqual(next, "comment")) {
                    kotlin.jvm.internal.Intrinsics.areEqual(next, "follow");
                }
            }
        }
    }

    public VideoFeedAdapter(RecyclerView recyclerView, BaseGaldeVelViewModel baseGaldeVelViewModel) {
        // ItemSameCheck matches items by code, and ItemChangePayload lists the tracked fields that
        // changed.
        super(ItemSameCheck.INSTANCE, ItemChangePayload.INSTANCE);
        this.recyclerView = recyclerView;
        this.viewModel = baseGaldeVelViewModel;
        // Constructing the adapter is enough to attach it to the list.
        recyclerView.setAdapter(this);
        // Declares that adapter changes do not alter the list's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new PreloadScrollListener(recyclerView));
        Context context = recyclerView.getContext();
        // Asks for two screen heights of extra layout space; for example, a 2000 px screen gives
        // 4000 px.
        AppUtils.setExtraLayoutSpace(recyclerView, ScreenMetrics.getScreenHeight(context) * 2);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes scrolling settle on a single page at a time.
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public final void onRemoveFinished(RecyclerView.ViewHolder viewHolder) {
                // Playback of the new center page is posted 100 ms after the removal animation
                // finishes, not started inside this callback.
                super.onRemoveFinished(viewHolder);
                VideoFeedAdapter videoFeedAdapter = VideoFeedAdapter.this;
                videoFeedAdapter.recyclerView.postDelayed(new FeedScrollRunnable(videoFeedAdapter), 100L);
            }

            // Stops the shared player as soon as a removal begins, so the departing page does not
            // keep playing. The cast assumes the view model's player host is a
            // VodPlayerController.
            @Override
            public final void onRemoveStarting(RecyclerView.ViewHolder viewHolder) {
                super.onRemoveStarting(viewHolder);
                ((VodPlayerController) VideoFeedAdapter.this.viewModel.getPlayerHost()).getPlayer().stopPlay(true);
            }
        });
        // Returned by getPrefetchThreshold to the load-more base class.
        this.prefetchThreshold = 5;
    }

    // Builds a full-screen player page for the pager.
    private VideoPlayerView createPlayerView(Context context) {
        // The view model is assigned before the listeners are notified, so each listener sees it
        // in onEvent.
        VideoPlayerView videoPlayerView = new VideoPlayerView(context, null);
        videoPlayerView.viewModel = this.viewModel;
        Iterator iterator = videoPlayerView.getListeners().iterator();
        while (iterator.hasNext()) {
            ((PlayerListener) iterator.next()).onEvent(videoPlayerView);
        }
        // Copies the list's page title onto the new page.
        VideoListKt.setPageTitle(videoPlayerView, VideoListKt.getPageTitle(this.recyclerView));
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(0, 0);
        // -1 is MATCH_PARENT, so each page fills the list in both directions.
        params.width = -1;
        params.height = -1;
        videoPlayerView.setLayoutParams(params);
        return videoPlayerView;
    }

    @Override
    public final ItemViewHolder createContentViewHolder(ViewGroup viewGroup, int i) {
        // Uses the list's context, not the parent's. The view type i is ignored, so every content
        // row is a player page.
        Context context = this.recyclerView.getContext();
        return new FeedViewHolder(context);
    }

    @Override
    public final int getPrefetchThreshold() {
        return prefetchThreshold;
    }

    @Override
    public final void submitItems(List<? extends Object> list, boolean z) {
        super.submitItems(list, z);
        // A negative index skips both the scroll and playback; for example, -1 leaves the list
        // where it is.
        int startPosition = this.viewModel.currentIndex();
        if (startPosition >= 0) {
            this.recyclerView.scrollToPosition(startPosition);
            RecyclerView recyclerView = this.recyclerView;
            // If the list has not been laid out yet, or a layout is pending, the center item is
            // not settled, so playback waits for the next layout pass.
            if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested()) {
                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        // The listener removes itself first, so it fires only once.
                        view.removeOnLayoutChangeListener(this);
                        VideoListKt.playCenterItem(VideoFeedAdapter.this.recyclerView);
                    }
                });
            } else {
                VideoListKt.playCenterItem(this.recyclerView);
            }
        }
    }
}
