/*
 * Builds a screen that lists topic videos in a vertical list under a title bar, driven by a
 * TopicVideoViewModel2 kept in the activity's ViewModelStore. onCreate creates the root
 * ConstraintLayout, places the title bar and the RecyclerView, wraps the view model in a
 * TopicVideoAdapter and then dispatches TopicIntent.Load. onState handles the resulting states:
 * Append pushes a copy of the view model's pending items into the adapter, Loading adds a centred
 * cover image with a caption under it, and every other state is left alone. All child views are
 * created lazily and are added to the single rootView.
 */
package com.albevo.music.modules.topic.activity.alltopic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.topic.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.util.dimen.ScreenMetrics;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.topic.video.AllTopicState;
import app.topic.video.TopicIntent;
import app.topic.video.TopicVideoAdapter;
import app.topic.video.TopicVideoViewModel2;
import app.topic.video.TopicViewState;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import app.ui2.WindowUtilsKt;

/**
 * Activity displaying all topics
 */
public final class AllTopicActivity extends MVIActivity {
    public final Lazy coverImage;
    /**
     * Resolves TopicVideoViewModel2 from the store and factory given by the two provider lambdas
     * the first time getValue is called, and returns that same instance after that.
     */
    public final ViewModelLazy viewModel;
    public final Lazy titleView;
    public final Lazy titleLayout;
    /**
     * Created in onCreate when still null; every view this class adds goes into it.
     */
    public ConstraintLayout rootView;
    public final Lazy recyclerView;
    /**
     * Assigned in onCreate; onState and onCreate throw UninitializedPropertyAccessException if it
     * is still null when they need it.
     */
    public TopicVideoAdapter allTopicsAdapter;

