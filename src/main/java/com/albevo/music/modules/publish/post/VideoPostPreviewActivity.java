/*
 * Builds a full-screen video preview entirely in code: a ConstraintLayout root holds a player, a
 * gradient mask over it, and a title bar that shows only a back icon. Each child view sits in a
 * Kotlin Lazy holder, so it is built on first use and the same instance is reused afterwards.
 * onCreate reads a VideoMeta from the "video" intent extra, points the player at its path and
 * stacks the views in drawing order. onResume restarts a paused player and onDestroy releases it.
 * The PreviewViewModel comes from a ViewModelLazy fed by the store and factory providers and is
 * the only model this screen registers.
 */
package com.albevo.music.modules.publish.post;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.web.ClickDispatcher;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.pick.VideoMeta;
import com.sydavo.ui.app.mvi.MVIActivity;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import dialog.MVIIntent;
import app.util.dimen.ScreenMetrics;
import app.publish.post.PreviewCloseHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import shape.ShapeDrawableBuilder;
import app.click.VideoPlayerView;
import videopreview.PreviewViewModel;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;

import java.util.List;

public final class VideoPostPreviewActivity extends MVIActivity {
    public static final int STABLE = 0;

    /**
     * Resolved on first getValue(): the store provider supplies the activity's ViewModelStore and
     * the factory provider its default factory, so a PreviewViewModel already in that store is
     * reused rather than rebuilt.
     */
    public final ViewModelLazy viewModel;

    /**
     * Every view holder builds its view on the first getValue() and returns that same instance
     * later, so onCreate and getPlayer work on one player.
     */
    public final Lazy titleLayout;
    public final Lazy player;
    public final Lazy maskView;

    /**
     * Filled in by onCreate when still null; reading it while null throws
     * UninitializedPropertyAccessException.
     */
    public ConstraintLayout rootView;

    /**
     * Set only from the "video" extra; if the extra is absent and the field was never set,
     * onCreate throws before the player gets a source.
     */
    public VideoMeta videoMeta;

    public VideoPostPreviewActivity() {
        // The providers only capture this, so nothing is read from the activity while it is being
        // constructed.
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PreviewViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        final class LinearLayoutProvider extends Lambda implements Function0 {
            @Override
            public final TitleLayout invoke() {
                TitleLayout titleLayout = new TitleLayout(VideoPostPreviewActivity.this, null);
                ViewExtKt.generateViewId(titleLayout);
                return titleLayout;
            }

            public LinearLayoutProvider() {
                super(0);
            }
        }
        titleLayout = LazyKt.lazy(new LinearLayoutProvider());
        final class VideoPlayerViewProvider extends Lambda implements Function0 {
            public VideoPlayerViewProvider() {
                super(0);
            }

            @Override
            public final VideoPlayerView invoke() {
                VideoPlayerView videoPlayerView = new VideoPlayerView(VideoPostPreviewActivity.this);
                ViewExtKt.generateViewId(videoPlayerView);
                return videoPlayerView;
            }
        }
        player = LazyKt.lazy(new VideoPlayerViewProvider());
        final class ViewProvider extends Lambda implements Function0 {
            public ViewProvider() {
                super(0);
            }

            @Override
            public final View invoke() {
                View view = new View(VideoPostPreviewActivity.this);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        maskView = LazyKt.lazy(new ViewProvider());
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // The list holds exactly one model, and reading it here creates the PreviewViewModel if
        // the store has none yet.
        return CollectionsKt.listOf((PreviewViewModel) viewModel.getValue());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtilsKt.applyEdgeToEdge(this);
        WindowUtilsKt.setLightStatusBar(this, true);
        if (rootView == null) rootView = new ConstraintLayout(this);
        ConstraintLayout root = rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }

        // setContentView adds the root to the window's content frame, and these FrameLayout params
        // make it fill that frame.
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        setContentView(root);
        VideoMeta parcelableExtra = getIntent().getParcelableExtra("video");
        // A missing extra leaves any earlier value in place instead of clearing it.
        if (parcelableExtra != null) videoMeta = parcelableExtra;

        ConstraintLayout root1 = rootView;
        if (root1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }

        // The first getPlayer() call builds the player through its lazy holder.
        VideoPlayerView videoPlayerView = getPlayer();
        // Constraint target 0 is the parent, so the player fills the root.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_black, videoPlayerView);
        videoPlayerView.setLayoutParams(layoutParams);
        VideoMeta videoMeta = this.videoMeta;
        if (videoMeta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoMeta");
            throw null;
        }
        videoPlayerView.setDataSource(videoMeta.path);
        // prepare() runs on the path that was just set, and the player joins the root only once it
        // has a source.
        videoPlayerView.prepare();
        // Added first, so it is drawn beneath the mask and the title bar added after it.
        root1.addView(videoPlayerView);

        View maskView = (View) this.maskView.getValue();
        ConstraintLayout.LayoutParams setBackground = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        setBackground.startToStart = 0;
        setBackground.endToEnd = 0;
        setBackground.topToTop = 0;
        setBackground.bottomToBottom = 0;
        maskView.setLayoutParams(setBackground);
        ShapeDrawableBuilder maskView1 = new ShapeDrawableBuilder();
        // A three-stop gradient at angle 270, drawn across the whole player area.
        maskView1.setGradientColors(270, getColor(R$color.music_guidelines_33000000), getColor(R$color.music_guidelines_66000000), getColor(R$color.music_guidelines_00000000));
        maskView.setBackground(maskView1.build());
        // Added after the player so its tint is drawn over the video.
        root1.addView(maskView);

        TitleLayout v2 = (TitleLayout) titleLayout.getValue();
        ConstraintLayout.LayoutParams v3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        v3.startToStart = 0;
        v3.endToEnd = 0;
        // The bar has no bottom constraint, so it stays pinned to the top at its own wrapped
        // height.
        v3.topToTop = 0;
        // With edge-to-edge the root draws under the status bar, so top padding equal to that
        // bar's height keeps the back icon below it.
        v2.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        v2.setLayoutParams(v3);
        // The title text takes no space and only the back icon shows.
        v2.getTitleView().setVisibility(View.GONE);
        v2.getBackIcon().setVisibility(View.VISIBLE);
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 3);
        v2.getBackIcon().setOnClickListener(clickDispatcher);
        // The title bar is added last, so it draws on top and takes taps on the back icon before
        // the layers beneath it.
        root1.addView(v2);

        // Taps that no child consumes reach the root and go to PreviewCloseHandler, which receives
        // both the root and this activity.
        root1.setOnClickListener(new PreviewCloseHandler(root1, this));
    }

    /**
     * Used by onCreate, onResume and onDestroy; each call returns the same lazily built player.
     */
    public final VideoPlayerView getPlayer() {
        return (VideoPlayerView) player.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player's resources once the base class has finished its teardown.
        getPlayer().releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a paused player is restarted; a player in any other state is left as it is.
        if (getPlayer().isPaused) getPlayer().play();
    }

    @Override
    public final void onState(MviState newMVIState) {
        // The state is only checked for null, because nothing on this screen is driven by
        // view-model state.
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }
}
