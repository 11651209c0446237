/*
 * Lays out and updates the controls drawn over a full-screen video player. The player host calls
 * onEvent with the container, which adds the seek bar, subtitle, song strip, seek counter, comment
 * input and a publisher row. It then pushes updates through onState and onData. Every child view
 * comes from a factory inside an unsynchronized Lazy, so the layout code and both delegates share
 * one instance of each. PlayerStateDelegate and VideoItemDelegate are observable properties whose
 * afterChange hooks show, hide and fill those views whenever a new player state or video item is
 * set.
 */
package app.video.fullscreen;

import android.view.Gravity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.player.PlayerState;
import app.seekbar.MultiSeekBarListener;
import app.seekbar.VideoSeekBar;
import app.galdevel.SharedStateGetter;
import ui.collapse.CollapsibleTextView;
import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import app.video.comment.CommentInputView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import video.overlay.VideoFlags;
import video.player.VodPlayerHost;
import video.player.VodPlayerView;

/**
 * Serves as the VodPlayerHost the player calls into and as the ModelOwner that exposes the shared
 * view model.
 */
public final class GaldeVelOverlay implements VodPlayerHost, BaseGaldeVelViewModel.ModelOwner {

    /**
     * Index 0 is playerState and index 1 is videoItemData. Each delegate receives its entry as the
     * KProperty argument, so getters and setters must use the matching index.
     */
    public static final KProperty<Object>[] PROPERTIES;
    static {
        KProperty[] valueCallableArr = new KProperty[2];
        MutablePropertyReference1Impl playerStateProperty = new MutablePropertyReference1Impl(GaldeVelOverlay.class, "playerState", "getPlayerState()Lcom/albevo/music/modules/video/impl/player/PlayerState;", 0);
        Reflection.mutableProperty1(playerStateProperty);
        valueCallableArr[0] = playerStateProperty;
        valueCallableArr[1] = new MutablePropertyReference1Impl(GaldeVelOverlay.class, "videoItemData", "getVideoItemData()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;", 0);
        PROPERTIES = valueCallableArr;
    }
    /**
     * Starts at PlayerState.IdleState. ObservableProperty runs afterChange only on setValue, so no
     * view visibility changes until the first onState call.
     */
    public final PlayerStateDelegate playerStateDelegate = new PlayerStateDelegate(this);
    public final VideoItemDelegate videoItemDelegate;
    public final Lazy<ImageView> avatarView;
    public final Lazy<TextView> followText;
    public final Lazy<ImageView> followIcon;
    public final Lazy<TextView> nameText;
    public final Lazy<CollapsibleTextView> subtitleView;
    public final Lazy<TextView> arrowText;
    public final Lazy<TextView> countText;
    public final Lazy<VideoSeekBar> bottomBar;
    /**
     * Uses the default synchronized Lazy mode, unlike the view lazies. getViewModel casts its
     * value to BaseGaldeVelViewModel.
     */
    public final Lazy viewModelProvider;
    /**
     * Holds the comment input view from PlayerViewFactory; its id anchors the seek bar in onEvent.
     */
    public final Lazy<CommentInputView> viewModelLazy;
    public final VodPlayerView playerWidget;
    public GaldeVelOverlay(Context context, VodPlayerView view) {
        Intrinsics.checkNotNullParameter(view, "playerWidget");
        this.playerWidget = view;
        // LazyThreadSafetyMode.NONE does no locking, so these lazies must be read from one thread,
        // in practice the main thread that owns the views.
        this.avatarView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarImageFactory(context));
        this.followText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleTextFactory(context));
        this.followIcon = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IconImageFactory(context));
        // nameText is filled by FollowTextFactory, and followText by TitleTextFactory.
        this.nameText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FollowTextFactory(context));
        // The same Context is passed twice; ButtonViewFactory uses the second only to resolve the
        // icon colour.
        this.subtitleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ButtonViewFactory(context, context));
        this.bottomBar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgressViewFactory(context));
        this.countText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CountTextFactory(context));
        this.arrowText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArrowTextFactory(context));
        // Receives this overlay so that the input's click can reach getViewModel and
        // getVideoItemData later; nothing is read while constructing.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewFactory(context, this));
        this.viewModelProvider = LazyKt.lazy(new SharedStateGetter(this));
        // Assigned last because it needs the Context. The default item does not trigger
        // afterChange, so construction touches no view.
        VideoItemData createDefault = VideoItemData.Companion.createDefault(VideoItemData.Companion, null, null, 3);
        this.videoItemDelegate = new VideoItemDelegate(createDefault, this, context);
    }

    @Override // video.player.VodPlayerHost
    public final void onEvent(VideoPlayerView container) {
        // Seek bar: width -1 (MATCH_PARENT) and 10dp high.
        VideoSeekBar seekBar2 = getBottomBar();
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams2.width = -1;
        layoutParams2.height = ScreenMetrics.dpToPx(10.0f);
        // Reading viewModelLazy creates the comment input early so its id can anchor the bar's
        // bottom to the input's top; the input is added to the container further down.
        layoutParams2.bottomToTop = viewModelLazy.getValue().getId();
        seekBar2.setLayoutParams(layoutParams2);
        // SeekBarListenerConfigurator receives this overlay and fills the MultiSeekBarListener
        // before it is attached to the bar.
        MultiSeekBarListener seekBarListener = new MultiSeekBarListener();
        new SeekBarListenerConfigurator(this).invoke(seekBarListener);
        seekBar2.changeListener = seekBarListener;
        // Each child is added here with addView, so onEvent can run only once per overlay: a
        // second call would add views that already have a parent, which ViewGroup rejects.
        container.addView(seekBar2);
        CollapsibleTextView subtitleView2 = getSubtitleView();
        TextViewExtKt.setTextColorRes(subtitleView2, R$color.music_guidelines_CCFFFFFF);
        TextViewExtKt.setTextSizeSp(subtitleView2, 14.0f);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, 0);
        // Width 0 with start and end on the parent (id 0) makes the subtitle fill the space
        // between its margins.
        layoutParams3.width = 0;
        layoutParams3.height = -2;
        // Constraints resolve ids at layout time, so the subtitle can be placed above arrowText
        // before arrowText is added.
        layoutParams3.bottomToTop = arrowText.getValue().getId();
        layoutParams3.startToStart = 0;
        layoutParams3.endToEnd = 0;
        // 15dp start, 98dp end and 16dp bottom margins; the top margin is kept.
        layoutParams3.setMargins(ScreenMetrics.dpToPx(15.0f), layoutParams3.topMargin, ScreenMetrics.dpToPx(98.0f), ScreenMetrics.dpToPx(16.0f));

        subtitleView2.setLayoutParams(layoutParams3);
        container.addView(subtitleView2);
        TextView arrowTextView = arrowText.getValue();
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams5.width = 0;
        layoutParams5.height = ScreenMetrics.dpToPx(38.0f);
        // Sharing the seek bar's bottom edge puts the 38dp strip over the bar's area rather than
        // above it.
        layoutParams5.bottomToBottom = getBottomBar().getId();
        layoutParams5.startToStart = 0;
        layoutParams5.endToEnd = 0;

        arrowTextView.setLayoutParams(layoutParams5);
        TextViewExtKt.setTextColorRes(arrowTextView, R$color.music_guidelines_CCFFFFFF);
        TextViewExtKt.setTextSizeSp(arrowTextView, 12.0f);
        TextViewExtKt.applyBoldFont(arrowTextView);
        // Long song names stay on one line and end in an ellipsis.
        arrowTextView.setLines(1);
        arrowTextView.setEllipsize(TextUtils.TruncateAt.END);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_80262626, arrowTextView);
        arrowTextView.setGravity(Gravity.CENTER_VERTICAL);
        TextViewExtKt.setCompoundDrawablesExt(arrowTextView, null, null, DrawableFactory.getDrawable(R$drawable.music_video_right_arrow), ScreenMetrics.dpToPx(12.0f), 11);


        arrowTextView.setPadding(ScreenMetrics.dpToPx(15.0f), arrowTextView.getPaddingTop(), ScreenMetrics.dpToPx(15.0f), arrowTextView.getPaddingBottom());
        // TopicClickListener receives both the strip and this overlay.
        arrowTextView.setOnClickListener(new TopicClickListener(arrowTextView, this));



        container.addView(arrowTextView);
        TextView countText = this.countText.getValue();
        TextViewExtKt.setTextSizeSp(countText, 18.0f);
        TextViewExtKt.applyBoldFont(countText);

        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams6.width = -2;
        layoutParams6.height = -2;
        // Centred horizontally with wrap-content size, 48dp above the seek bar's top.
        // PlayerStateDelegate shows it only while seeking.
        layoutParams6.bottomToTop = getBottomBar().getId();
        layoutParams6.startToStart = 0;
        layoutParams6.endToEnd = 0;
        layoutParams6.bottomMargin = ScreenMetrics.dpToPx(48.0f);
        countText.setLayoutParams(layoutParams6);
        container.addView(countText);
        CommentInputView textView = viewModelLazy.getValue();
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.bottomToBottom = 0;
        textView.setLayoutParams(layoutParams7);
        // The initial visibility comes from the view model's isCommentVisible at layout time.
        ViewExtKt.setVisibilityState(textView, getViewModel().isCommentVisible(), false);

        container.addView(textView);

        // The publisher row is a new ConstraintLayout created inside onEvent.
        ConstraintLayout constraintLayout2 = new ConstraintLayout(container.getContext());
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams9.width = 0;
        layoutParams9.height = -2;
        // Start, end and bottom point at the subtitle, so the row spans the subtitle's width and
        // stacks directly above it.
        layoutParams9.startToStart = getSubtitleView().getId();
        layoutParams9.endToEnd = getSubtitleView().getId();
        layoutParams9.bottomToTop = getSubtitleView().getId();
        // A 4dp gap in the avatar variant and 12dp in the name-only variant.
        layoutParams9.bottomMargin = VideoFlags.isZoneBc() ? ScreenMetrics.dpToPx(4.0f) : ScreenMetrics.dpToPx(12.0f);

        constraintLayout2.setLayoutParams(layoutParams9);


        // The flag chooses between two row layouts: avatar, name, follow button and follow icon,
        // or the name alone.
        if (VideoFlags.isZoneBc()) {
            ImageView selectView = avatarView.getValue();
            selectView.setOnClickListener(new AuthorPortraitClickListener(selectView, this));
            ConstraintLayout.LayoutParams layoutParams11 = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams11.width = ScreenMetrics.dpToPx(32f);
            layoutParams11.height = ScreenMetrics.dpToPx(32f);
            layoutParams11.topToTop = 0;
            layoutParams11.bottomToBottom = 0;
            layoutParams11.startToStart = 0;
            // Avatar end to name, name start to avatar end, name end to follow text and follow
            // start to name end link the three views into a horizontal chain. The follow text's
            // end goes to the parent.
            layoutParams11.endToStart = getNameText().getId();
            // Style 2 is ConstraintLayout's packed chain. With horizontalBias 0, the packed
            // avatar, name and follow group sits at the row's start.
            layoutParams11.horizontalChainStyle = 2;
            layoutParams11.horizontalBias = 0.0f;

            selectView.setLayoutParams(layoutParams11);
            constraintLayout2.addView(selectView);
            TextView nextButton = getNameText();
            nextButton.setMaxLines(1);
            TextViewExtKt.setTextSizeSp(nextButton, 14.0f);
            TextViewExtKt.setTextColorRes(nextButton, R$color.music_guidelines_white);
            TextViewExtKt.applyRegularStrokeFont(nextButton);
            nextButton.setEllipsize(TextUtils.TruncateAt.END);

            ConstraintLayout.LayoutParams layoutParams13 = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams13.width = -2;
            layoutParams13.height = -2;
            layoutParams13.topToTop = 0;
            layoutParams13.bottomToBottom = 0;
            layoutParams13.startToEnd = avatarView.getValue().getId();
            layoutParams13.endToStart = getFollowText().getId();
            layoutParams13.setMargins(ScreenMetrics.dpToPx(8f), layoutParams13.topMargin, layoutParams13.rightMargin, layoutParams13.bottomMargin);

            // Lets the wrap-content name shrink within its constraints and ellipsize, so a long
            // name does not push the follow button out of the row.
            layoutParams13.constrainedWidth = true;


            nextButton.setLayoutParams(layoutParams13);
            nextButton.setOnClickListener(new ProfileTextClickListener(nextButton, this));
            constraintLayout2.addView(nextButton);
            // Follow button: 13dp label from a string resource, 24dp high, on a rounded solid
            // background, 8dp after the name.
            TextView titleView = getFollowText();
            titleView.setMaxLines(1);
            TextViewExtKt.setTextSizeSp(titleView, 13.0f);
            TextViewExtKt.setTextColorRes(titleView, R$color.music_guidelines_white);
            TextViewExtKt.setTextRes(titleView, R$string.music_video_follow);
            titleView.setGravity(Gravity.CENTER);
            TextViewExtKt.applyRegularFillFont(titleView);


            ConstraintLayout.LayoutParams layoutParams15 = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams15.width = -2;
            layoutParams15.height = ScreenMetrics.dpToPx(24f);
            layoutParams15.topToTop = 0;
            layoutParams15.bottomToBottom = 0;
            layoutParams15.startToEnd = getNameText().getId();
            layoutParams15.endToEnd = 0;
            layoutParams15.setMargins(ScreenMetrics.dpToPx(8f), layoutParams15.topMargin, layoutParams15.rightMargin, layoutParams15.bottomMargin);


            titleView.setLayoutParams(layoutParams15);
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
            shapeDrawableBuilder.solidColor(R$color.music_guidelines_FFFF247B);
            shapeDrawableBuilder.setCornerRadius(12.0f, true);


            titleView.setBackground(shapeDrawableBuilder.build());
            titleView.setPadding(ScreenMetrics.dpToPx(8f), titleView.getPaddingTop(), ScreenMetrics.dpToPx(8f), titleView.getPaddingBottom());
            titleView.setOnClickListener(new FollowClickListener2(titleView, this));
            constraintLayout2.addView(titleView);
            ImageView imageView1Value = followIcon.getValue();
            ConstraintLayout.LayoutParams layoutParams17 = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams17.width = ScreenMetrics.dpToPx(24f);
            layoutParams17.height = ScreenMetrics.dpToPx(24f);
            layoutParams17.topToTop = 0;
            layoutParams17.bottomToBottom = 0;
            // Starts at the follow text's start, so the icon occupies the same spot.
            // VideoItemDelegate passes true for at most one of the two.
            layoutParams17.startToStart = getFollowText().getId();

            imageView1Value.setLayoutParams(layoutParams17);
            ShapeDrawableBuilder shapeDrawableBuilder2 = new ShapeDrawableBuilder();
            shapeDrawableBuilder2.solidColor(R$color.music_guidelines_33FFFFFF);
            shapeDrawableBuilder2.setCornerRadius(12.0f, true);
            imageView1Value.setBackground(shapeDrawableBuilder2.build());
            imageView1Value.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView1Value.setImageResource(R$drawable.music_video_followed);
            constraintLayout2.addView(imageView1Value);
        } else {
            // Name-only variant: 16dp text pinned to the row's start. The avatar, follow text and
            // follow icon are not added in this branch, yet the delegates still read them, which
            // creates them without attaching them.
            TextView nextButton = getNameText();
            nextButton.setMaxLines(1);
            TextViewExtKt.setTextSizeSp(nextButton, 16.0f);
            TextViewExtKt.setTextColorRes(nextButton, R$color.music_guidelines_white);
            TextViewExtKt.applyRegularStrokeFont(nextButton);
            nextButton.setEllipsize(TextUtils.TruncateAt.END);

            ConstraintLayout.LayoutParams layoutParams12 = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams12.width = -2;
            layoutParams12.height = -2;
            layoutParams12.startToStart = 0;

            nextButton.setLayoutParams(layoutParams12);
            nextButton.setOnClickListener(new ProfileNameClickListener(nextButton, this));

            constraintLayout2.addView(nextButton);
        }

        // The row is added last, after all its children are in place.
        container.addView(constraintLayout2);
    }

    @Override // video.player.VodPlayerHost
    public final void onData(VideoItemData value) {
        VideoItemData item = value;
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        // Storing through the delegate runs VideoItemDelegate.afterChange, which refreshes the
        // title, avatar, names, song strip and follow controls.
        videoItemDelegate.setValue(this, PROPERTIES[1], item);
    }

    @Override // video.player.VodPlayerHost
    public final VodPlayerView getVideoPlayer() {
        return playerWidget;
    }

    @Override // video.player.VodPlayerHost
    public final void onState(PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerState, "<set-?>");
        // Storing through the delegate runs PlayerStateDelegate.afterChange, which updates the
        // seek bar, the counter and the views it swaps.
        playerStateDelegate.setValue(this, PROPERTIES[0], playerState);
    }

    public final CollapsibleTextView getSubtitleView() {
        return subtitleView.getValue();
    }

    public final TextView getFollowText() {
        return followText.getValue();
    }

    public final VideoSeekBar getBottomBar() {
        return bottomBar.getValue();
    }

    public final PlayerState getPlayerState() {
        // Reads the value last stored by onState, or IdleState before any call.
        return playerStateDelegate.getValue(this, PROPERTIES[0]);
    }

    /** The player state under the name the seek bar listeners call. */
    public final PlayerState getPlayerState2() {
        return getPlayerState();
    }

    public final TextView getNameText() {
        return nameText.getValue();
    }

    public final VideoItemData getVideoItemData() {
        return videoItemDelegate.getValue(this, PROPERTIES[1]);
    }

    /** The current item under the name the overlay's click listeners call. */
    public final VideoItemData getVideoItemData5() {
        return getVideoItemData();
    }

    @Override // com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel.ModelOwner
    public final BaseGaldeVelViewModel getViewModel() {
        // The first call runs SharedStateGetter under the synchronized Lazy; later calls return
        // the same object.
        return (BaseGaldeVelViewModel) viewModelProvider.getValue();
    }

}