    /**
     * Only wires the lazy holders here; no view or view model is built until the first getValue,
     * which the shown code reaches from onCreate and onState.
     */
    public AllTopicActivity() {
        AllTopicActivity$DefaultViewModelFactoryProvider factory = new AllTopicActivity$DefaultViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TopicVideoViewModel2.class), new AllTopicActivity$ViewModelStoreProvider(this), factory);

        // Each factory uses this activity as the view's context and calls ViewExtKt.generateViewId
        // on the new view before returning it; the constraints below refer to these views through
        // getId.
        final class CoverImageFactory extends Lambda implements Function0 {
            public CoverImageFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatImageView imageView = new AppCompatImageView(AllTopicActivity.this);
                ViewExtKt.generateViewId(imageView);
                return imageView;
            }
        }
        coverImage = LazyKt.lazy(new CoverImageFactory());

        final class TitleTextFactory extends Lambda implements Function0 {
            public TitleTextFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatTextView textView = new AppCompatTextView(AllTopicActivity.this);
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        }
        titleView = LazyKt.lazy(new TitleTextFactory());

        final class TitleLayoutFactory extends Lambda implements Function0 {
            public TitleLayoutFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TitleLayout titleLayout = new TitleLayout(AllTopicActivity.this, null);
                ViewExtKt.generateViewId(titleLayout);
                return titleLayout;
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
        // The list holds just the one view model, and reading viewModel here creates it if nothing
        // has resolved it yet.
        return CollectionsKt.listOf((TopicVideoViewModel2) viewModel.getValue());
    }

    @Override
    public final void onState(MviState mviState) {
        Intrinsics.checkNotNullParameter(mviState, "newMVIState");
        if (mviState instanceof TopicViewState) {
            Object allTopicState = ((TopicViewState) mviState).allTopicState;
            // Idle makes no change; of the remaining states, only Append and Loading are acted on.
            if (!(allTopicState instanceof AllTopicState.Idle)) {
                if (allTopicState instanceof AllTopicState.Append) {
                    TopicVideoAdapter adapter = this.allTopicsAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allTopicsAdapter");
                        throw null;
                    }
                    Object appendIndex = ((AllTopicState.Append) allTopicState).appendIndex;
                    Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
                    adapter.viewModel.pendingItems.size();
                    CollectionsKt.joinToString(adapter.viewModel.pendingItems, ", ", "", "", -1, "...", null);
                    // toList copies pendingItems into a new list, so the adapter gets a snapshot
                    // that later changes to the view model's list do not alter.
                    List list = CollectionsKt.toList(adapter.viewModel.pendingItems);
                    adapter.submitList(list);
                } else if (allTopicState instanceof AllTopicState.Loading) {
                    // The cover and its caption go straight into rootView; constraining all four
                    // sides of the cover to 0, which is ConstraintLayout's PARENT_ID, centres it
                    // both ways.
                    ViewGroup rootContainer = rootView;
                    if (rootContainer != null) {
                        AppCompatImageView coverImg = (AppCompatImageView) coverImage.getValue();
                        // The cover gets a new id here, and the caption reads it back through
                        // getId only after it is set, so its topToBottom constraint points at the
                        // id actually in use.
                        int generatedId = ViewCompat.generateViewId();
                        coverImg.setId(generatedId);
                        // A square cover of 125 dp on each side, converted to pixels by
                        // ScreenMetrics.dpToPx.
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125.0f),
                                ScreenMetrics.dpToPx(125.0f));
                        layoutParams.topToTop = 0;
                        layoutParams.bottomToBottom = 0;
                        layoutParams.endToEnd = 0;
                        layoutParams.startToStart = 0;
                        coverImg.setLayoutParams(layoutParams);
                        rootContainer.addView(coverImg);

                        AppCompatTextView titleText = (AppCompatTextView) titleView.getValue();
                        TextViewExtKt.setTextColorRes(titleText, R$color.music_guidelines_FFA6A6A6);
                        TextViewExtKt.setTextSizeSp(titleText, 14.0f);
                        // The caption wraps its text, sits 12 dp below the cover and is centred
                        // horizontally by its start and end constraints.
                        ConstraintLayout.LayoutParams paramsTitle = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        paramsTitle.topMargin = ScreenMetrics.dpToPx(12.0f);
                        paramsTitle.topToBottom = ((AppCompatImageView) coverImage.getValue()).getId();
                        paramsTitle.endToEnd = 0;
                        paramsTitle.startToStart = 0;
                        titleText.setLayoutParams(paramsTitle);
                        rootContainer.addView(titleText);
                        return;
                    }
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
        View contentView = rootView;
        if (contentView != null) {
            // FrameLayout params are used because setContentView places the root inside the
            // window's content frame, which it fills in both directions.
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(lp);
            contentView.setBackgroundColor(getColor(R$color.music_guidelines_FF90F0CA));
            setContentView(contentView);

            // The adapter shares the same view model instance that getModels returns, so both read
            // the same pendingItems.
            allTopicsAdapter = new TopicVideoAdapter((TopicVideoViewModel2) viewModel.getValue());
            ConstraintLayout container = rootView;
            if (container != null) {
                TitleLayout titleBar = (TitleLayout) titleLayout.getValue();
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                layoutParams.topToTop = 0;
                // Top padding equal to the status bar height keeps the title's content below the
                // status bar while the bar itself starts at the top edge.
                titleBar.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
                titleBar.setLayoutParams(layoutParams);
                container.addView(titleBar);

                RecyclerView videoList = (RecyclerView) recyclerView.getValue();
                ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_white, videoList);
                videoList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // -1 is MATCH_PARENT and 0 is MATCH_CONSTRAINT; with its top tied to the title
                // bar's bottom and its bottom to the parent, the list fills exactly the space left
                // under the title, inset 15 dp at each side and 6 dp below the title.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, 0);
                params.startToStart = 0;
                params.endToEnd = 0;
                params.topToBottom = ((TitleLayout) titleLayout.getValue()).getId();
                params.bottomToBottom = 0;
                params.setMarginStart(ScreenMetrics.dpToPx(15.0f));
                params.setMarginEnd(ScreenMetrics.dpToPx(15.0f));
                params.topMargin = ScreenMetrics.dpToPx(6.0f);
                videoList.setLayoutParams(params);
                ViewExtKt.setRoundedOutline(videoList, ScreenMetrics.dpToPx(4.0f));

                // A vertical LinearLayoutManager shows one item per row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(videoList.getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                videoList.setLayoutManager(layoutManager);
                TopicVideoAdapter adapter = allTopicsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allTopicsAdapter");
                    throw null;
                }
                videoList.setAdapter(adapter);
                container.addView(videoList);

                TitleLayout titleLayoutView = (TitleLayout) titleLayout.getValue();
                String title = getString(R$string.music_topic_centre_all_topics);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.music_topic_centre_all_topics)");
                titleLayoutView.setTitle(title);

                TopicVideoViewModel2 viewModelInstance = (TopicVideoViewModel2) viewModel.getValue();
                // Dispatched last, once the adapter and views are in place, so that any state it
                // produces finds allTopicsAdapter and rootView already set.
                viewModelInstance.dispatchIntent(TopicIntent.Load.INSTANCE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
