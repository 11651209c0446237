/*
 * Plays one feed item's video with a Tencent VOD player inside a fragment and reports how it was
 * watched. onCreate configures the player and its listener. initView stores the parent layout and
 * waits until the container size is known; loadCover then works out the video's size, and
 * layoutPlayer stacks the loading, video, cover and pause views and starts playback. onResume and
 * onPause record pause and play timestamps, and mirror them into shared CursorUtil2 fields. After
 * the first resume, loadData rewinds the player, sends a "mideo_played" event built from those
 * timestamps, uploads the same figures and resets every counter for the next view.
 */
package app.video.component

import sylefen.HostCallbacks
import android.app.Activity
import android.view.WindowManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.modules.video.impl.`R$drawable`
import com.albevo.music.modules.video.impl.`R$string`
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import app.persist.PersistentManager
import app.dialog.RewardDialogHost
import app.util.dimen.ScreenMetrics.dpToPx
import shape.ShapeDrawableBuilder
import views.Strings
import fragment.BaseFragmentDelegate
import com.airbnb.lottie.LottieListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import settings.AppConfig
import app.video.home.uploadContent
import app.content.model.channel
import app.content.model.musicId
import app.content.model.pvid
import app.content.model.videos
import app.content.model.content
import app.content.model.contentId
import app.tracking2.AnalyticsTracker
import app.ui2.BaseComponentFragment
import app.ui2.showToastWithDefaults
import s3.AppUtils
import app.videooverlay.VideoOverlay
import app.ui.view.setVisibilityState

