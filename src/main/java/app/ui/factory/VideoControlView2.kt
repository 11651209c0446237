/*
 * Builds a video feed row in code and keeps its controls in step with playback. The init block
 * creates each child lazily, pins it with ConstraintLayout constraints around a cover image that
 * the video view overlays, and wires click and seek listeners back to this row. Assigning
 * videoItemData runs ItemBindingObserver, which sizes the cover and video from the item's
 * dimensions and fills in text, images and the follow badge; assigning rose may add one more view
 * from the profile bridge. Player updates arrive through setState, which stores playState, reports
 * activity changes and buffering time, then shows or hides the play button, seek panel, progress
 * line, spinner, overlay and replay button. The two creator classes map a requested view class to
 * a new instance.
 */
package app.ui.factory

import android.view.Gravity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.recyclerview.widget.RecyclerView
import app.flow.AppContext
import app.blur.BlurFillTransformation
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import ui.collapse.CollapsibleTextView
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.video.impl.`R$drawable` as VideoRDrawable
import com.albevo.music.modules.video.impl.`R$string` as VideoRString
import app.util.dimen.ScreenMetrics
import app.ui.color.ColorStateListBuilder
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.content.model.VideoItemData
import profile.ProfileBridge
import app.seekbar.VideoSeekBar
import videoitem.likeStatus
import videoitem.songName
import videoitem.videoHeight
import videoitem.videoWidth
import app.ui.view.setCompoundDrawablesExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setVisibilityState
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.adposition.TopicProgressView
import app.persist.PersistentManager
import app.player.PlayerState
import app.player.ext.errorCode
import app.player.ext.isActive
import app.player.ext.copy
import app.galdevel.GaldeVelView
import app.ui.view.SeekBarListener
import app.ui.view.applyBoldFont
import app.ui.view.TextViewExtKt
import app.ui.view.setBackgroundColorRes
import app.ui.view.setTextSizeSp
import app.util.dimen.ScreenMetrics.dpToPx
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.video.impl.`R$drawable` as VideoDrawable
import com.albevo.music.modules.video.impl.`R$string` as string
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import com.tencent.rtmp.TXVodPlayer
import settings.AppConfig
import video.overlay.TimeAndCountFormatter

