/*
 * Builds a full-screen video preview in code: a ConstraintLayout root stacks a player, a gradient
 * mask, a white-tinted title bar and a full-width next button pinned to the bottom. Each child
 * view sits in a Kotlin Lazy holder, so it is built on first use and the same instance is reused
 * afterwards. onCreate reads a VideoMeta from the "video" intent extra, points the player at its
 * path and adds the views in drawing order. The next button hands its clicks to
 * PublishClickListener. onResume restarts a paused player and onDestroy releases it. The
 * PreviewViewModel comes from a ViewModelLazy fed by the store and factory providers and is the
 * only model registered.
 */
package com.albevo.music.modules.publish.preview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.pick.VideoMeta;
import com.sydavo.ui.app.mvi.MVIActivity;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import dialog.MVIIntent;
import app.util.dimen.ScreenMetrics;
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
import videopreview.PublishClickListener;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;

import java.util.List;

public final class VideoPreviewActivity extends MVIActivity {
    public static final int STABLE = 0;

    /**
     * Resolved on first getValue() from the activity's ViewModelStore and default factory, so a
     * PreviewViewModel already in that store is reused.
     */
    public final ViewModelLazy viewModel;

    /**
     * Every view holder builds its view on the first getValue() and returns that same instance
     * later, so onCreate and getPlayer share one player.
     */
    public final Lazy titleLayout;
    /**
     * A plain TextView styled in onCreate as the bottom action button.
     */
    public final Lazy nextButton;
    public final Lazy player;
    public final Lazy maskView;

    /**
     * Filled in by onCreate when still null; reading it while null throws
     * UninitializedPropertyAccessException.
     */
    public ConstraintLayout rootView;

    /**
     * Set only from the "video" extra; with no extra and no earlier value, onCreate throws before
     * the player gets a source.
     */
    public VideoMeta videoMeta;

    public VideoPreviewActivity() {
        // The providers only capture this, so nothing is read from the activity while it is being
        // constructed.
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PreviewViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        final class LinearLayoutProvider extends Lambda implements Function0 {
            @Override
            public final TitleLayout invoke() {
                TitleLayout titleLayout = new TitleLayout(VideoPreviewActivity.this, null);
                ViewExtKt.generateViewId(titleLayout);
                return titleLayout;
            }

            public LinearLayoutProvider() {
                super(0);
            }
        }
        titleLayout = LazyKt.lazy(new LinearLayoutProvider());
        final class TextViewProvider extends Lambda implements Function0 {
            public TextViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView textView = new TextView(VideoPreviewActivity.this);
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        }
        nextButton = LazyKt.lazy(new TextViewProvider());
        final class VideoPlayerViewProvider extends Lambda implements Function0 {
            public VideoPlayerViewProvider() {
                super(0);
            }

            @Override
            public final VideoPlayerView invoke() {
                VideoPlayerView videoPlayerView = new VideoPlayerView(VideoPreviewActivity.this);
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
                View view = new View(VideoPreviewActivity.this);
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
        // Added first, so the mask, title bar and button all draw above it.
        root1.addView(videoPlayerView);

        View maskView = (View) this.maskView.getValue();
        ConstraintLayout.LayoutParams setBackground = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        setBackground.startToStart = 0;
        setBackground.endToEnd = 0;
        setBackground.topToTop = 0;
        setBackground.bottomToBottom = 0;
        maskView.setLayoutParams(setBackground);
        ShapeDrawableBuilder maskView1 = new ShapeDrawableBuilder();
        // A three-stop gradient at angle 270, drawn across the whole player area beneath the
        // controls.
        maskView1.setGradientColors(270, getColor(R$color.music_guidelines_33000000), getColor(R$color.music_guidelines_66000000), getColor(R$color.music_guidelines_00000000));
        maskView.setBackground(maskView1.build());
        root1.addView(maskView);

        TitleLayout v2 = (TitleLayout) titleLayout.getValue();
        ConstraintLayout.LayoutParams v3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        v3.startToStart = 0;
        v3.endToEnd = 0;
        // The bar has no bottom constraint, so it stays at the top at its own wrapped height.
        v3.topToTop = 0;
        // With edge-to-edge the root draws under the status bar, so top padding equal to that
        // bar's height keeps the title row below it.
        v2.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        // Unlike the post preview, the title stays visible here and takes a white tint.
        v2.setTintColor(getColor(R$color.music_guidelines_white));
        v2.setLayoutParams(v3);
        root1.addView(v2);

        TextView v4 = (TextView) nextButton.getValue();
        // A width of 0 with both side constraints stretches the button between its margins; on a
        // 360dp-wide screen it ends up 360 - 15 - 15 = 330dp wide and 44dp tall.
        ConstraintLayout.LayoutParams v5 = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44.0F));
        v5.startToStart = 0;
        v5.endToEnd = 0;
        // Pinned to the bottom only, so with bottomMargin it sits 15dp above the screen's lower
        // edge.
        v5.bottomToBottom = 0;
        v5.leftMargin = ScreenMetrics.dpToPx(15.0F);
        v5.rightMargin = ScreenMetrics.dpToPx(15.0F);
        v5.bottomMargin = ScreenMetrics.dpToPx(15.0F);
        v4.setLayoutParams(v5);
        v4.setTypeface(Typeface.DEFAULT_BOLD);
        // Gravity.CENTER centres the label both ways.
        v4.setGravity(Gravity.CENTER);
        ShapeDrawableBuilder songPicker = new ShapeDrawableBuilder();
        songPicker.solidColor(R$color.music_guidelines_FFFF247B);
        // Corner radius of 4, with the flag passed through to ShapeDrawableBuilder.
        songPicker.setCornerRadius(4.0F, true);
        v4.setBackground(songPicker.build());
        TextViewExtKt.setTextSizeSp(v4, 16.0F);
        // The listener receives both the button and this activity, so it can reach the activity
        // when publishing.
        v4.setOnClickListener(new PublishClickListener(v4, this));

        TextViewExtKt.applyBoldFont(v4);
        // The label comes from a string resource, so it follows the device locale.
        v4.setText(this.getString(R$string.music_publish_preview_next));
        TextViewExtKt.setTextColorRes(v4, R$color.music_guidelines_white);
        // Added last, so the button draws above the player and mask and gets taps first.
        root1.addView(v4);
    }

    public final VideoPlayerView getPlayer() {
        // Used by onCreate, onResume and onDestroy; each call returns the same lazily built
        // player.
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
