/*
 * Shows featured topic videos in a two-column grid under a title bar, backed by a TopicViewModel
 * obtained through the Hilt-aware factory of Hilt_AllTopicActivity. onCreate builds the layout and
 * attaches a TopicAdapter whose click listener hands the loaded items to the VideoFeedController
 * through a new FeaturedVideoPager and then queues an analytics event. It then sets the title and
 * dispatches TopicIntent.LoadIntent. onState handles the load states: AppendedState pushes a copy
 * of the view model's items into the adapter, CompleteState adds a centred cover and caption, and
 * LoadingState changes nothing.
 */
package com.albevo.music.modules.topic.activity.feature;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.topic.R$string;

import app.content.model.VideoItemData;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.util.dimen.ScreenMetrics;

import app.topic.video2.TopicAdapter;
import app.topic.video2.TopicIntent;
import app.topic.video2.TopicLoadState;
import app.topic.video2.TopicState;
import app.topic.video2.TopicViewModel;

import ui.grid.GridSpacingDecoration;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import org.json.JSONException;
import org.json.JSONObject;

import app.tracking2.AnalyticsTracker;

import video.screen.VideoFeedController;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import app.ui2.WindowUtilsKt;

/**
 * Shows the featured topic videos in a two-column grid; tapping an item opens it
 * through the video feed controller.
 */
public final class AllTopicActivity extends Hilt_AllTopicActivity {

    public static final int startIndex = 0;

    public ConstraintLayout rootView;
    public final Lazy recyclerView;
    public TopicAdapter allTopicsAdapter;
    public final Lazy titleLayout;
    public final Lazy titleView;
    public final Lazy coverImage;
    /**
     * Must be non-null by the time an item is clicked; the click listener throws
     * UninitializedPropertyAccessException otherwise.
     */
    public VideoFeedController video;

