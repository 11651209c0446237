/*
 * Builds and updates the overlay of one video item inside a fragment: topic bar, seek bar, loading
 * strip, collapsible description and an info row. The info row holds a title and, when
 * VideoFlags.isZoneBc() is true, an avatar, a follow button and a followed icon. Each child view
 * comes from a Lazy that assigns a generated id. initView keeps the parent layout and calls
 * setupViews only when the music user id is non-empty. updateTimestamp and updateFollowState then
 * change those views. The seek bar's progress and stop listeners share one pending-progress cell.
 */
package app.videoitem;

import android.view.Gravity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import app.adposition.CircleBitmapTransformation;
import app.di.AppHelper;
import app.seekbar.MultiSeekBarListener;
import app.seekbar.VideoSeekBar;
import app.task.AppUtils;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.ui2.BaseComponentFragment;
import app.util.dimen.ScreenMetrics;
import app.video2.VideoItemLoadState;
import fragment.BaseFragmentDelegate;
import coil.request.ImageRequest;
import coil.ImageLoader;
import coil.Coil;
import spannable.SpantasticKt;
import ui.collapse.CollapsibleTextView;
import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;
import user.model.AccountModel;
import video.overlay.TimeAndCountFormatter;
import video.overlay.VideoFlags;

import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Holds no views until they are asked for: each child view is a Lazy, and the parent
 * ConstraintLayout is handed in by initView.
 */
public class VideoItemHolder extends BaseFragmentDelegate {
    /**
     * Created on the first updateTimestamp call and reused after that.
     */
    public AppCompatTextView timestampView;
    /**
     * Set by initView even when setupViews is skipped; updateTimestamp attaches the timestamp to
     * it and throws if it was never set.
     */
    public ConstraintLayout parentView;
    /**
     * Total duration text, formatted once when the timestamp view is first built; it stays null
     * until then.
     */
    public String durationText;
    public final BaseComponentFragment fragment;
    public final VideoItemViewModel2 viewModel;
    /**
     * Each Lazy below builds its view on the first getValue and gives it a generated id. All of
     * them except loadingView use Kotlin's default synchronized lazy. Constraints in setupViews
     * read these ids, so reading a lazy only for its id also creates the view.
     */
    public final Lazy avatarView;
    public final Lazy followView;
    public final Lazy followedIcon;
    public final Lazy rightInfoLayout;
    public final Lazy titleView;
    public final Lazy descriptionView;
    public final Lazy topicView;
    public final Lazy seekBar;
    public final Lazy loadingView;
    /**
     * Captured in the constructor, which forces the topic view to be built right away rather than
     * on demand.
     */
    public int topicViewId;
    /**
     * Combined with a non-empty song name in setupViews to decide the topic bar's visibility flag;
     * it is read only there, through isEnabled.
     */
    public boolean enabled = true;
    /**
     * Delayed hide posted on the follow view for the error state; it is non-null only while that
     * post is pending.
     */
    private Runnable pendingFollowHide;