public open class VideoTencentComponent(
  public val fragment: BaseComponentFragment,
  public val viewModel: VideoItemViewModel2,
  public var hostCallbacks: HostCallbacks?,
  public var feedCallback: VideoOverlay?,
  public var pauseCondition: RewardDialogHost?,
  public val isSilent: Boolean,
) : BaseFragmentDelegate(fragment) {
  /**
   * Despite its name, this sums milliseconds spent paused: onResume and loadData add now minus
   * pauseStartTime, and loadData reports it as pause_time.
   */
  public var accumulatedPlayTime: Long = 0L

  /**
   * Set on the first resume of each load, when it is still 0; loadData uses it for current_time
   * and then clears it.
   */
  public var playStartTime: Long = 0L

  /**
   * 0 means no pause is pending; onPause sets it only once until it is consumed.
   */
  public var pauseStartTime: Long = 0L

  /**
   * Set by loadData so that a following onPause starts no pause timer for an item that has already
   * been reported; onResume clears it.
   */
  public var wasStopped: Boolean = false

  public var hasReportedFinish: Boolean = false

  /**
   * Reported by loadData as has_finished 1 or 0, then cleared.
   */
  public var hasFinished: Boolean = false

  /**
   * Uses the parent fragment's ViewModelStore, so sibling components under the same parent share
   * one instance; if the parent has no default factory, the fragment's own is used.
   */
  public val parentViewModel: VideoViewModel2 by fragment.createViewModelLazy(VideoViewModel2::class,
      storeProducer = { fragment.requireParentFragment().viewModelStore }, factoryProducer = {
      (fragment.requireParentFragment() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
          fragment.defaultViewModelProviderFactory })

  /**
   * Set by a successful result for request 10; while it is true, onResume skips all its playback
   * and reporting work.
   */
  public var needsReload: Boolean = false

  /**
   * Built from the activity on first access, which is onCreate.
   */
  public val player: TXVodPlayer by lazy { TXVodPlayer(fragment.requireActivity()) }

  /**
   * Assigned in initView even for items without a user id; setControlsVisible reads it, so
   * initView must run first.
   */
  public lateinit var parentView: ConstraintLayout

  /** The parent view once the component was attached to one, else null. */
  public val parentViewOrNull: ConstraintLayout? get() = if (::parentView.isInitialized) parentView else null

  public val cloudVideoViewLazy: Lazy<TXCloudVideoView> = lazy { TXCloudVideoView(context) }

  /**
   * Cover image drawn above the video view with a gradient foreground; it is cropped to fill the
   * player bounds.
   */
  public val coverViewLazy: Lazy<AppCompatImageView> = lazy {
    val coverView = AppCompatImageView(context)
    val foregroundBuilder = ShapeDrawableBuilder()
    foregroundBuilder.setGradientColors("#33000000", "#66000000", "#00000000")
    coverView.setForeground(foregroundBuilder.build())
    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP)
    coverView
  }

  public val pauseViewLazy: Lazy<AppCompatImageView> = lazy {
    val pauseView = AppCompatImageView(context)
    pauseView.setBackgroundResource(`R$drawable`.music_video_pause)
    pauseView
  }

  /**
   * Not synchronized, so it must only be touched from one thread. A repeat count of -1 loops the
   * animation until cancelAnimation is called, and the view starts hidden.
   */
  public val loadingViewLazy: Lazy<LottieAnimationView> = lazy(LazyThreadSafetyMode.NONE) {
    val loadingView = Strings.createLottieView(fragment.requireContext())
    loadingView.setAnimation("music_video_logo.json")
    loadingView.repeatCount = -1
    loadingView.setVisibilityState(false, false)
    loadingView.setFailureListener(ErrorLogCallback)
    loadingView
  }

  public val pauseView: AppCompatImageView
    get() = pauseViewLazy.value

  public val coverView: AppCompatImageView
    get() = coverViewLazy.value

  /**
   * Guards reportShow so that "mideo_show" is sent once per load; loadData clears it.
   */
  public var showReported: Boolean = false

  public var isPreloaded: Boolean = false

  public var firstFrameMode: String = "firstFrame"

  public var lastPlayTime: Long = 0L

  /**
   * Recomputed as position <= 1 by loadData and by non-first resumes; while true, onResume keeps
   * the screen on and shows the host callbacks.
   */
  public var shouldShowCover: Boolean = false

  public var pendingCount: Int = 0

  /**
   * Sent in remarks and uploaded as playIndex + 1, then reset to 0 by loadData.
   */
  public var playIndex: Int = 0

  /**
   * While true, onResume does not call player.resume and shows the loading controls, and loadData
   * returns before rewinding or reporting.
   */
  public var isFirstResume: Boolean = true

  public var wasPaused: Boolean = true

  /**
   * Checked by the cover image callbacks, so that a load finishing after onDestroy2 adds no views.
   */
  private var isDestroyed: Boolean = false

  public override fun onActivityResult(requestCode: Int, resultCode: Int): Unit {
    if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
      toString()
      needsReload = true
    }
  }

  public override fun onResume(): Unit {
    viewModel.musicUserId
    viewModel.musicName
    toString()
    // Resuming is skipped while a reward dialog host reports it is available or the overlay is
    // showing, so playback stays paused behind them.
    var isShowing: Boolean = pauseCondition?.isAvailable() ?: false
    if (isShowing) {
      return
    }
    isShowing = feedCallback?.isShowing() ?: false
    if (isShowing) {
      return
    }
    if (!needsReload && viewModel.musicUserId.isNotEmpty()) {
      // A pending pause is closed here. For example, a pause started at 10,000 ms and resumed at
      // 13,500 ms adds 3,500 ms; the shared CursorUtil2 pause is closed the same way.
      if (pauseStartTime != 0L) {
        accumulatedPlayTime += System.currentTimeMillis() - pauseStartTime
        pauseStartTime = 0L
        if (CursorUtil2.pauseStartTime != 0L) {
          CursorUtil2.pausedDuration += System.currentTimeMillis() - CursorUtil2.pauseStartTime
          CursorUtil2.pauseStartTime = 0L
        }
      } else {
        // No pause was pending, so this view starts with no paused time.
        accumulatedPlayTime = 0L
      }
      if (playStartTime == 0L) {
        playStartTime = System.currentTimeMillis()
      }
      reportShow()
      viewModel.musicName
      wasStopped = false
      wasPaused = false
      if (!isFirstResume) {
        lastPlayTime = System.currentTimeMillis()
        player.resume()
        pauseView.setVisibility(View.GONE)
        shouldShowCover = viewModel.position <= 1
      }
      // The first resume shows the loading animations while the video loads; later resumes hide
      // them and show the seek bar again.
      setControlsVisible(isFirstResume)
      if (shouldShowCover) {
        // FLAG_KEEP_SCREEN_ON keeps the display awake while the video plays.
        fragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hostCallbacks?.show()
        feedCallback?.setTitle(viewModel.musicCode, true)
      }
      // The check runs after a 200 ms delay, and the error is shown only if the player still isn't
      // playing by then.
      if (!AppUtils.hasNetwork(context)) {
        // Give the player a moment before reporting a missing connection.
        fragment.lifecycleScope.launch {
          delay(200)
          if (!isPlaying()) {
            showNetworkErrorIfNeeded(this@VideoTencentComponent)
          }
        }
      }
    }
  }

  public override fun loadData(): Unit {
    if (viewModel.musicUserId.isEmpty()) {
      return
    }
    // Per-load flags are cleared even on the first resume, so the next show is reported again.
    hasReportedFinish = false
    showReported = false
    isPreloaded = false
    firstFrameMode = "firstFrame"
    viewModel.musicName
    if (isFirstResume) {
      return
    }
    wasPaused = true
    // Rewinding and pausing here means the item starts from zero the next time it is resumed.
    player.seek(0)
    player.pause()
    shouldShowCover = viewModel.position <= 1
    pauseView.setVisibility(View.GONE)
    val params: JSONObject = buildReportParams()
    val finishedFlag: Int = if (hasFinished) 1 else 0
    params.putOpt("has_finished", finishedFlag)
    // A pause that onResume never closed is counted up to now.
    if (pauseStartTime > 0) {
      accumulatedPlayTime += System.currentTimeMillis() - pauseStartTime
    }
    val pauseTimeSeconds: Float = accumulatedPlayTime / 1000.0f
    params.putOpt("pause_time", pauseTimeSeconds)
    // Worked example: play started at 100,000 ms, now is 160,000 ms and 15,000 ms was paused, so
    // pause_time is 15.0 and current_time is 60.0 - 15.0 = 45.0.
    var currentTimeSeconds: Float = (System.currentTimeMillis() - playStartTime) / 1000.0f -
        pauseTimeSeconds
    if (playStartTime <= 0) {
      currentTimeSeconds = 0.0f
    }
    params.putOpt("current_time", currentTimeSeconds)
    params.putOpt("referrer_music_code", viewModel.title)
    if (!isSilent) {
      params.toString()
      AnalyticsTracker.queue.track("mideo_played", params)
    }
    pauseStartTime = 0L
    accumulatedPlayTime = 0L
    playStartTime = 0L
    hasFinished = false
    hasReportedFinish = false
    viewModel.uploadContent(finishedFlag, playIndex + 1,
        currentTimeSeconds, pauseTimeSeconds)
    wasStopped = true
    // The shared CursorUtil2 counters are cleared so the next item starts its timing fresh.
    CursorUtil2.currentItem = null
    CursorUtil2.pauseStartTime = 0L
    CursorUtil2.pausedDuration = 0L
    CursorUtil2.playStartTime = 0L
    CursorUtil2.reported = false
    playIndex = 0
  }

  public override fun onPause(): Unit {
    if (viewModel.musicUserId.isEmpty()) {
      return
    }
    viewModel.musicName
    wasPaused = true
    // Repeated onPause calls keep the first start time, and nothing is started after loadData has
    // stopped the item.
    if (!wasStopped && pauseStartTime == 0L) {
      pauseStartTime = System.currentTimeMillis()
      CursorUtil2.pauseStartTime = System.currentTimeMillis()
    }
    player.pause()
    hostCallbacks?.hide()
    feedCallback?.setTitle(viewModel.musicCode, false)
  }

  public override fun initView(inflater: LayoutInflater, layout: ConstraintLayout): Unit {
    parentView = layout
    if (viewModel.musicUserId.isEmpty()) {
      return
    }
    // Items without a user id keep the parent but never build a player view.
    attachPlayerWhenLaidOut(layout)
  }

  public override fun onCreate(): Unit {
    player.setVodListener(PlayEventListener(this))
    // With autoplay off, startPlay in layoutPlayer loads the video without playing it until
    // onResume calls resume.
    player.setAutoPlay(false)
    val config = TXVodPlayConfig()
    config.setMaxPreloadSize(2)
    config.setMaxBufferSize(10)
    player.setConfig(config)
    TXLiveBase.setLogLevel(4)
    // Status collection starts once the lifecycle reaches CREATED.
    lifecycleScope.launchWhenCreated {
      with(OnComponentCreateCollector(this@VideoTencentComponent)) { collectStatuses() }
    }
    viewModel.musicName
    viewModel.durationMillis
  }

  public override fun onDestroy2(): Unit {
    // The listener is removed and isDestroyed is set before the empty-id check, so no callbacks
    // reach an item that was never laid out.
    player.setVodListener(null)
    isDestroyed = true
    if (viewModel.musicUserId.isEmpty()) {
      return
    }
    viewModel.musicName
    player.stopPlay(true)
    cloudVideoViewLazy.value.onDestroy()
  }

  /**
   * Every report shares these fields. videos() must hold at least one entry, and remarks joins
   * firstItemTitle and playIndex with a semicolon, for example "title;2".
   */
  public fun buildReportParams(): JSONObject {
    val params: JSONObject = JSONObject()
    params.putOpt("page_title", viewModel.pageTitle)
    params.putOpt("music_content_id", viewModel.itemData.content().contentId())
    params.putOpt("music_user_id", viewModel.musicUserId)
    params.putOpt("duration", viewModel.itemData.videos().get(0).duration)
    params.putOpt("music_code", viewModel.musicCode)
    params.putOpt("music_id", viewModel.itemData.musicId())
    params.putOpt("pvid", viewModel.itemData.pvid())
    params.putOpt("channel", viewModel.itemData.channel())
    params.putOpt("remarks", "${viewModel.firstItemTitle};$playIndex")
    return params
  }

  public fun attachPlayerWhenLaidOut(layout: ConstraintLayout): Unit {
    // The companion sizes stay -1 until a layout has been measured. The first component waits for
    // a pre-draw pass and stores the size, and later components reuse it immediately.
    if (layoutWidth != -1 && layoutHeight != -1) {
      loadCover(layout)
    } else {
      OneShotPreDrawListener.add(layout, Runnable {
        layoutWidth = layout.getWidth()
        layoutHeight = layout.getHeight()
        loadCover(layout)
      })
    }
  }

  public fun loadCover(layout: ConstraintLayout): Unit {
    // A width or height that is missing or not numeric becomes -1, which sends the item down the
    // cover-bitmap path.
    val width: Int = viewModel.itemData.videos().get(0).width.toIntOrNull() ?: -1
    val height: Int = viewModel.itemData.videos().get(0).height.toIntOrNull() ?: -1
    if (width > 0 && height > 0) {
      layoutPlayer(width, height, layout)
      val coverView: AppCompatImageView = coverView
      val coverUrl: String = viewModel.itemData.videos().get(0).cover
      coverView.getContext().imageLoader.enqueue(ImageRequest.Builder(coverView.getContext()).data(coverUrl).target(coverView).build())
    } else {
      // Without known dimensions, size the player from the loaded cover bitmap.
      context.imageLoader.enqueue(ImageRequest.Builder(context).data(viewModel.itemData.videos().get(0).cover).target(object : Target {
            public override fun onSuccess(result: Drawable): Unit {
              if (isDestroyed) return
              // The result is cast to BitmapDrawable, so the loader must return a bitmap-backed
              // drawable here.
              val bitmap: Bitmap = (result as BitmapDrawable).getBitmap()
              layoutPlayer(bitmap.getWidth(), bitmap.getHeight(), layout)
              coverView.setImageBitmap(bitmap)
            }

            public override fun onStart(placeholder: Drawable?): Unit {
            }

            public override fun onError(error: Drawable?): Unit {
              // Without a cover bitmap, the player is sized to fill the container.
              if (isDestroyed) return
              layoutPlayer(layoutWidth, layoutHeight, layout)
            }
          }).build())
    }
  }

  public fun layoutPlayer(width: Int, height: Int, layout: ConstraintLayout): Unit {
    // Worked example: a 1920x1080 video in a 1080x1920 container gives an aspect of about 1.78
    // against 0.5625, so the else branch keeps a width of 1080 and sets the height to 1080 / 1.78
    // = 607.
    val aspectRatio: Float = width.toFloat() / height
    var targetWidth: Int = layoutWidth
    var targetHeight: Int = layoutHeight
    val layoutAspect: Float = layoutWidth.toFloat() / layoutHeight
    // Keep the video's aspect ratio, fitting one side to the layout.
    if (if (aspectRatio >= 1) !(aspectRatio > layoutAspect) else aspectRatio > layoutAspect) {
      targetWidth = (layoutHeight * aspectRatio).toInt()
    } else {
      targetHeight = (layoutWidth / aspectRatio).toInt()
    }
    // The z-order indexes 0 to 3 place the loading animation lowest, then the video, then the
    // cover, with the pause icon on top; every view is centred in the parent.
    layout.addView(loadingViewLazy.value, 0,
        ConstraintLayout.LayoutParams(dpToPx(64.0f), dpToPx(64.0f)).apply {
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    })
    layout.addView(cloudVideoViewLazy.value, 1,
        ConstraintLayout.LayoutParams(targetWidth, targetHeight).apply {
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    })
    // Integer division: for a height of 1920 the threshold is 1920 / 3 * 2 = 1280, so only tall
    // videos get the gradient. The 607-pixel example above gets none.
    if (targetHeight >= layoutHeight / 3 * 2) {
      viewModel.musicName
      val foregroundBuilder = ShapeDrawableBuilder()
      foregroundBuilder.setGradientColors("#33000000", "#66000000", "#00000000")
      cloudVideoViewLazy.value.setForeground(foregroundBuilder.build())
    } else {
      viewModel.musicName
    }
    layout.addView(coverView, 2,
        ConstraintLayout.LayoutParams(targetWidth, targetHeight).apply {
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    })
    layout.addView(pauseView, 3,
        ConstraintLayout.LayoutParams(dpToPx(40.0f), dpToPx(40.0f)).apply {
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    })
    pauseView.setVisibility(View.GONE)
    // The view must be attached before startPlay, which uses firstItemTitle as the play source and
    // records lastPlayTime as the start.
    player.setPlayerView(cloudVideoViewLazy.value)
    lastPlayTime = System.currentTimeMillis()
    player.startPlay(viewModel.firstItemTitle)
  }

  public fun reportShow(): Unit {
    if (showReported) {
      return
    }
    showReported = true
    // Silent components still mark the show as reported but send no event.
    if (!isSilent) {
      val params: JSONObject = buildReportParams()
      params.toString()
      AnalyticsTracker.queue.track("mideo_show", params)
    }
  }

  public fun setControlsVisible(visible: Boolean): Unit {
    // When the loading animation is disabled in config, neither the loading views nor the seek bar
    // are touched. enableNetwork holds the server's loading-animation switch (videoLoadCartoonAb).
    if (!PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableNetwork) {
      return
    }
    // Both views are optional and found by tag in parentView; when one is missing, only the others
    // are toggled.
    val bottomLoading: LottieAnimationView? = parentView.findViewWithTag("bottomLoading")
    val interactiveSeekBar: View? = parentView.findViewWithTag("interactiveSeekBar")
    if (visible) {
      interactiveSeekBar?.setVisibilityState(false, false)
      bottomLoading?.setVisibilityState(true, false)
      loadingViewLazy.value.setVisibilityState(true, false)
      bottomLoading?.playAnimation()
      loadingViewLazy.value.playAnimation()
    } else {
      interactiveSeekBar?.setVisibilityState(true, false)
      bottomLoading?.setVisibilityState(false, false)
      loadingViewLazy.value.setVisibilityState(false, false)
      bottomLoading?.cancelAnimation()
      loadingViewLazy.value.cancelAnimation()
    }
  }

  public fun isPlaying(): Boolean = player.isPlaying()

  public companion object {
    // Size of the video container, shared once it has been measured.
    @JvmField
    public var layoutWidth: Int = -1

    // Until a measured container height replaces it, -1 makes attachPlayerWhenLaidOut wait for a
    // pre-draw pass.
    @JvmField
    public var layoutHeight: Int = -1

    // Time of the last network error toast; 0 means none has been shown yet.
    @JvmField
    public var lastNetworkErrorTime: Long = 0L

    // Shows the network error toast at most once every 30 seconds.
    @JvmStatic
    public fun showNetworkErrorIfNeeded(component: VideoTencentComponent): Unit {
      // Network state and the resumed state are checked again because the call comes after a
      // delay. The timestamp is updated even when the fragment has no context and no toast is
      // shown.
      if (!AppUtils.hasNetwork(component.context) && component.fragment.isResumed &&
          System.currentTimeMillis() - lastNetworkErrorTime > 30000L) {
        val context = component.fragment.context
        if (context != null) {
          val message: String = component.fragment.getString(`R$string`.music_video_network_error)
          context.showToastWithDefaults(message, false)
        }
        lastNetworkErrorTime = System.currentTimeMillis()
      }
    }
  }

  /**
   * Set as the loading view's failure listener. It only turns the throwable into a string, so
   * animation load failures are not rethrown.
   */
  public object ErrorLogCallback : LottieListener<Throwable> {
    public override fun onResult(result: Throwable?): Unit {
      result.toString()
    }
  }
}