    /**
     * Resolved on the first getValue; FeaturedVideoPager reads the items of this same instance, so
     * the grid and the opened feed work from one list.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only wires the lazy holders here; no view or view model is built until the first getValue,
     * which the shown code reaches from onCreate and onState.
     */
    public AllTopicActivity() {
        AllTopicActivity$DefaultViewModelFactoryProvider factory = new AllTopicActivity$DefaultViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TopicViewModel.class), new AllTopicActivity$ViewModelStoreProvider(this), factory);

        // Each factory uses this activity as the view's context and calls ViewExtKt.generateViewId
        // on the new view before returning it; the constraints below refer to these views through
        // getId.
        final class CoverViewFactory extends Lambda implements Function0 {
            public CoverViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatImageView imageView = new AppCompatImageView(AllTopicActivity.this);
                ViewExtKt.generateViewId(imageView);
                return imageView;
            }
        }
        coverImage = LazyKt.lazy(new CoverViewFactory());

        final class EmptyTextViewFactory extends Lambda implements Function0 {
            public EmptyTextViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatTextView textView = new AppCompatTextView(AllTopicActivity.this);
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        }
        titleView = LazyKt.lazy(new EmptyTextViewFactory());

        final class TitleLayoutFactory extends Lambda implements Function0 {
            public TitleLayoutFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TitleLayout layout = new TitleLayout(AllTopicActivity.this, null);
                ViewExtKt.generateViewId(layout);
                return layout;
            }
        }
        titleLayout = LazyKt.lazy(new TitleLayoutFactory());

        final class RecyclerViewFactory extends Lambda implements Function0 {
            public RecyclerViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                RecyclerView recyclerView = new RecyclerView(AllTopicActivity.this);
                ViewExtKt.generateViewId(recyclerView);
                return recyclerView;
            }
        }
        recyclerView = LazyKt.lazy(new RecyclerViewFactory());
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // The list holds just the one TopicViewModel, and reading viewModel here creates it if
        // nothing has resolved it yet.
        return CollectionsKt.listOf((TopicViewModel) viewModel.getValue());
    }

    @Override
    public final void onState(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
        if (newMVIState instanceof TopicState) {
            TopicLoadState state = ((TopicState) newMVIState).state;
            // LoadingState leaves the screen as it is.
            if (state instanceof TopicLoadState.LoadingState) {
                return;
            }
            if (state instanceof TopicLoadState.AppendedState) {
                TopicAdapter adapter = this.allTopicsAdapter;
                if (adapter != null) {
                    Object appendIndex = ((TopicLoadState.AppendedState) state).appendIndex;
                    Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
                    adapter.viewModel.items.size();

                    CollectionsKt.joinToString(adapter.viewModel.items, ", ", "", "", -1, "...", null);
                    // toList copies the view model's items into a new list, so the adapter gets a
                    // snapshot that later changes to that list do not alter.
                    List formattedList = CollectionsKt.toList(adapter.viewModel.items);
                    adapter.submitList(formattedList);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allTopicsAdapter");
                throw null;
            } else if (state instanceof TopicLoadState.CompleteState) {
                // The cover and its caption go straight into rootView; constraining all four sides
                // of the cover to 0, which is ConstraintLayout's PARENT_ID, centres it both ways.
                ViewGroup root = rootView;
                if (root != null) {
                    AppCompatImageView cover = (AppCompatImageView) coverImage.getValue();
                    // The cover gets a new id here, and the caption reads it back through getId
                    // only after it is set, so its topToBottom constraint points at the id
                    // actually in use.
                    int generatedId = ViewCompat.generateViewId();
                    cover.setId(generatedId);

                    // A square cover of 125 dp on each side, converted to pixels by
                    // ScreenMetrics.dpToPx.
                    ConstraintLayout.LayoutParams coverLayout = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125.0f),
                            ScreenMetrics.dpToPx(125.0f));
                    coverLayout.topToTop = 0;
                    coverLayout.bottomToBottom = 0;
                    coverLayout.endToEnd = 0;
                    coverLayout.startToStart = 0;
                    cover.setLayoutParams(coverLayout);
                    root.addView(cover);

                    AppCompatTextView title = (AppCompatTextView) titleView.getValue();
                    TextViewExtKt.setTextColorRes(title, R$color.music_guidelines_FFA6A6A6);
                    TextViewExtKt.setTextSizeSp(title, 14.0f);
                    // The caption wraps its text, sits 12 dp below the cover and is centred
                    // horizontally by its start and end constraints.
                    ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    titleParams.topMargin = ScreenMetrics.dpToPx(12.0f);
                    titleParams.topToBottom = ((AppCompatImageView) coverImage.getValue()).getId();
                    titleParams.endToEnd = 0;
                    titleParams.startToStart = 0;
                    title.setLayoutParams(titleParams);
                    root.addView(title);
                } else {
                    // Reached only when rootView is null, that is, when onCreate has not built the
                    // layout.
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtilsKt.applyEdgeToEdge(this);

        if (rootView == null) {
            rootView = new ConstraintLayout(this);
        }
        ConstraintLayout root = rootView;
        if (root != null) {
            // FrameLayout params are used because setContentView places the root inside the
            // window's content frame, which it fills in both directions.
            root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            root.setBackgroundColor(getColor(R$color.music_guidelines_FF90F0CA));
            setContentView(root);

            // Initialize adapter with click listener
            allTopicsAdapter = new TopicAdapter((TopicViewModel) viewModel.getValue());
            allTopicsAdapter.itemClickListener = new TopicAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(int position, VideoItemData model) {
                    Intrinsics.checkNotNullParameter(model, "model");
                    AllTopicActivity activity = AllTopicActivity.this;
                    // video is read from the field again for each of the two calls, and each read
                    // throws if it is null.
                    VideoFeedController player = activity.video;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        throw null;
                    }
                    player.setPlayerState(new FeaturedVideoPager(activity));
                    VideoFeedController feedController = activity.video;
                    if (feedController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        throw null;
                    }
                    // position picks the tapped item inside the pager's list; the other arguments
                    // are passed as fixed values.
                    VideoFeedController.DefaultArgs.configureWithDefaults(feedController, activity, position, false, 603979776, 16);
                    LinkedHashMap superProperties = AnalyticsTracker.superProperties;
                    try {
                        String code = model.getCode();
                        // remarks joins the position and the item code with a semicolon; for
                        // example, position 3 and code "v12" give "3;v12".
                        String remarks = position + ";" + code;
                        JSONObject properties = new JSONObject();
                        properties.put("remarks", remarks);
                        properties.put("page_title", "selected");
                        properties.put("element_name", "click");
                        AnalyticsTracker.queue.track("element_click", properties);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                }

                // Rethrows the checked exception unchanged, without wrapping it.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // The unchecked cast to T lets a checked exception leave a method that
                    // declares none; the RuntimeException return type exists only so callers can
                    // write throw rethrow(e).
                    throw (T) thrown;
                }
            };

            // Setup header title
            TitleLayout title = (TitleLayout) titleLayout.getValue();
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            titleParams.startToStart = 0;
            titleParams.endToEnd = 0;
            titleParams.topToTop = 0;
            int statusBarHeight = ScreenMetrics.getSystemStatusBarHeight();
            // Top padding equal to the status bar height keeps the title's content below the
            // status bar while the bar itself starts at the top edge.
            title.setPadding(0, statusBarHeight, 0, 0);
            title.setLayoutParams(titleParams);
            root.addView(title);

            // Setup video list
            RecyclerView videoList = (RecyclerView) recyclerView.getValue();
            ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_white, videoList);
            videoList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // -1 is MATCH_PARENT and 0 is MATCH_CONSTRAINT; with its top tied to the title bar's
            // bottom and its bottom to the parent, the grid fills exactly the space left under the
            // title, inset 15 dp at each side and 6 dp below the title.
            ConstraintLayout.LayoutParams videoListParams = new ConstraintLayout.LayoutParams(-1, 0);
            videoListParams.startToStart = 0;
            videoListParams.endToEnd = 0;
            videoListParams.topToBottom = ((TitleLayout) titleLayout.getValue()).getId();
            videoListParams.bottomToBottom = 0;
            videoListParams.setMarginStart(ScreenMetrics.dpToPx(15.0f));
            videoListParams.setMarginEnd(ScreenMetrics.dpToPx(15.0f));
            videoListParams.topMargin = ScreenMetrics.dpToPx(6.0f);
            videoList.setLayoutParams(videoListParams);
            // Inner padding of 15 dp on the start, top and end, with none at the bottom, so the
            // last row runs to the bottom edge.
            videoList.setPadding(ScreenMetrics.dpToPx(15.0f),
                    ScreenMetrics.dpToPx(15.0f),
                    ScreenMetrics.dpToPx(15.0f),
                    0);
            ViewExtKt.setRoundedOutline(videoList, ScreenMetrics.dpToPx(4.0f));
            // The first argument, 2, matches the grid's span count set below; the two spacing
            // values are 0 dp and 10 dp.
            videoList.addItemDecoration(new GridSpacingDecoration(2, ScreenMetrics.dpToPx(0.0f), ScreenMetrics.dpToPx(10.0f)));
            // Two columns, scrolling vertically.
            LinearLayoutManager layout = new GridLayoutManager(videoList.getContext(), 2);
            layout.setOrientation(RecyclerView.VERTICAL);
            videoList.setLayoutManager(layout);
            TopicAdapter adapter = allTopicsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allTopicsAdapter");
                throw null;
            }
            // allTopicsAdapter was assigned a few lines above, so this check passes in the normal
            // flow.
            videoList.setAdapter(adapter);
            root.addView(videoList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }

        // titleLayout.getValue returns the same TitleLayout that was added to root above, so the
        // title lands on the visible bar.
        TitleLayout titleBar = (TitleLayout) titleLayout.getValue();
        String topicsTitle = this.getString(R$string.music_topic_centre_featured_videos);
        Intrinsics.checkNotNullExpressionValue(topicsTitle, "getString(R.string.music\u2026c_centre_featured_videos)");
        titleBar.setTitle(topicsTitle);
        TopicViewModel topicVm = (TopicViewModel) viewModel.getValue();
        // Dispatched last, once the adapter and views are in place, so that any state it produces
        // finds allTopicsAdapter and rootView already set.
        topicVm.dispatchIntent(TopicIntent.LoadIntent.instance);

    }

}