    /**
     * The view model is kept for the holder's lifetime; the fragment is also passed on to
     * LoadingViewFactory for its context.
     */
    public VideoItemHolder(BaseComponentFragment fragment, VideoItemViewModel2 videoItemViewModel2) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(videoItemViewModel2, "videoItemViewModel2");
        this.fragment = fragment;
        this.viewModel = videoItemViewModel2;
        // These factories read the context field inherited from the base delegate when they run.
        // The topic view is built at the end of this constructor, so super(fragment) must already
        // have set that field.
        final class AvatarViewFactory extends Lambda implements Function0 {
            AvatarViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatImageView view = new AppCompatImageView(VideoItemHolder.this.context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        this.avatarView = LazyKt.lazy(new AvatarViewFactory());
        final class FollowViewFactory extends Lambda implements Function0 {
            FollowViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TextView view = new TextView(VideoItemHolder.this.context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        this.followView = LazyKt.lazy(new FollowViewFactory());
        final class FollowedIconFactory extends Lambda implements Function0 {
            FollowedIconFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ImageView view = new ImageView(VideoItemHolder.this.context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        this.followedIcon = LazyKt.lazy(new FollowedIconFactory());
        final class RightInfoLayoutFactory extends Lambda implements Function0 {
            RightInfoLayoutFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ConstraintLayout layout = new ConstraintLayout(VideoItemHolder.this.context);
                ViewExtKt.generateViewId(layout);
                return layout;
            }
        }
        this.rightInfoLayout = LazyKt.lazy(new RightInfoLayoutFactory());
        final class TitleViewFactory extends Lambda implements Function0 {
            TitleViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatTextView view = new AppCompatTextView(VideoItemHolder.this.context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        this.titleView = LazyKt.lazy(new TitleViewFactory());
        final class DescriptionViewFactory extends Lambda implements Function0 {
            DescriptionViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CollapsibleTextView view = new CollapsibleTextView(VideoItemHolder.this.context, null);
                ViewExtKt.generateViewId(view);
                // Lower-casing with Locale.ROOT keeps the result independent of the device
                // language, e.g. a label "MORE" becomes "more".
                String expandText = view.expandLabel.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(expandText, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                view.expandLabel = expandText;
                // The description collapses to two lines, with a white icon color.
                view.collapsedLines = 2;
                view.collapsible = true;
                view.iconColor = view.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_white);
                return view;
            }
        }
        this.descriptionView = LazyKt.lazy(new DescriptionViewFactory());
        final class TopicViewFactory extends Lambda implements Function0 {
            TopicViewFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatTextView view = new AppCompatTextView(VideoItemHolder.this.context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        this.topicView = LazyKt.lazy(new TopicViewFactory());
        final class SeekBarFactory extends Lambda implements Function0 {
            SeekBarFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                VideoSeekBar view = new VideoSeekBar(VideoItemHolder.this.context, null);
                ViewExtKt.generateViewId(view);
                // The bar's max is the duration in milliseconds, read once when the bar is
                // created. Progress values from the bar are therefore milliseconds, and a duration
                // known only later is not picked up here.
                int max = VideoItemHolder.this.viewModel.getDurationMillis();
                view.getSeekBar().setMax(max);
                view.setTag("interactiveSeekBar");
                return view;
            }
        }
        this.seekBar = LazyKt.lazy(new SeekBarFactory());
        // LazyThreadSafetyMode.NONE skips locking, so this lazy must only be read from a single
        // thread.
        this.loadingView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoadingViewFactory(fragment));
        this.topicViewId = ((AppCompatTextView) this.topicView.getValue()).getId();
    }

    @Override
    public void initView(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.parentView = constraintLayout;
        // An empty music user id, e.g. "", returns before any view is built or added, leaving the
        // container without this overlay; parentView is still kept for updateTimestamp.
        if (this.viewModel.getMusicUserId().length() == 0) {
            return;
        }
        setupViews(constraintLayout);
    }

    @Override
    public final void onCreate() {
        ComponentCreateCollectorKt.collectStatesWhenCreated(this);
    }

    /**
     * Builds and adds the children in a fixed order: topic bar, seek bar, loading strip,
     * description, info row. Constraints refer to ids of views created earlier, or created on the
     * spot by a lazy read. The ids therefore exist before they are referenced, even when the
     * referenced view is added later.
     */
    public final void setupViews(ConstraintLayout constraintLayout) {
        AppCompatTextView topicView2 = (AppCompatTextView) this.topicView.getValue();
        // Width 0 with start and end on the parent (id 0 is the parent) stretches the bar across
        // the parent. Its bottom lines up with the seek bar's bottom, and reading getSeekBar here
        // builds the bar before it is added.
        ConstraintLayout.LayoutParams topicParams = new ConstraintLayout.LayoutParams(0, 0);
        topicParams.width = 0;
        topicParams.height = ScreenMetrics.dpToPx(38.0f);
        topicParams.bottomToBottom = getSeekBar().getId();
        topicParams.startToStart = 0;
        topicParams.endToEnd = 0;
        topicView2.setLayoutParams(topicParams);
        // The same color resource is reused for the description text.
        int secondaryTextColor = com.albevo.music.guidelines.R$color.music_guidelines_CCFFFFFF;
        TextViewExtKt.setTextColorRes(topicView2, secondaryTextColor);
        TextViewExtKt.setTextSizeSp(topicView2, 12.0f);
        TextViewExtKt.applyBoldFont(topicView2);
        topicView2.setLines(1);
        topicView2.setEllipsize(TextUtils.TruncateAt.END);
        ViewExtKt.setBackgroundColorRes(com.albevo.music.guidelines.R$color.music_guidelines_80262626, topicView2);
        topicView2.setGravity(Gravity.CENTER_VERTICAL);
        TextViewExtKt.setCompoundDrawablesExt(topicView2, null, null, DrawableFactory.getDrawable(R$drawable.music_video_right_arrow), ScreenMetrics.dpToPx(12.0f), 11);
        topicView2.setPadding(ScreenMetrics.dpToPx(15.0f), topicView2.getPaddingTop(), ScreenMetrics.dpToPx(15.0f), topicView2.getPaddingBottom());
        topicView2.setText(videoitem.VideoItemPropsKt.getSongName(this.viewModel.getItemData()));
        // The visibility flag is true only when isEnabled() holds and the song name is non-empty,
        // e.g. an empty name gives false whatever enabled is.
        ViewExtKt.setVisibilityState(topicView2, isEnabled() && videoitem.VideoItemPropsKt.getSongName(this.viewModel.getItemData()).length() > 0, false);
        // Taps go through TopicClickListener, which routes by topic id although the bar's text is
        // the song name.
        topicView2.setOnClickListener(new TopicClickListener(topicView2, this));
        constraintLayout.addView(topicView2);
        VideoSeekBar seekBar2 = getSeekBar();
        ConstraintLayout.LayoutParams seekBarParams = new ConstraintLayout.LayoutParams(0, 0);
        // -1 is MATCH_PARENT: full width, 10dp tall, pinned to the parent's bottom.
        seekBarParams.width = -1;
        seekBarParams.height = ScreenMetrics.dpToPx(10.0f);
        seekBarParams.bottomToBottom = 0;
        seekBar2.setLayoutParams(seekBarParams);
        // Wires the progress, start and stop tracking callbacks of the seek bar.
        final class SeekBarListenerSetup extends Lambda implements Function1 {
            SeekBarListenerSetup() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                MultiSeekBarListener listener = (MultiSeekBarListener) o;
                Intrinsics.checkNotNullParameter(listener, "$this$onSeekBarChangeListener");
                // One IntRef is handed to both the progress and the stop listener, so they share
                // the same cell; the progress listener writes each user-made position into it.
                Ref.IntRef pendingProcess = new Ref.IntRef();
                listener.onProgressChangedAction = new SeekProgressListener(VideoItemHolder.this, pendingProcess);
                listener.onProgressAction = new SeekStartTrackingListener(VideoItemHolder.this);
                listener.onStopTrackingAction = new SeekStopTrackingListener(VideoItemHolder.this, pendingProcess);
                return Unit.INSTANCE;
            }
        }
        // The listener object is filled by the setup lambda before it is assigned, so the bar
        // never holds a partly wired listener.
        SeekBarListenerSetup listenerSetup = new SeekBarListenerSetup();
        MultiSeekBarListener multiSeekBarListener = new MultiSeekBarListener();
        listenerSetup.invoke(multiSeekBarListener);
        seekBar2.changeListener = multiSeekBarListener;
        constraintLayout.addView(seekBar2);
        // The first read builds the Lottie view through LoadingViewFactory, which needs the
        // fragment attached.
        View view = (LottieAnimationView) this.loadingView.getValue();
        ConstraintLayout.LayoutParams loadingParams = new ConstraintLayout.LayoutParams(0, 0);
        // A 2dp full-width strip on the parent's bottom edge, at the same bottom line as the seek
        // bar.
        loadingParams.width = -1;
        loadingParams.height = ScreenMetrics.dpToPx(2.0f);
        loadingParams.bottomToBottom = 0;
        view.setLayoutParams(loadingParams);
        constraintLayout.addView(view);
        CollapsibleTextView descriptionView2 = getDescriptionView();
        TextViewExtKt.setTextColorRes(descriptionView2, secondaryTextColor);
        TextViewExtKt.setTextSizeSp(descriptionView2, 14.0f);
        ConstraintLayout.LayoutParams descriptionParams = new ConstraintLayout.LayoutParams(0, 0);
        descriptionParams.width = 0;
        descriptionParams.height = -2;
        // Stacked directly above the topic bar. setMargins takes left, top, right, bottom, so 98dp
        // is the right-side inset and 16dp is the gap above the topic bar.
        descriptionParams.bottomToTop = ((AppCompatTextView) this.topicView.getValue()).getId();
        descriptionParams.startToStart = 0;
        descriptionParams.endToEnd = 0;
        descriptionParams.setMargins(ScreenMetrics.dpToPx(15.0f), descriptionParams.topMargin, ScreenMetrics.dpToPx(98.0f), ScreenMetrics.dpToPx(16.0f));
        descriptionView2.setLayoutParams(descriptionParams);
        getDescriptionView().setFullText(this.viewModel.getItemData().getBasicInfoOrDefault().getDescription());
        constraintLayout.addView(descriptionView2);
        ConstraintLayout infoLayout = (ConstraintLayout) this.rightInfoLayout.getValue();
        ConstraintLayout.LayoutParams infoParams = new ConstraintLayout.LayoutParams(0, 0);
        infoParams.width = 0;
        infoParams.height = -2;
        // The info row spans the description's horizontal extent and sits above it; its bottom
        // margin is 4dp when VideoFlags.isZoneBc() is true, else 12dp.
        infoParams.startToStart = getDescriptionView().getId();
        infoParams.endToEnd = getDescriptionView().getId();
        infoParams.bottomToTop = getDescriptionView().getId();
        infoParams.bottomMargin = VideoFlags.isZoneBc() ? ScreenMetrics.dpToPx(4.0f) : ScreenMetrics.dpToPx(12.0f);
        infoLayout.setLayoutParams(infoParams);
        if (VideoFlags.isZoneBc()) {
            // The avatar loads asynchronously through Coil. The placeholder shows while loading
            // and the error drawable shows on failure. The result passes through
            // CircleBitmapTransformation with a 1dp stroke style.
            AppCompatImageView avatar = (AppCompatImageView) this.avatarView.getValue();
            avatar.setOnClickListener(new AvatarClickListener(avatar, this));
            String avatarUrl = this.viewModel.getItemData().getPublisherAvatar();
            ImageLoader imageLoader = Coil.imageLoader(avatar.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(avatar.getContext());
            requestBuilder.data(avatarUrl);
            requestBuilder.target(avatar);
            requestBuilder.transformations(new CircleBitmapTransformation(new CircleBitmapTransformation.StrokeStyle(ScreenMetrics.dpToPx(1.0f))));
            requestBuilder.placeholder(com.albevo.music.guidelines.R$drawable.music_guidelines_avatar_placeholder);
            requestBuilder.error(com.albevo.music.guidelines.R$drawable.music_guidelines_default_avatar);
            imageLoader.enqueue(requestBuilder.build());
            ConstraintLayout.LayoutParams avatarParams = new ConstraintLayout.LayoutParams(0, 0);
            avatarParams.width = ScreenMetrics.dpToPx(32.0f);
            avatarParams.height = ScreenMetrics.dpToPx(32.0f);
            avatarParams.topToTop = 0;
            avatarParams.bottomToBottom = 0;
            avatarParams.startToStart = 0;
            avatarParams.endToStart = getTitleView().getId();
            // Avatar, title and follow button form a horizontal chain from the parent's start to
            // its end; style 2 packs the chain and bias 0 pushes the packed group to the start
            // edge.
            avatarParams.horizontalChainStyle = 2;
            avatarParams.horizontalBias = 0.0f;
            avatar.setLayoutParams(avatarParams);
            infoLayout.addView(avatar);
            AppCompatTextView titleView2 = getTitleView();
            titleView2.setMaxLines(1);
            titleView2.setText(titleView2.getContext().getString(R$string.music_video_title, this.viewModel.getMusicName()));
            TextViewExtKt.setTextSizeSp(titleView2, 14.0f);
            int whiteColor = com.albevo.music.guidelines.R$color.music_guidelines_white;
            TextViewExtKt.setTextColorRes(titleView2, whiteColor);
            TextViewExtKt.applyRegularStrokeFont(titleView2);
            titleView2.setEllipsize(TextUtils.TruncateAt.END);
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, 0);
            titleParams.width = -2;
            titleParams.height = -2;
            titleParams.topToTop = 0;
            titleParams.bottomToBottom = 0;
            titleParams.startToEnd = ((AppCompatImageView) this.avatarView.getValue()).getId();
            titleParams.endToStart = getFollowView().getId();
            titleParams.setMargins(ScreenMetrics.dpToPx(8.0f), titleParams.topMargin, titleParams.rightMargin, titleParams.bottomMargin);
            // With wrap_content width, constrainedWidth keeps the title inside its chain
            // constraints, so a long name is cut with an ellipsis instead of pushing the follow
            // button out.
            titleParams.constrainedWidth = true;
            titleView2.setLayoutParams(titleParams);
            titleView2.setOnClickListener(new TitleClickListener(titleView2, this));
            infoLayout.addView(titleView2);
            TextView followView2 = getFollowView();
            followView2.setMaxLines(1);
            TextViewExtKt.setTextSizeSp(followView2, 13.0f);
            TextViewExtKt.setTextColorRes(followView2, whiteColor);
            TextViewExtKt.setTextRes(followView2, R$string.music_video_follow);
            followView2.setGravity(Gravity.CENTER);
            TextViewExtKt.applyRegularFillFont(followView2);
            ConstraintLayout.LayoutParams followParams = new ConstraintLayout.LayoutParams(0, 0);
            followParams.width = -2;
            followParams.height = ScreenMetrics.dpToPx(24.0f);
            followParams.topToTop = 0;
            followParams.bottomToBottom = 0;
            followParams.startToEnd = getTitleView().getId();
            followParams.endToEnd = 0;
            followParams.setMargins(ScreenMetrics.dpToPx(8.0f), followParams.topMargin, followParams.rightMargin, followParams.bottomMargin);
            followView2.setLayoutParams(followParams);
            ShapeDrawableBuilder followBackground = new ShapeDrawableBuilder();
            followBackground.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B);
            followBackground.setCornerRadius(12.0f, true);
            followView2.setBackground(followBackground.build());
            followView2.setPadding(ScreenMetrics.dpToPx(8.0f), followView2.getPaddingTop(), ScreenMetrics.dpToPx(8.0f), followView2.getPaddingBottom());
            followView2.setOnClickListener(new FollowClickListener(followView2, this));
            infoLayout.addView(followView2);
            ImageView followedIcon2 = getFollowedIcon();
            ConstraintLayout.LayoutParams followedParams = new ConstraintLayout.LayoutParams(0, 0);
            followedParams.width = ScreenMetrics.dpToPx(24.0f);
            followedParams.height = ScreenMetrics.dpToPx(24.0f);
            followedParams.topToTop = 0;
            followedParams.bottomToBottom = 0;
            // The followed icon starts where the follow button starts, so the two overlap and
            // updateFollowState chooses which one shows.
            followedParams.startToStart = getFollowView().getId();
            followedIcon2.setLayoutParams(followedParams);
            ShapeDrawableBuilder followedBackground = new ShapeDrawableBuilder();
            followedBackground.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_33FFFFFF);
            followedBackground.setCornerRadius(12.0f, true);
            followedIcon2.setBackground(followedBackground.build());
            followedIcon2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            followedIcon2.setImageResource(R$drawable.music_video_followed);
            infoLayout.addView(followedIcon2);
            // isFollowed must be initialized before setupViews reaches this branch, or an
            // UninitializedPropertyAccessException is thrown; its current value sets the follow
            // controls at once.
            kotlinx.coroutines.flow.MutableStateFlow followState = this.viewModel.isFollowed;
            if (followState != null) {
                updateFollowState((VideoItemLoadState) followState.getValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_isFollowed");
                throw null;
            }
        } else {
            // Without the zone flag the row holds only a 16sp title, and taps on the whole row go
            // to ContainerClickListener.
            AppCompatTextView titleView3 = getTitleView();
            titleView3.setMaxLines(1);
            titleView3.setText(titleView3.getContext().getString(R$string.music_video_title, this.viewModel.getMusicName()));
            TextViewExtKt.setTextSizeSp(titleView3, 16.0f);
            TextViewExtKt.setTextColorRes(titleView3, com.albevo.music.guidelines.R$color.music_guidelines_white);
            TextViewExtKt.applyRegularStrokeFont(titleView3);
            titleView3.setEllipsize(TextUtils.TruncateAt.END);
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, 0);
            titleParams.width = -2;
            titleParams.height = -2;
            titleParams.startToStart = 0;
            titleView3.setLayoutParams(titleParams);
            infoLayout.addView(titleView3);
            infoLayout.setOnClickListener(new ContainerClickListener(infoLayout, this));
        }
        constraintLayout.addView(infoLayout);
    }

    /**
     * Builds the timestamp view on the first call and then rewrites its text for each progress
     * value. initView must have run first, since the view is added to parentView: 18sp bold,
     * centered horizontally, 48dp above the seek bar.
     */
    public final void updateTimestamp(int progress) {
        if (this.timestampView == null) {
            AppCompatTextView newTimestampView = new AppCompatTextView(this.context);
            this.timestampView = newTimestampView;
            ViewGroup parent = this.parentView;
            if (parent != null) {
                TextViewExtKt.setTextSizeSp(newTimestampView, 18.0f);
                TextViewExtKt.applyBoldFont(newTimestampView);
                ConstraintLayout.LayoutParams timestampParams = new ConstraintLayout.LayoutParams(0, 0);
                timestampParams.width = -2;
                timestampParams.height = -2;
                timestampParams.bottomToTop = getSeekBar().getId();
                timestampParams.startToStart = 0;
                timestampParams.endToEnd = 0;
                timestampParams.bottomMargin = ScreenMetrics.dpToPx(48.0f);
                newTimestampView.setLayoutParams(timestampParams);
                parent.addView(newTimestampView);
                // Formatted once from the duration in milliseconds; later calls reuse it.
                this.durationText = TimeAndCountFormatter.formatDuration(this.viewModel.getDurationMillis());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parentView");
                throw null;
            }
        }
        TextView textView = this.timestampView;
        if (textView != null) {
            // The spannable text comes from TimestampTextBlock, given the progress and this
            // holder.
            textView.setText(SpantasticKt.buildSpannable(new TimestampTextBlock(progress, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timestampView");
            throw null;
        }
    }

    /**
     * Applies a follow load state to the follow button and the followed icon. Any pending delayed
     * hide is dropped first, so a hide posted for an earlier error state cannot hide views for
     * this one. States other than the four checked leave visibility unchanged.
     */
    public final void updateFollowState(VideoItemLoadState videoItemLoadState) {
        if (this.pendingFollowHide != null) {
            getFollowView().removeCallbacks(this.pendingFollowHide);
            this.pendingFollowHide = null;
        }
        this.viewModel.getMusicName();
        Objects.toString(videoItemLoadState);
        toString();
        String userId = this.viewModel.getMusicUserId();
        // When no account is loaded, the video's user id is compared with null.
        AccountModel account = AppHelper.userInfo;
        // The follow controls never show on the signed-in user's own videos.
        if (Intrinsics.areEqual(userId, account != null ? account.uid : null)) {
            ViewExtKt.setVisibilityState(getFollowView(), false, false);
            ViewExtKt.setVisibilityState(getFollowedIcon(), false, false);
        } else if (Intrinsics.areEqual(videoItemLoadState, VideoItemLoadState.LoadingState.INSTANCE)) {
            ViewExtKt.setVisibilityState(getFollowView(), false, false);
            ViewExtKt.setVisibilityState(getFollowedIcon(), false, false);
        } else if (Intrinsics.areEqual(videoItemLoadState, VideoItemLoadState.EmptyState.INSTANCE)) {
            ViewExtKt.setVisibilityState(getFollowView(), true, false);
            ViewExtKt.setVisibilityState(getFollowedIcon(), false, false);
        } else if (Intrinsics.areEqual(videoItemLoadState, VideoItemLoadState.ErrorState.INSTANCE)) {
            // Error state: the follow button gets its second flag true while the followed icon is
            // shown. The posted runnable then hides both 1000 ms later.
            ViewExtKt.setVisibilityState(getFollowView(), false, true);
            ViewExtKt.setVisibilityState(getFollowedIcon(), true, false);
            // A state applied within that second cancels the delayed hide.
            this.pendingFollowHide = new Runnable() {
                @Override
                public final void run() {
                    // Clears the field first, so a later state finds nothing to cancel.
                    VideoItemHolder.this.pendingFollowHide = null;
                    ViewExtKt.setVisibilityState(VideoItemHolder.this.getFollowView(), false, false);
                    ViewExtKt.setVisibilityState(VideoItemHolder.this.getFollowedIcon(), false, false);
                }
            };
            // The runnable is posted on the follow view, which is why the cancellation above
            // removes it from the same view.
            getFollowView().postDelayed(this.pendingFollowHide, 1000L);
        }
    }

    /**
     * Each getter reads its lazy, so the first call builds the view.
     */
    public final CollapsibleTextView getDescriptionView() {
        return (CollapsibleTextView) this.descriptionView.getValue();
    }

    public final TextView getFollowView() {
        return (TextView) this.followView.getValue();
    }

    public final ImageView getFollowedIcon() {
        return (ImageView) this.followedIcon.getValue();
    }

    public final VideoSeekBar getSeekBar() {
        return (VideoSeekBar) this.seekBar.getValue();
    }

    public final AppCompatTextView getTitleView() {
        return (AppCompatTextView) this.titleView.getValue();
    }

    /**
     * Read in setupViews for the topic bar; neither the class nor this method is final, so a
     * subclass can override it.
     */
    public boolean isEnabled() {
        return this.enabled;
    }
}
