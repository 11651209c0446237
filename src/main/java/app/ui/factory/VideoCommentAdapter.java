/*
 * Feeds VideoItemData into a RecyclerView of VideoControlView2 rows, using IdComparator to match
 * entries and ChangePayloadFactory to name the changed parts. The constructor attaches the adapter
 * to the list, adds a preload scroll listener and widens the layout space. It plays the centre
 * item once the list has been laid out. Each CommentViewHolder builds one row and wires five
 * throttled listeners. These read clickCallback and recyclerView2 straight from this adapter.
 */
package app.ui.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoItemData;
import app.util.dimen.ScreenMetrics;
import app.video.list.PreloadScrollListener;
import app.video.list.VideoListKt;
import cache.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import loadmore.ItemViewHolder;
import loadmore.LoadMoreAdapter;
import ui.collapse.CollapsibleTextView;
import video.player.VodPlayerView;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;

public final class VideoCommentAdapter extends LoadMoreAdapter<VideoItemData> {

    /**
     * The list this adapter is bound to; the listeners read its page title from here.
     */
    public final RecyclerView recyclerView2;
    public final BaseGaldeVelViewModel viewModel;
    /**
     * Fixed at 5 and returned as the prefetch threshold.
     */
    public final int itemCount;
    /**
     * Receives a key ("comment", "share" or empty) and the row's transition view for taps that
     * open content.
     */
    public final Function1<Pair<String, ? extends View>, Unit> clickCallback;

    public VideoCommentAdapter(final RecyclerView recyclerView2, BaseGaldeVelViewModel viewModel2, Function1<? super Pair<String, ? extends View>, Unit> callback) {
        super(IdComparator.INSTANCE, ChangePayloadFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(viewModel2, "viewModel");

        this.recyclerView2 = recyclerView2;
        this.viewModel = viewModel2;
        // The cast only narrows the wildcard type; the same function object is stored.
        this.clickCallback = (Function1<Pair<String, ? extends View>, Unit>) (Function1) callback;

        // The adapter attaches itself, so building it is enough to bind the list.
        recyclerView2.setAdapter(this);
        recyclerView2.addOnScrollListener(new PreloadScrollListener(recyclerView2));

        Context context = recyclerView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        // Passes twice the screen height, for example 4000 on a screen 2000 px tall.
        AppUtils.setExtraLayoutSpace(recyclerView2, ScreenMetrics.getScreenHeight(context) * 2);

        // If a layout pass has already run and none is pending, child positions are known and the
        // centre item can play at once.
        if(ViewCompat.isLaidOut(recyclerView2) && !recyclerView2.isLayoutRequested()) {
            VideoListKt.playCenterItem(recyclerView2);
        } else {
            // Wait for the first layout pass before acting on the list
            recyclerView2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removing the listener before acting makes it run only once, on the first
                    // layout change.
                    view.removeOnLayoutChangeListener(this);
                    VideoListKt.playCenterItem(recyclerView2);
                }
            });
        }

        // With no item animator, updates apply without the default change animations.
        recyclerView2.setItemAnimator(null);

        this.itemCount = 5;
    }

    /**
     * Uses the list's context rather than the parent's. viewType is ignored, so every row gets the
     * same kind of view.
     */
    @Override
    public final ItemViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = recyclerView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        return new CommentViewHolder(context);
    }

    @Override
    public final int getPrefetchThreshold() {
        return itemCount;
    }

    /**
     * Builds one row. It sets the view model and copies the list's page title onto the row, so the
     * row and its listeners report the same page. It sizes the row to full width and wrap-content
     * height (-1 and -2 are MATCH_PARENT and WRAP_CONTENT). The view model must be set before
     * setRose, because setRose's argument is read back through getViewModel.
     */
    private static VideoControlView2 createItemView(Context context, BaseGaldeVelViewModel viewModel2, RecyclerView recyclerView2) {
        VideoControlView2 videoControlView2 = new VideoControlView2(context, null);
        Intrinsics.checkNotNullParameter(viewModel2, "<set-?>");
        videoControlView2.viewModel = viewModel2;

        String title = VideoListKt.getPageTitle(recyclerView2);
        VideoListKt.setPageTitle(videoControlView2, title);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
        layoutParams.width = -1;
        layoutParams.height = -2;
        videoControlView2.setLayoutParams(layoutParams);

        videoControlView2.setRose(videoControlView2.getViewModel().getProfileBridge());
        return videoControlView2;
    }

    /**
     * An inner class, so it can reach viewModel, recyclerView2 and the adapter itself for its
     * listeners. Listeners are attached once here, when the holder is created, and stay in place
     * across binds.
     */
    public final class CommentViewHolder extends ItemViewHolder {

        public CommentViewHolder(Context context) {
            super(createItemView(context, viewModel, recyclerView2));
            VideoControlView2 videoControlView2 = (VideoControlView2) this.itemView;

            videoControlView2.setOnClickListener(new ItemClickListener(videoControlView2, VideoCommentAdapter.this));

            CollapsibleTextView collapsibleTextView = videoControlView2.getDescriptionView();
            collapsibleTextView.setOnClickListener(new UserClickListener(collapsibleTextView, videoControlView2, VideoCommentAdapter.this));

            // The icon comes from a lazy delegate on the seek bar panel.
            ImageView imageView = (ImageView) videoControlView2.getSeekBarPanel().iconView$delegate.getValue();
            imageView.setOnClickListener(new ImageClickListener(imageView, videoControlView2, VideoCommentAdapter.this));

            ImageView moreView = videoControlView2.getShareIcon();
            moreView.setOnClickListener(new MoreClickListener(moreView, videoControlView2, VideoCommentAdapter.this));

            TextView commentView = videoControlView2.getCommentButton();
            commentView.setOnClickListener(new CommentClickListener(commentView, videoControlView2, VideoCommentAdapter.this));
        }

        /**
         * Binding only pushes the new item into the existing row view.
         */
        @Override
        public final void bind(Object obj) {
            VideoItemData item = (VideoItemData) obj;
            ((VodPlayerView)itemView).setData(item);
        }
    }
}
