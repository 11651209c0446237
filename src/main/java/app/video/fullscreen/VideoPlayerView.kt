/*
 * A full-screen video view that stacks, in add order, a cover image, the inherited playerView, a
 * pause icon, a centred logo animation and a thin loading strip, all positioned by constraints
 * tied to the cover's generated id. Two observable delegates drive it. Assigning the video data
 * resizes the cover and player, loads the cover through Coil, sets the transition name and
 * forwards the data to listeners. Assigning the player state notifies the same listeners, reports
 * first-frame time once buffering ends, and toggles the pause icon and the loading overlay. The
 * cover must exist before any sibling reads its id.
 */
package app.video.fullscreen

import app.content.model.copy
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.R.id as AppId
import com.albevo.music.modules.video.impl.`R$drawable` as VideoDrawable
import app.content.model.VideoItemData
import app.util.dimen.ScreenMetrics
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.airbnb.lottie.LottieListener
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.persist.PersistentManager
import app.player.PlayerListener
import video.player.VodPlayerHost
import app.player.PlayerState
import app.player.ext.copy
import settings.AppConfig
import shape.ShapeDrawableBuilder
import app.galdevel.GaldeVelView
import app.ui.view.setBackgroundColorRes
import app.ui.view.setVisibilityState

class VideoPlayerView(context: Context, attributeSet: AttributeSet?) :
    GaldeVelView(context, attributeSet) {

    /**
     * Starts at IdleState.INSTANCE. Kotlin's ObservableProperty runs afterChange on every
     * assignment, even an equal value, so listeners are re-notified each time.
     */
    private val playerStateDelegate = PlayerStateDelegate()

    var playerState: PlayerState by playerStateDelegate

    override fun getState(): PlayerState = playerState

    override fun setState(value: PlayerState) {
        playerState = value
    }

    /**
     * afterChange does not run for this initial value, so the cover and player keep their init
     * sizes until setData is first called.
     */
    private val videoItemDelegate = VideoItemDataDelegate(VideoItemData.createDefault())

    private var videoItemData: VideoItemData by videoItemDelegate

    override fun setData(obj: VideoItemData) {
        videoItemData = obj as VideoItemData
    }

    override fun getStatistics(): VideoItemData = videoItemData

    private val overlay: GaldeVelOverlay = GaldeVelOverlay(context, this).apply {
        subtitleView.value.id
    }

    /**
     * Built on first access, which happens when listeners is first read. NONE mode assumes access
     * only from the main thread.
     */
    private val playerController: VideoActionOverlay by lazy(LazyThreadSafetyMode.NONE) {
        VideoActionOverlay(
            context,
            this,
            overlay.arrowText.value.id,
            viewModel.profileBridge
        ).apply {
            // 双击回调
            doubleClickLayout.callback = DoubleClickListener(this, this@VideoPlayerView)
        }
    }

    /**
     * playerController comes first in the list, so every onState and onData call reaches it before
     * the overlay.
     */
    val listeners: List<VodPlayerHost> by lazy {
        listOf<VodPlayerHost>(playerController, overlay)
    }

    private val coverImage: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(context).apply {
            // 子视图之间按 id 约束
            id = View.generateViewId()
            // A 0x0 size with all four parent edges constrained means match-constraints, so the
            // cover fills the parent. The 56dp bottom margin leaves a strip below it. The height
            // is later replaced by computeVideoHeight when data is set.
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            ).also { constraint ->
                constraint.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                constraint.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                constraint.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                constraint.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // 在播放器底部预留位置(56dp)
                constraint.setMargins(
                    constraint.leftMargin,
                    constraint.topMargin,
                    constraint.rightMargin,
                    ScreenMetrics.dpToPx(56f)
                )
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Reading coverImage.id here forces the cover's lazy creation. Constraining all four edges to
     * the cover centres this 40dp icon over it.
     */
    private val pauseButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(context).apply {
            id = View.generateViewId()
            setBackgroundResource(VideoDrawable.music_video_pause)
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            ).also { constraint ->
                constraint.width = ScreenMetrics.dpToPx(40f)
                constraint.height = ScreenMetrics.dpToPx(40f)
                constraint.topToTop = coverImage.id
                constraint.bottomToBottom = coverImage.id
                constraint.startToStart = coverImage.id
                constraint.endToEnd = coverImage.id
            }
            setImageResource(VideoDrawable.music_video_pause)
            setVisibilityState(false, false)
        }
    }

    /**
     * A 64dp logo centred on the cover. A repeatCount of -1 loops it without end, and the failure
     * listener takes animation load errors instead of Lottie's default handling.
     */
    private val loadingView: LottieAnimationView by lazy(LazyThreadSafetyMode.NONE) {
        LottieAnimationView(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            ).also { constraint ->
                constraint.width = ScreenMetrics.dpToPx(64f)
                constraint.height = ScreenMetrics.dpToPx(64f)
                constraint.topToTop = coverImage.id
                constraint.bottomToBottom = coverImage.id
                constraint.startToStart = coverImage.id
                constraint.endToEnd = coverImage.id
            }
            setAnimation("music_video_logo.json")
            repeatCount = -1
            setVisibilityState(false, false)
            setFailureListener(LogoErrorListener)
        }
    }

    /**
     * Full width and 2dp tall, with its bottom 50dp above the parent's bottom. It therefore sits
     * inside the 56dp strip under the cover: from 50dp to 52dp, leaving 4dp below the cover's
     * edge.
     */
    private val progressView: LottieAnimationView by lazy(LazyThreadSafetyMode.NONE) {
        LottieAnimationView(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            ).also { constraint ->
                constraint.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                constraint.height = ScreenMetrics.dpToPx(2f)
                constraint.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                constraint.bottomMargin = ScreenMetrics.dpToPx(50f)
            }
            setAnimation("music_video_loading.json")
            repeatCount = -1
            setVisibilityState(false, false)
            setFailureListener(LoadingErrorListener)
        }
    }

    /**
     * Add order is drawing order. The cover goes first so that playerView, constrained to its
     * edges, draws over it, and the pause icon and animations draw above both.
     */
    init {
        setBackgroundColorRes(`R$color`.music_guidelines_black, this)
        addView(coverImage)
        playerView.layoutParams = ConstraintLayout.LayoutParams(
            0,
            0,
        ).also { constraint ->
            constraint.topToTop = coverImage.id
            constraint.bottomToBottom = coverImage.id
            constraint.startToStart = coverImage.id
            constraint.endToEnd = coverImage.id
        }
        addView(playerView)
        addView(pauseButton)
        addView(loadingView)
        addView(progressView)
    }

    /**
     * Does nothing unless AppConfig.enableNetwork is true. Showing is posted 100ms later through
     * PlayStateUpdater, while hiding happens at once. The parameter shadows the inherited
     * playerView.
     */
    private fun refreshOverlay(playerView: VideoPlayerView, show: Boolean) {
        if (PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableNetwork) {
            if (show) {
                playerView.postDelayed(PlayStateUpdater(playerView), 100)
            } else {
                playerView.setOverlayVisible(false)
            }
        }
    }

    override fun restartPlayback() {
    }

    object LoadingErrorListener : LottieListener<Throwable> {
        override fun onResult(obj: Throwable?) {
            obj.toString()
        }
    }

    object LogoErrorListener : LottieListener<Throwable> {
        override fun onResult(obj: Throwable?) {
            obj.toString()
        }
    }

    /**
     * Reads only the first video info entry, and an unparsable width or height becomes 1. A zero
     * width or a width/height ratio at or below 0.5625 gives full screen height; for example,
     * 720x1280 gives 0.5625, which selects screen height. Otherwise the height is screen width
     * scaled by height/width: 1920x1080 on a 1080px-wide screen gives 1080*1080/1920 = 607. A zero
     * height with a non-zero width makes the float ratio infinite, takes the else branch and
     * returns 0.
     */
    fun computeVideoHeight(): Int {
        val videoWidth = videoItemData.videoInfoOrPlaceholder[0].width.toIntOrNull() ?: 1
        val videoHeight = videoItemData.videoInfoOrPlaceholder[0].height.toIntOrNull() ?: 1
        return if (videoWidth == 0 || videoWidth * 1.0f / videoHeight <= 0.5625f) {
            ScreenMetrics.getScreenHeight(context)
        } else {
            (ScreenMetrics.getScreenWidth(context) * videoHeight) / videoWidth
        }
    }

    /**
     * Visibility is applied on every call. Animations start or stop only when the tag on
     * progressView changes, and that one tag stands for both animations. The tag starts unset, so
     * the first call of either kind acts.
     */
    fun setOverlayVisible(visible: Boolean) {
        progressView.bringToFront()
        setVisibilityState(progressView, visible, false)
        setVisibilityState(loadingView, visible, false)
        if (visible) {
            if (progressView.getTag(AppId.tag_state) != true) {
                progressView.playAnimation()
                loadingView.playAnimation()
                progressView.setTag(AppId.tag_state, true)
            }
        } else {
            if (progressView.getTag(AppId.tag_state) != false) {
                progressView.cancelAnimation()
                loadingView.cancelAnimation()
                progressView.setTag(AppId.tag_state, false)
            }
        }
    }

    /**
     * Only a PreparedState is rewritten, with progress raised by one. That assignment runs
     * PlayerStateDelegate.afterChange, notifying listeners and updating the overlay before
     * onPlayCompleted is called. Other states are left unchanged.
     */
    override fun reportBufferingEnd() {
        seek(0)
        (playerState as? PlayerState.PreparedState)?.let {
            playerState = it.copy(progress = it.progress + 1)
        }
        viewModel.onPlayCompleted(videoItemData)
    }

    private inner class PlayerStateDelegate :
        ObservableProperty<PlayerState>(PlayerState.IdleState.INSTANCE) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: PlayerState,
            newValue: PlayerState
        ) {
            // Detects the step from buffering to not buffering. lastPosition is treated as a start
            // time in milliseconds when positive, and resetting it to 0 makes each start time
            // report only once.
            val wason = (oldValue as? PlayerState.PreparedState)?.buffering == true
            val ison = (newValue as? PlayerState.PreparedState)?.buffering == true
            if (wason && !ison && lastPosition > 0) {
                reportFirstFrame(newValue, System.currentTimeMillis() - lastPosition)
                lastPosition = 0
            }
            // Listeners hear the new state before this view updates its own icons and overlay.
            listeners.forEach {
                it.onState(newValue)
            }
            // Idle and Error hide both the pause icon and the overlay, while Stopped hides the
            // icon but shows the overlay. A PreparedState shows the icon when state is 3 and the
            // overlay when state is 2 and buffering. Any other state changes nothing here.
            if (newValue == PlayerState.IdleState.INSTANCE) {
                setVisibilityState(pauseButton, false, false)
                refreshOverlay(this@VideoPlayerView, false)
            } else if (newValue == PlayerState.StoppedState.INSTANCE) {
                setVisibilityState(pauseButton, false, false)
                refreshOverlay(this@VideoPlayerView, true)
            } else if (newValue is PlayerState.PreparedState) {
                // 状态为 3 时显示暂停图标
                setVisibilityState(pauseButton, newValue.state == 3, false)
                refreshOverlay(
                    this@VideoPlayerView,
                    newValue.state == 2 && newValue.buffering
                )
            } else if (newValue is PlayerState.ErrorState) {
                setVisibilityState(pauseButton, false, false)
                refreshOverlay(this@VideoPlayerView, false)
            }
        }
    }

    private inner class VideoItemDataDelegate(initalValue: VideoItemData) :
        ObservableProperty<VideoItemData>(initalValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: VideoItemData,
            newValue: VideoItemData
        ) {
            // The cover's width stays 0, so it keeps matching its constraints, and only its height
            // takes the computed video height. Reassigning layoutParams requests a new layout. The
            // dark placeholder shows while Coil loads the cover from memory cache, disk cache or
            // the network.
            coverImage.let { gifCoverImage ->
                val constraint = gifCoverImage.layoutParams as ViewGroup.LayoutParams
                constraint.height = computeVideoHeight()
                gifCoverImage.layoutParams = constraint
                Coil.imageLoader(gifCoverImage.context).enqueue(
                    ImageRequest.Builder(gifCoverImage.context).apply {
                        data(newValue.videoInfoOrPlaceholder[0].cover)
                        target(gifCoverImage)
                        placeholder(ShapeDrawableBuilder()
                            .apply { solidColor(`R$color`.music_guidelines_80262626) }
                            .build() as GradientDrawable)
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                    }.build()
                )
            }
            // The player gets the screen width in pixels and the same computed height as the
            // cover. Because it is constrained to the cover's edges, both stay centred on the same
            // box.
            playerView.let { tickView ->
                val width = ScreenMetrics.getScreenWidth(context)
                val constraint = tickView.layoutParams as ConstraintLayout.LayoutParams
                constraint.width = width
                constraint.height = computeVideoHeight()
                tickView.layoutParams = constraint
            }
            // Gives each item its own shared-element name: a code of 42 yields "video42".
            transitionName = "video${newValue.code}"
            // Listeners receive the data only after both views have been resized.
            listeners.forEach {
                it.onData(newValue)
            }
        }
    }
}
