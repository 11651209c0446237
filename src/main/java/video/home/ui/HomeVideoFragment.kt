/*
 * Hosts the home video feed screen, turning saved arguments into view-model intents and decorating
 * the root layout with overlay controllers. A video id from newInstance or restoreState becomes an
 * InsertVideoEvent, and the child content fragment is built once and reused. The lateinit
 * collaborators must be assigned before onViewCreated or onResume, because the lazy controllers
 * and the ad call read them. Overlay setup runs at most once per fragment instance, and only when
 * the parent is not a VideoHost.
 */
package video.home.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adposition.UserBlockedDialogFragment
import app.dialog.RewardDialogHost
import app.flow.AppContext
import app.argument.ArgumentDelegate
import app.galdevel.VideoEvent
import app.ui.SdkHelper
import app.ui.bindConstraintLayout
import app.ads9.AdManager
import app.videofeed.BaseGaldeVelFragment
import app.videooverlay.VideoOverlay
import app.video.coroutines.VideoHost
import sylefen.HostCallbacks
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel
import video.overlay.CheckInEntryController
import video.overlay.CheckInExposureLambda
import video.overlay.FloatingVideoController
import video.overlay.RecoEntryController
import video.overlay.SearchButtonController
import video.screen.VideoFeedController
import video.screen.VideoPageView
import video.screen.VideoScreenEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeVideoFragment : HiltHomeVideoFragment<HomeVideoViewModel, HomeVideoFluentFragment>(), VideoPageView {
    companion object {
        /**
         * The three delegated properties set here are read later by onCreate and
         * createContentFragment; argVideoId may be null.
         */
        fun newInstance(argVideoId: String?) = HomeVideoFragment().apply {
            pageTitle = "home_card"
            channel = "reco"
            this.argVideoId = argVideoId
        }
    }

    val viewModel: HomeVideoViewModel by viewModels()

    override fun createViewModel(): HomeVideoViewModel = viewModel

    lateinit var video: VideoFeedController

    lateinit var treasure: VideoOverlay

    lateinit var reward: HostCallbacks

    lateinit var task: RewardDialogHost

    lateinit var btyw: AdManager

    private var pageTitle: String? by ArgumentDelegate()
    private var channel: String? by ArgumentDelegate()
    private var argVideoId: String? by ArgumentDelegate()

    private var contentFragment: HomeVideoFluentFragment? = null

    private var listener: ((VideoScreenEvent) -> Unit)? = null

    private var initialized = false

    private val canSearch = true

    override fun attach(listener: (VideoScreenEvent) -> Unit) {
        this.listener = listener
    }

    /**
     * Returns canSearch, a constant true, so the page reports itself attached whether or not
     * attach was ever called.
     */
    override fun isAttached(): Boolean = canSearch

    override fun dismiss() {
    }

    /**
     * Each lazy controller here uses no locking and is built on first use in onViewCreated;
     * reading a lateinit collaborator that is still unassigned at that moment throws.
     */
    private val treasureHelper: CheckInEntryController by lazy(LazyThreadSafetyMode.NONE) {
        CheckInEntryController(
            this,
            treasure,
            reward
        )
    }

    private val rewardHelper: FloatingVideoController by lazy(LazyThreadSafetyMode.NONE) {
        FloatingVideoController(
            videoDelegate = this,
            floatingManager = reward,
            playbackListener = task,
            stateHolder = btyw
        )
    }

    private val delayedTracker: RecoEntryController by lazy(LazyThreadSafetyMode.NONE) {
        RecoEntryController(this)
    }

    private val searchHelper: SearchButtonController by lazy(LazyThreadSafetyMode.NONE) {
        SearchButtonController(this)
    }

    override fun restoreState(extra: Bundle, videoId: String?) {
        // The bundle is ignored, and a null videoId is still dispatched as an InsertVideoEvent.
        viewModel.dispatchIntent(VideoEvent.InsertVideoEvent(videoId))
    }

    override fun createContentFragment(): HomeVideoFluentFragment {
        // Returns the cached child if one exists, so repeated calls share one fragment; pageTitle
        // and channel are read only on the first call.
        return contentFragment ?: HomeVideoFluentFragment.newInstance(
            pageTitle = pageTitle,
            channel = channel
        ).also {
            contentFragment = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null id triggers an insert; a null argument skips the dispatch.
        argVideoId?.let {
            viewModel.dispatchIntent(VideoEvent.InsertVideoEvent(it))
        }
    }

    override fun getRootLayout(): ConstraintLayout =
        binding.root

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so the feed ad is re-rendered each time the
        // page returns to the foreground.
        btyw.renderFeedAd(rootLayout, CheckInExposureLambda(video))
        // Runs on every resume once the blocked ids changed. If any loaded item's publisher uid is blocked, the
        // dialog opens, and dismissing it dispatches BackEvent.
        if (viewModel.profile.isEnabled()) {
            // any is false for an empty list, so no dialog appears; with three loaded items and
            // one publisher uid among the selected ids it is true.
            viewModel.videoListData.videoList.any { viewModel.profile.getSelectedIds().contains(it.getPublisherUid()) }.apply {
                if (this) {
                    UserBlockedDialogFragment().apply {
                        onConfirm = {
                            viewModel.dispatchIntent(VideoEvent.BackEvent.INSTANCE)
                        }
                    }.show(childFragmentManager, "UserBlockedDialogFragment")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialized lives on the fragment rather than the view, so a later onViewCreated skips
        // setup; under a VideoHost parent the flag stays false and the check repeats each time.
        if (!initialized) {
            if (parentFragment !is VideoHost) {
                // The layout is bound first, then observeVisibility starts on rewardHelper, which
                // builds that controller on this first access.
                rootLayout.bindConstraintLayout(btyw, video).also {
                    rewardHelper.observeVisibility()
                }
                treasureHelper.addCheckInEntry()
                // The coroutine is tied to the fragment's lifecycle, so if the fragment is
                // destroyed within the 1000 ms the entry view is never added.
                lifecycleScope.launch {
                    delay(1000)
                    delayedTracker.addEntryView()
                }
                searchHelper.addSearchButton()
                // The tint is set after addSearchButton and resolves the color through the
                // application context rather than the fragment's.
                searchHelper.search.imageTintList = ColorStateList.valueOf(AppContext.appContext.getColor(`R$color`.music_guidelines_FF13101A))
                initialized = true
            }
        }
    }
}