class VideoControlView2(context: Context, attrs: AttributeSet?) :
    GaldeVelView(context, attrs) {

    companion object

    /**
     * Wall-clock time of the last touch on the controls. setState keeps the play button and seek
     * panel visible for 3000 ms after it; at 0 (its start value and its value after attach) the
     * elapsed time is always far above 3000, so this rule never keeps them up.
     */
    @JvmField var lastUserActionTime = 0L
    /**
     * Last error code passed on to the player's playInfoCallback. setState reports an error only
     * when its code differs from this one, so a run of states with the same code reports once;
     * onAttachedToWindow resets it to 0.
     */
    var lastErrorCode = 0

    /** When the current buffering stretch began; 0 while not buffering. */
    var bufferingStartTime = 0L

    /**
     * 30dp image at the top left that the item observer fills with the publisher avatar,
     * circle-cropped. Like every child here it is built on first access with a generated id so
     * that constraints can name it; the NONE lazy mode takes no lock, so these views must be read
     * from a single thread.
     */
    val closeButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Publisher name, one line, ellipsized at the end, set by ItemBindingObserver.
     */
    val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Follow badge at the top right; its text, colour and visibility come from isFollowedInt in
     * ItemBindingObserver.
     */
    val badgeView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Item description, given through setFullText; onAttachedToWindow collapses it again.
     */
    val descriptionView: CollapsibleTextView by lazy(LazyThreadSafetyMode.NONE) {
        CollapsibleTextView(context, null).apply { id = View.generateViewId() }
    }

    /**
     * Song name line under the description; shown only when the view model enables song names and
     * the name is not empty.
     */
    val subtitleView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * 2dp horizontal bar along the bottom edge of the cover; setState shows it while playing and
     * no touch happened in the last 3 seconds.
     */
    val topProgressBar: ProgressBar by lazy(LazyThreadSafetyMode.NONE) {
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { id = View.generateViewId() }
    }

    /**
     * Anchor for the video view and every overlay control; its height is set per item from
     * getVideoWidth.
     */
    val coverImage: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Shown only when a prepared state has state 4, which setState treats as finished.
     */
    val replayButton: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Dim layer over the cover, shown and hidden together with the replay button.
     */
    val overlayView: View by lazy(LazyThreadSafetyMode.NONE) {
        View(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Centered on the cover; setState gives it the music_video_playing icon when the prepared
     * state is 2 and the pause icon otherwise.
     */
    val playPauseButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Spinner over the cover, shown through updateLoading after a one-second delay and spun by
     * setRotating.
     */
    val loadingView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Carries the like icon (liked or not, from likeStatus) and the like count.
     */
    val shareButton: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * Comment icon plus the item's comment count.
     */
    val commentButton: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(getContext()).apply { id = View.generateViewId() }
    }

    val shareIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(getContext()).apply { id = View.generateViewId() }
    }

    /**
     * 54dp panel over the bottom of the cover holding elapsed and total time labels and a seek
     * bar.
     */
    val seekBarPanel: TopicProgressView by lazy(LazyThreadSafetyMode.NONE) {
        TopicProgressView(context, null).apply { id = View.generateViewId() }
    }

    /**
     * Last state given to setState, starting as Idle; getState returns it and the delayed check in
     * updateLoading re-reads it.
     */
    @JvmField var playState: PlayerState = PlayerState.IdleState.INSTANCE

    /** When the user last let go of the seek bar. */
    @JvmField var seekStopTime = 0L

    /**
     * Every assignment, setData included, runs ItemBindingObserver.afterChange once the new value
     * is stored; the default item from createDefault is never passed through the observer.
     */
    var videoItemData: VideoItemData by ItemBindingObserver(VideoItemData.createDefault(), this)

    /** The bound item, under the name the Java click listeners read. */
    val videoItemData2: VideoItemData get() = videoItemData

    /**
     * Starts null; see BadgeChangeObserver for what a non-null assignment adds.
     */
    var rose: ProfileBridge? by BadgeChangeObserver(context, this)

    /**
     * Children are added in this order and later children draw over earlier ones, so the overlay
     * covers the play button and seek panel, and the replay button sits above the overlay.
     */
    init {
        // Local 8dp full-width strip pinned to the parent top; the rest of the row hangs below it
        // through closeButton.
        val dividerView by lazy(LazyThreadSafetyMode.NONE) {
            View(getContext()).apply { id = View.generateViewId() }
        }
        dividerView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 0 as a constraint target is
                // PARENT_ID; all layout params below use these values the same way.
                width = -1
                height = dpToPx(8F)
                topToTop = 0
            }
            setBackgroundColorRes(color.music_guidelines_FFF2F3F5, this)
        }
        addView(dividerView)

        closeButton.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = dpToPx(30F)
                height = dpToPx(30F)
                topToBottom = dividerView.id
                startToStart = 0
                marginStart = dpToPx(15F)
                topMargin = dpToPx(15F)
            }
            setOnClickListener(ImageStateClickListener(this, this@VideoControlView2))
        }
        addView(closeButton)

        titleView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = -2
                topToTop = closeButton.id
                bottomToBottom = closeButton.id
                startToEnd = closeButton.id
                // Constrained between avatar and badge: horizontalBias 0 keeps a short title next
                // to the avatar, and constrainedWidth lets a long one shrink and ellipsize instead
                // of running under the badge.
                endToStart = badgeView.id
                marginStart = dpToPx(8F)
                marginEnd = dpToPx(12F)
                horizontalBias = 0F
                constrainedWidth = true
            }
            setTextColorRes(color.music_guidelines_FF13101A)
            setTextSizeSp(13F)
            applyBoldFont()
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setOnClickListener(PlayButtonClickListener(this, this@VideoControlView2))
        }
        addView(titleView)

        badgeView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = dpToPx(26F)
                topToTop = closeButton.id
                bottomToBottom = closeButton.id
                endToEnd = 0
                marginEnd = dpToPx(15F)
            }
            setTextColorRes(color.music_guidelines_FFFF247B)
            gravity = Gravity.CENTER
            setTextSizeSp(13F)
            // Bordered background with a stroke in the badge colour; ItemBindingObserver later
            // tints it through backgroundTintList.
            val builder = ShapeDrawableBuilder()
            builder.setStroke(color.music_guidelines_FFFF247B, 1.0F)
            builder.setCornerRadius(2F, true)
            background = builder.build()
            setPadding(dpToPx(17F), paddingTop, dpToPx(17F), paddingBottom)
            setOnClickListener(FollowClickListener(this, this@VideoControlView2))
        }
        addView(badgeView)

        descriptionView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                // Width 0 is match-constraint, so the text spans from the avatar's start to 15dp
                // before the parent end.
                width = 0
                height = -2
                topToBottom = closeButton.id
                startToStart = closeButton.id
                endToEnd = 0
                marginEnd = dpToPx(15F)
                topMargin = dpToPx(12F)
            }
            setTextColorRes(color.music_guidelines_FF13101A)
            setTextSizeSp(14F)
        }
        addView(descriptionView)

        subtitleView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = -2
                topToBottom = descriptionView.id
                startToStart = descriptionView.id
                endToEnd = descriptionView.id
                topMargin = dpToPx(4F)
                // Wraps its text but constrainedWidth keeps it inside the description's horizontal
                // bounds.
                constrainedWidth = true
                horizontalBias = 0F
            }
            setTextColorRes(color.music_guidelines_FF4271A6)
            setTextSizeSp(14F)
            applyBoldFont()
            setOnClickListener(TopicClickListener(this, this@VideoControlView2))
        }
        addView(subtitleView)

        coverImage.apply {
            // No size is given here: width 0 between both parent sides spans the full width, and
            // height stays 0 until ItemBindingObserver sets it from getVideoWidth.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToBottom = subtitleView.id
                startToStart = 0
                endToEnd = 0
                topMargin = dpToPx(12F)
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener(ControlsToggleClickListener(this, this@VideoControlView2))
        }
        addView(coverImage)

        // Video surface from the base class, centered on the cover; its own size is set per item,
        // so it can be narrower than the cover.
        val videoView = getVideoView()
        videoView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = coverImage.id
            bottomToBottom = coverImage.id
            startToStart = coverImage.id
            endToEnd = coverImage.id
        }
        addView(videoView)

        loadingView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = -2
                topToTop = coverImage.id
                bottomToBottom = coverImage.id
                startToStart = coverImage.id
                endToEnd = coverImage.id
            }
            setVisibilityState(false, false)
            setImageResource(VideoDrawable.music_video_fluent_video_loading)
        }
        addView(loadingView)

        seekBarPanel.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = 0
                height = dpToPx(54F)
                bottomToBottom = coverImage.id
                startToStart = coverImage.id
                endToEnd = coverImage.id
            }
            setVisibilityState(false, false)
            val seekBarView: SeekBar = seekBarPanel.getSeekBarView()
            // Releasing the thumb seeks to its progress, in the units setState writes to the bar
            // (max groupIndex, progress itemIndex), and stamps lastUserActionTime so the following
            // setState calls keep the controls up for 3 seconds.
            val listener = SeekBarListener().apply {
                stopTrackingListener = {
                    seek(it.progress)
                    lastUserActionTime = System.currentTimeMillis()
                }
            }
            seekBarView.setOnSeekBarChangeListener(listener)
            setOnClickListener(ActivityTouchClickListener(this, this@VideoControlView2))
        }
        addView(seekBarPanel)

        topProgressBar.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -1
                height = dpToPx(2F)
                bottomToBottom = coverImage.id
                startToStart = coverImage.id
                endToEnd = coverImage.id
            }
            setPadding(0, 0, 0, 0)
            progressDrawable = ContextCompat.getDrawable(getContext(), VideoDrawable.music_video_topic_progress_drawable)
        }
        addView(topProgressBar)

        shareIcon.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = dpToPx(26F)
                height = dpToPx(26F)
                bottomToBottom = 0
                topToBottom = coverImage.id
                endToEnd = 0
                topMargin = dpToPx(9F)
                bottomMargin = dpToPx(9F)
                marginEnd = dpToPx(11F)
            }
            setPadding(dpToPx(4F), dpToPx(4F), dpToPx(4F), dpToPx(4F))
            // Icon comes from the persisted AppConfig: with enableVibrate true it is the report
            // drawable, otherwise the share drawable.
            val config = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java)
            val resId = if (config.enableVibrate) {
                VideoDrawable.music_video_fluent_report
            } else {
                VideoDrawable.music_video_fluent_share
            }
            setImageResource(resId)
        }
        addView(shareIcon)

        commentButton.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = -2
                bottomToBottom = 0
                topToBottom = coverImage.id
                // The bottom row is built from the end: shareIcon against the parent end,
                // commentButton left of it, shareButton left of commentButton; BadgeChangeObserver
                // places its view at the start of the same row.
                endToStart = shareIcon.id
                topMargin = dpToPx(9F)
                bottomMargin = dpToPx(9F)
                marginEnd = dpToPx(16F)
            }
            setPadding(dpToPx(4F), dpToPx(4F), dpToPx(4F), dpToPx(4F))
            setCompoundDrawablesExt(DrawableFactory.getDrawable(VideoDrawable.music_video_fluent_comment), null, null, dpToPx(4F), 14)
            setTextColorRes(color.music_guidelines_FF13101A)
            setTextSizeSp(13F)
            TextViewExtKt.applyRegularStrokeFont(this)
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(commentButton)

        shareButton.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = -2
                bottomToBottom = 0
                topToBottom = coverImage.id
                endToStart = commentButton.id
                topMargin = dpToPx(9F)
                bottomMargin = dpToPx(9F)
                marginEnd = dpToPx(16F)
            }
            setPadding(dpToPx(4F), dpToPx(4F), dpToPx(4F), dpToPx(4F))
            setTextColorRes(color.music_guidelines_FF13101A)
            setTextSizeSp(13F)
            TextViewExtKt.applyRegularStrokeFont(this)
            gravity = Gravity.CENTER_VERTICAL
            setOnClickListener(LikeClickListener(this, this@VideoControlView2))
        }
        addView(shareButton)

        playPauseButton.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = dpToPx(28F)
                height = dpToPx(28F)
                topToTop = coverImage.id
                bottomToBottom = coverImage.id
                startToStart = coverImage.id
                endToEnd = coverImage.id
            }
            setImageResource(VideoDrawable.music_video_pause)
            setOnClickListener(VipClickListener(this, this@VideoControlView2))
        }
        addView(playPauseButton)

        overlayView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = coverImage.id
                bottomToBottom = coverImage.id
                startToStart = coverImage.id
                endToEnd = coverImage.id
            }
            setBackgroundColorRes(color.music_guidelines_BF000000, this)
            setVisibilityState(false, false)
            // Setting a click listener makes the overlay clickable, so taps on the dim layer are
            // consumed there and do not reach the views below it.
            setOnClickListener(NoopClickListener(this))
        }
        addView(overlayView)

        replayButton.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = -2
                height = dpToPx(36F)
                topToTop = coverImage.id
                bottomToBottom = coverImage.id
                startToStart = coverImage.id
                endToEnd = coverImage.id
            }
            setVisibilityState(false, false)
            setTextRes(string.music_video_topic_replay)
            setTextColorRes(color.music_guidelines_white)
            setTextSizeSp(13F)
            setCompoundDrawablesExt(DrawableFactory.getDrawable(VideoDrawable.music_video_fluent_replay), null, null, dpToPx(6F), 14)
            val builder = ShapeDrawableBuilder()
            builder.setStroke(color.music_guidelines_white, 0.8F)
            builder.setCornerRadius(2F, true)
            background = builder.build()
            gravity = Gravity.CENTER
            applyBoldFont()
            setPadding(dpToPx(12F), paddingTop, dpToPx(12F), paddingBottom)
            setOnClickListener(PlayClickListener(this, this@VideoControlView2))
        }
        addView(replayButton)
    }

    /**
     * Counts one more play for the item's code in the view model's playCounts; a missing entry
     * counts as 0, so the first call stores 1 and the next 2. With loop play it seeks to 0, raises
     * progress by one on a prepared state (other states stay as they are) and tells the view
     * model; otherwise it saves the state and sets state 4 with itemIndex 0, which setState shows
     * as finished. The non-loop branch casts playState to PreparedState and throws
     * ClassCastException for any other state.
     */
    override fun reportBufferingEnd() {
        val model: BaseGaldeVelViewModel = getViewModel()
        val code = videoItemData.getCode()
        val count = model.playCounts[code] ?: 0
        model.playCounts[code] = count + 1
        if (getViewModel().isLoopPlay()) {
            seek(0)
            val prepared = playState as? PlayerState.PreparedState
            if (prepared != null) {
                setState(prepared.copy(progress = prepared.progress + 1))
            }
            getViewModel().onLoopPlay(videoItemData)
        } else {
            saveState(playState, true)
            setState(
                (playState as PlayerState.PreparedState).copy(
                    itemIndex = 0,
                    state = 4,
                    pausedMills = 0L,
                    startPlayTime = -1L
                )
            )
        }
    }

    /**
     * Starts the item again: onPlayStarted gets the old state, then the state becomes 2 (playing
     * for setState) with itemIndex 0, progress raised by one and startPlayTime set to now, and
     * only then does the player seek to 0. The cast throws ClassCastException when playState is
     * not prepared.
     */
    override fun restartPlayback() {
        onPlayStarted(playState)
        val prepared = playState as PlayerState.PreparedState
        setState(
            prepared.copy(
                itemIndex = 0,
                state = 2,
                pausedMills = 0L,
                progress = prepared.progress + 1,
                startPlayTime = System.currentTimeMillis()
            )
        )
        seek(0)
    }

    /**
     * Returns the pixel height given to both cover and video: screen width scaled by the first
     * video info's height over its width, capped at 10/9 of the screen width. A width that does
     * not parse or is 0 becomes 1, and a height that does not parse becomes 1. On a 1080px screen,
     * 1920x1080 gives 1080*1080/1920 = 607, while 1080x1920 gives 1920, capped to 1200.
     */
    fun getVideoWidth(): Int {
        val width = videoItemData.videoInfoOrPlaceholder[0].width.toIntOrNull()?.takeIf { it != 0 } ?: 1
        val height = videoItemData.videoInfoOrPlaceholder[0].height.toIntOrNull() ?: 1
        val calculatedWidth = (ScreenMetrics.getScreenWidth(context) * height) / width
        val maxWidth = (ScreenMetrics.getScreenWidth(AppContext.appContext) * 10) / 9
        // ItemBindingObserver compares the result with this cap to decide on blur fill, so only
        // clamped heights are blur-filled.
        return if (calculatedWidth > maxWidth) maxWidth else calculatedWidth
    }

    /**
     * Spins the view one full turn every 800 ms, without end and at constant speed. The running
     * animator is kept in a view tag under a fixed key, so a second start is a no-op, and a stop
     * cancels the stored one and clears the tag; stopping a view with no animator does nothing.
     */
    fun setRotating(view: ImageView, rotating: Boolean) {
        if (rotating) {
            val existing = view.getTag(-344596126) as? Animator
            if (existing != null) return
            val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                duration = 800L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
            animator.start()
            view.setTag(-344596126, animator)
        } else {
            (view.getTag(-344596126) as? Animator)?.cancel()
            view.setTag(-344596126, null)
        }
    }

    fun updateLoading(show: Boolean) {
        // Reads as (visibility == VISIBLE) == show: returns at once when the spinner already
        // matches the request.
        if (loadingView.visibility == 0 == show) return
        // Showing is deferred 1000 ms and then decided from the current playState, not from show:
        // StoppedState shows it, a prepared state shows it only while still buffering, any other
        // state hides it. Buffering that ends within a second therefore never shows the spinner.
        // Hiding happens at once.
        if (show) {
            // Show the loading spinner only if loading is still in progress after the delay
            postDelayed({
                val state = playState
                if (state == PlayerState.StoppedState.INSTANCE) {
                    loadingView.setVisibilityState(true, false)
                    setRotating(loadingView, true)
                } else if (state is PlayerState.PreparedState) {
                    loadingView.setVisibilityState((playState as PlayerState.PreparedState).buffering, false)
                    setRotating(loadingView, (playState as PlayerState.PreparedState).buffering)
                } else {
                    loadingView.setVisibilityState(false, false)
                    setRotating(loadingView, false)
                }
            }, 1000L)
        } else {
            loadingView.setVisibilityState(false, false)
            setRotating(loadingView, false)
        }
    }

    override fun setState(value: PlayerState) {
        // Activity and buffering are read from the old state before playState is replaced, so each
        // transition can be detected.
        val cached = playState.isActive()
        val wasBuffering = (playState as? PlayerState.PreparedState)?.buffering ?: false
        playState = value
        val isCached = value.isActive()
        val isBuffering = (playState as? PlayerState.PreparedState)?.buffering ?: false

        // An error code above 0 reports false once per distinct code and takes precedence;
        // otherwise an active-to-inactive change reports false and inactive-to-active reports
        // true, each with the item's code.
        if (playState.errorCode() > 0) {
            if (playState.errorCode() != lastErrorCode) {
                getPlayer().playInfoCallback.invoke(videoItemData.getCode(), false)
                lastErrorCode = playState.errorCode()
            }
        } else if (cached && !isCached) {
            getPlayer().playInfoCallback.invoke(videoItemData.getCode(), false)
        } else if (!cached && isCached) {
            getPlayer().playInfoCallback.invoke(videoItemData.getCode(), true)
        }

        // Buffering is timed from its rising edge to its falling edge; on the falling edge
        // reportFirstFrame receives the elapsed ms and the stamp clears. On at 10000 and off at
        // 10750 gives 750.
        if (!wasBuffering && isBuffering) {
            bufferingStartTime = System.currentTimeMillis()
        }
        if (wasBuffering && !isBuffering && bufferingStartTime > 0L) {
            reportFirstFrame(playState, System.currentTimeMillis() - bufferingStartTime)
            bufferingStartTime = 0L
        }

        // Idle and ErrorState get the same treatment: pause icon shown, seek panel reset and
        // hidden, everything else hidden.
        if (value == PlayerState.IdleState.INSTANCE) {
            playPauseButton.setVisibilityState(true, false)
            playPauseButton.setImageResource(VideoDrawable.music_video_pause)
            seekBarPanel.setVisibilityState(false, false)
            seekBarPanel.reset()
            topProgressBar.setVisibilityState(false, false)
            updateLoading(false)
            replayButton.setVisibilityState(false, false)
            overlayView.setVisibilityState(false, false)
        } else if (value == PlayerState.StoppedState.INSTANCE) {
            playPauseButton.setVisibilityState(false, false)
            seekBarPanel.setVisibilityState(false, false)
            seekBarPanel.reset()
            topProgressBar.setVisibilityState(true, false)
            updateLoading(true)
            topProgressBar.progress = 0
            val duration = videoItemData.videoInfoOrPlaceholder.getOrNull(0)?.duration
            // Bar max is the duration in seconds times 1000, held to Int.MAX_VALUE: "95" gives
            // 95000, while a missing or non-numeric duration becomes Int.MAX_VALUE seconds and so
            // hits the clamp.
            val seconds = duration?.toIntOrNull() ?: Int.MAX_VALUE
            val millis = seconds.toLong() * 1000
            topProgressBar.max = if (millis < Int.MAX_VALUE) millis.toInt() else Int.MAX_VALUE
            replayButton.setVisibilityState(false, false)
            overlayView.setVisibilityState(false, false)
        } else if (value is PlayerState.PreparedState) {
            val prepared = value
            playPauseButton.setVisibilityState(false, false)
            val isFinished = prepared.state == 4
            val iconRes = if (prepared.state == 2) VideoDrawable.music_video_playing else VideoDrawable.music_video_pause
            playPauseButton.setImageResource(iconRes)
            replayButton.setVisibilityState(isFinished, false)
            overlayView.setVisibilityState(isFinished, false)
            // Spinner is requested only while state 2 is buffering; updateLoading re-checks
            // buffering after its delay.
            val baffling = prepared.state == 2 && prepared.buffering
            updateLoading(baffling)
            // While the user is seeking, bars and labels are left alone so that playback updates
            // do not move the thumb; otherwise groupIndex is the total and itemIndex the position
            // for both the top bar and the seek panel.
            if (!prepared.seeking) {
                topProgressBar.max = prepared.groupIndex
                topProgressBar.progress = prepared.itemIndex
                val panel = seekBarPanel
                val startTime = prepared.itemIndex
                val endTime = prepared.groupIndex
                panel.getValueView().text = TimeAndCountFormatter.formatDuration(endTime)
                panel.getLabelView().text = TimeAndCountFormatter.formatDuration(startTime)
                panel.getSeekBarView().max = endTime
                panel.getSeekBarView().progress = startTime
            }
            // For 3000 ms after a touch both play button and seek panel stay visible; after that
            // the play button shows only when not state 2, the panel only when manualPaused, and
            // the top bar only while playing. A touch at t with an update at t+2000 shows both
            // controls; at t+3500 while playing only the top bar shows.
            if (!isFinished) {
                val statePrepared = playState as? PlayerState.PreparedState
                val isPlaying = (statePrepared?.state ?: 0) == 2
                // Controls stay visible for a short while after the user touched them
                val recentAction = System.currentTimeMillis() - lastUserActionTime < 3000L
                playPauseButton.setVisibilityState(!isPlaying || recentAction, false)
                seekBarPanel.setVisibilityState(
                    ((playState as? PlayerState.PreparedState)?.manualPaused == true) || recentAction,
                    false
                )
                topProgressBar.setVisibilityState(isPlaying && !recentAction, false)
            }
        } else if (value is PlayerState.ErrorState) {
            playPauseButton.setVisibilityState(true, false)
            playPauseButton.setImageResource(VideoDrawable.music_video_pause)
            seekBarPanel.setVisibilityState(false, false)
            seekBarPanel.reset()
            topProgressBar.setVisibilityState(false, false)
            updateLoading(false)
            replayButton.setVisibilityState(false, false)
            overlayView.setVisibilityState(false, false)
        }
    }

    override fun setData(data: VideoItemData) {
        // The assignment triggers ItemBindingObserver, which rebinds every view for the new item.
        videoItemData = data as VideoItemData
    }

    /**
     * Resets per-attach state for a reused row: collapses the description, drops the last touch
     * time so controls are not kept up, and clears lastErrorCode so a repeated error is reported
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        descriptionView.setExpanded(false)
        lastUserActionTime = 0L
        lastErrorCode = 0
    }

    /**
     * The view a page opened from this row grows out of (the shared element): the video view,
     * whose transition name is "video" plus the item's code.
     */
    fun getTransitionView(): View = videoView

    /** The page's video settings (loop play, song name): they are flags of its view model. */
    val videoConfig: BaseGaldeVelViewModel
        get() = getViewModel()

    override fun getState(): PlayerState = playState

    /**
     * Network status from the player is ignored.
     */
    override fun onNetStatus(player: TXVodPlayer, param: Bundle) {
    }

    override fun getStatistics(): VideoItemData = videoItemData

    /**
     * Delegate behind videoItemData that rebinds the whole row after each assignment. The property
     * already holds newValue when afterChange runs, so owner.getVideoWidth and
     * owner.videoItemData2 read the new item.
     */
    class ItemBindingObserver(
        initialValue: VideoItemData,
        private val owner: VideoControlView2
    ) : ObservableProperty<VideoItemData>(
        initialValue
    ) {

        override fun afterChange(property: KProperty<*>, oldValue: VideoItemData, newValue: VideoItemData) {
            // This value is used as the cover's height, not its width.
            val width = owner.getVideoWidth()
            run {
                val thisRef = owner.coverImage
                val lp = thisRef.layoutParams
                lp.height = width
                thisRef.layoutParams = lp
            }

            // Cover comes from the first video info, with a solid colour drawable as placeholder
            // and as error image, and memory and disk caching on.
            owner.coverImage.load(newValue.videoInfoOrPlaceholder[0].cover) {
                placeholder(ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_80262626)
                }.build() as GradientDrawable)
                error(ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_80262626)
                }.build() as GradientDrawable)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                // Blur-fill only when the cover uses the full height (screen width * 10 / 9)
                if (width == ScreenMetrics.getScreenWidth(AppContext.appContext) * 10 / 9) {
                    // Ratio is video width over height, e.g. 720x1280 gives 0.5625 passed with 5;
                    // when either dimension is missing, 0.0f is passed with 7.
                    if (newValue.videoWidth > 0 && newValue.videoHeight > 0) {
                        val r = 1f * newValue.videoWidth / newValue.videoHeight
                        transformations(BlurFillTransformation(r, 5))
                    } else {
                        transformations(BlurFillTransformation(0.0f, 7))
                    }
                }
            }

            owner.descriptionView.setFullText(newValue.basicInfoOrDefault.description)
            owner.subtitleView.text = newValue.songName
            owner.subtitleView.setVisibilityState(
                owner.videoConfig.isSongNameEnabled() && newValue.songName.isNotEmpty(), false)

            // Avatar is circle-cropped; placeholder and error use the same colour drawable with
            // setShape(2).
            owner.closeButton.load(newValue.publisherAvatar) {
                placeholder(ShapeDrawableBuilder().apply {
                    setShape(2)
                    solidColor(`R$color`.music_guidelines_80262626)
                }.build() as GradientDrawable)
                error(ShapeDrawableBuilder().apply {
                    setShape(2)
                    solidColor(`R$color`.music_guidelines_80262626)
                }.build() as GradientDrawable)
                transformations(CircleCropTransformation())
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
            }

            owner.titleView.text = newValue.publisherName

            (newValue.isFollowedInt).apply {
                when (this) {
                    0 -> {
                        owner.badgeView.visibility = View.VISIBLE
                        owner.badgeView.setTextRes(VideoRString.music_video_follow)

                        owner.badgeView.setTextColorRes(`R$color`.music_guidelines_FFFF247B)
                        val tint = ColorStateListBuilder(`R$color`.music_guidelines_FFFF247B)
                        owner.badgeView.backgroundTintList = tint.build()
                        tint.build()
                    }
                    1 -> {
                        owner.badgeView.visibility = View.GONE
                    }
                    2 -> {
                        owner.badgeView.visibility = View.VISIBLE
                        owner.badgeView.setTextRes(VideoRString.music_video_following)

                        owner.badgeView.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
                        val tint = ColorStateListBuilder(`R$color`.music_guidelines_FFA6A6A6)
                        owner.badgeView.backgroundTintList = tint.build()
                        tint.build()
                    }
                }
            }

            run {
                // Like icon is picked from likeStatus and placed with 4dp padding, the same way
                // the comment icon was set up in init.
                val bindTarget = owner.shareButton
                bindTarget.setCompoundDrawablesExt(
                    DrawableFactory.getDrawable(
                        if (newValue.likeStatus) {
                            VideoRDrawable.music_video_fluent_liked
                        } else {
                            VideoRDrawable.music_video_fluent_like
                        }
                    ),
                    null,
                    null,
                    ScreenMetrics.dpToPx(4.0f),
                    14
                )
            }
            // Like and comment counts are shown as the strings the item carries.
            owner.shareButton.text = newValue.basicInfoOrDefault.likeCount
            owner.commentButton.text = newValue.basicInfoOrDefault.commentCount

            run {
                // Video width keeps the video's aspect at the cover's height: width over height
                // times getVideoWidth(). A 1080x1920 item on a 1080px screen gives 0.5625*1200 =
                // 675 wide and 1200 high, centered on a full-width cover.
                val width = (owner.videoItemData2.videoInfoOrPlaceholder[0].width.toIntOrNull() ?: 1) /
                    (owner.videoItemData2.videoInfoOrPlaceholder[0].height.toIntOrNull() ?: 1).toFloat() * owner.getVideoWidth()
                val thisRef = owner.videoView
                val lp = thisRef.layoutParams as ConstraintLayout.LayoutParams
                lp.width = width.toInt()
                lp.height = owner.getVideoWidth()
                thisRef.layoutParams = lp
            }

            owner.videoView.transitionName = "video" + newValue.codeOrEmpty
        }

    }

    /**
     * Delegate behind rose. Assigning null does nothing; each non-null assignment asks the bridge
     * for a title view and adds it, and views added by earlier assignments stay in the row.
     */
    class BadgeChangeObserver(
        private val appContext: Context,
        private val owner: VideoControlView2
    ) : ObservableProperty<ProfileBridge?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: ProfileBridge?, newValue: ProfileBridge?) {
            if (newValue != null) {
                // When the bridge returns no view, nothing is added.
                val view = newValue.createTitleView(appContext)
                if (view != null) {
                    val owner = owner
                    val theView = view
                    run {
                        // Placed at the start of the bottom row below the cover, with the same 9dp
                        // vertical margins as the icons at its end.
                        val lp = ConstraintLayout.LayoutParams(0, 0)
                        lp.width = WRAP_CONTENT
                        lp.height = WRAP_CONTENT
                        lp.bottomToBottom = PARENT_ID
                        lp.topToBottom = owner.coverImage.id
                        lp.startToStart = PARENT_ID
                        lp.topMargin = ScreenMetrics.dpToPx(9.0f)
                        lp.bottomMargin = ScreenMetrics.dpToPx(9.0f)
                        lp.marginStart = ScreenMetrics.dpToPx(11.0f)
                        view.layoutParams = lp
                    }
                    view.setPadding(
                        ScreenMetrics.dpToPx(4.0f),
                        ScreenMetrics.dpToPx(4.0f),
                        ScreenMetrics.dpToPx(4.0f),
                        ScreenMetrics.dpToPx(4.0f)
                    )
                    view.setOnClickListener(DebouncedClickListener(theView, owner))
                    owner.addView(theView)
                }
            }
        }

    }

    /**
     * Callable that returns a plain View for its stored context. createView chooses a constructor
     * from the reified class and casts the result to T; any class outside its list throws
     * IllegalArgumentException.
     */
    class ViewCreator2(private val v: Context) : () -> Any {
        /**
         * Matching is on the exact class, so a subclass of a listed type that is not itself listed
         * goes to the error branch; constructors that take an attribute set receive null.
         */
        inline fun <reified T : View> createView(c: Context): T = when (T::class) {
            View::class -> View(c)
            TextView::class -> TextView(c)
            EditText::class -> EditText(c)
            ImageView::class -> ImageView(c)

            Barrier::class -> Barrier(c)
            SeekBar::class -> SeekBar(c)

            DynamicNumber::class -> DynamicNumber(c, null)
            ProgressBar::class -> ProgressBar(c)

            RecyclerView::class -> RecyclerView(c)

            FrameLayout::class -> FrameLayout(c)
            LinearLayout::class -> LinearLayout(c)
            ConstraintLayout::class -> ConstraintLayout(c)

            StatusBarPlaceHolder::class -> StatusBarPlaceHolder(c, null)

            CollapsibleTextView::class -> CollapsibleTextView(c, null)
            VideoSeekBar::class -> VideoSeekBar(c, null)

            LottieAnimationView::class -> LottieAnimationView(c)
            else -> throw IllegalArgumentException("${T::class} not implement")
        } as T

        override fun invoke(): Any = createView<View>(v)

    }

    /**
     * Same table as ViewCreator2, but T must be an ImageView, so among the listed classes only the
     * ImageView branch can be reached; invoke returns a plain ImageView.
     */
    class ImageViewCreator2(private val v: Context) : () -> Any {
        inline fun <reified T : ImageView> createView(c: Context): T = when (T::class) {
            View::class -> View(c)
            TextView::class -> TextView(c)
            EditText::class -> EditText(c)
            ImageView::class -> ImageView(c)

            Barrier::class -> Barrier(c)
            SeekBar::class -> SeekBar(c)

            DynamicNumber::class -> DynamicNumber(c, null)
            ProgressBar::class -> ProgressBar(c)

            RecyclerView::class -> RecyclerView(c)

            FrameLayout::class -> FrameLayout(c)
            LinearLayout::class -> LinearLayout(c)
            ConstraintLayout::class -> ConstraintLayout(c)

            StatusBarPlaceHolder::class -> StatusBarPlaceHolder(c, null)

            CollapsibleTextView::class -> CollapsibleTextView(c, null)
            VideoSeekBar::class -> VideoSeekBar(c, null)

            LottieAnimationView::class -> LottieAnimationView(c)
            else -> throw IllegalArgumentException("${T::class} not implement")
        } as T

        override fun invoke(): Any = createView<ImageView>(v)

    }
}
