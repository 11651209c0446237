/*
 * Builds the recommended video feed page on top of its base fragment and attaches ad,
 * overlay-entry, blocked-user and home-tab behaviour to it. onCreate sends the first two intents
 * to the view model and registers three ad-manager callbacks: two lazily attach extra views, and
 * one pauses or resumes the players behind viewHelperA and viewHelperB. View-model effects arrive
 * in handleEffect2, and page changes, refreshes and resumes trigger hiding, ad rendering and
 * dialogs. Boolean flags on the instance make the onViewCreated entries and the onRestoreState
 * restore work run only on the first call, even when the view is recreated.
 */
package app.video.coroutines

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads9.AdManager
import app.ads9.AdRequester
import app.adposition.UserBlockedDialogFragment
import app.dialog.RewardDialogHost
import app.dispatch.SyncList
import app.startup.StartupTimer
import app.argument.ArgumentDelegate
import app.ui.SdkHelper
import app.ui.bindConstraintLayout
import app.video.comment.VideoCommentFragment
import app.video.feed.ForYouDataPump
import app.videofeed.VideoPagerAdapter
import app.videooverlay.VideoOverlay
import sylefen.HostCallbacks
import app.persist.PersistentManager
import home.tab.TabView
import settings.UserStateConfig
import video.home.ui.HomeVideoFragment
import video.overlay.CheckInEntryController
import video.overlay.CheckInExposureLambda
import video.overlay.ChannelOverlayHolder
import video.overlay.FloatingVideoController
import video.overlay.OverlayHolder
import video.overlay.RecoEntryController
import video.overlay.SearchButtonController
import video.overlay.VideoFlags
import video.screen.VideoFeedController
import video.screen.VideoScreenEvent
import com.albevo.music.modules.video.impl.`R$layout`
import com.albevo.music.modules.video.impl.VideoViewModel2
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import dialog.MVIIntent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * 视频流页面
 *
 * 在 [BaseVideoFragment] 之上叠加广告、入口浮层、用户屏蔽提示与首页 tab 联动等业务。
 * */
class VideoFragment : HiltAbstractFragment() {

    /**
     * These collaborators must be assigned before onCreate runs, because btyw and btAd are read
     * there and an unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var videoData: VideoFeedController
    lateinit var btyw: AdManager
    lateinit var btAd: AdRequester
    lateinit var treasure: VideoOverlay
    lateinit var reward: HostCallbacks
    lateinit var task: RewardDialogHost
    lateinit var report: SyncList
    lateinit var homeTab: TabView

    companion object {

        /**
         * 创建携带视频 id 与附加参数的实例
         * */
        fun newInstance(bundle: Bundle?, videoId: String): VideoFragment {
            // Both values are written through the ArgumentDelegate-backed properties and are read
            // back in onCreate when RequestNewData is dispatched.
            val fragment = VideoFragment()
            fragment.argVideoId = videoId
            fragment.argExtra = bundle
            return fragment
        }
    }

    private var argVideoId: String by ArgumentDelegate()

    private var argExtra: Bundle? by ArgumentDelegate()

    /**
     * The helpers are created on first access, which must happen on one thread because of
     * LazyThreadSafetyMode.NONE, and only after the lateinit fields they capture are set.
     */
    private val treasureHelper by lazy(LazyThreadSafetyMode.NONE) { CheckInEntryController(this, treasure, reward) }

    val homeTabHelper by lazy(LazyThreadSafetyMode.NONE) { FloatingVideoController(this, reward, task, btyw) }

    private val delayedHelper by lazy(LazyThreadSafetyMode.NONE) { RecoEntryController(this) }

    private val logHelper by lazy(LazyThreadSafetyMode.NONE) { SearchButtonController(this) }

    val viewHelperA by lazy(LazyThreadSafetyMode.NONE) { OverlayHolder(this) }

    val viewHelperB by lazy(LazyThreadSafetyMode.NONE) { ChannelOverlayHolder(this) }

    /**
     * This constant is what isAttached reports.
     */
    private val isBannerEnabled = true

    private val homeTabName = "home"

    private val recoTabName = "reco"
    /**
     * This is set at the end of the first onRestoreState, so the swipe-tip listener can be
     * registered at most once per instance.
     */
    private var hasInitialized = false

    /**
     * onViewCreated 中的附加视图是否已初始化
     * */
    private var hasViewCreated = false

    /**
     * While this is false, every feed callback from btyw launches another
     * AttachBottomViewCoroutine. hasLoadedFeed plays the same role for AttachTopViewCoroutine.
     */
    var hasLoadedVideos = false

    var hasLoadedFeed = false

    private var onPageChangeListener: ((VideoScreenEvent) -> Unit)? = null

    /**
     * 恢复逻辑是否已执行
     * */
    private var isPageRestored = false

    /**
     * This property and attach() write the same backing field, so the most recent setter wins.
     */
    override var effectListener: ((VideoScreenEvent) -> Unit)?
        get() = onPageChangeListener
        set(value) { onPageChangeListener = value }

    override fun onPreInit() {
        StartupTimer.CacheStateProbe.INSTANCE.log()
    }

    override fun onCreate(bundle: Bundle?) {
        StartupTimer.AccessStateProbe.INSTANCE.log()
        super.onCreate(bundle)

        // RequestNewData is dispatched before Initial, so the view model receives the video id and
        // extras before the ad requester.
        viewModel.dispatchIntent(VideoEffect.RequestNewData(argVideoId, argExtra))

        viewModel.dispatchIntent(VideoEffect.Initial(btAd))

        rose.setBusy(VideoFlags.isZoneAbc())

        btyw.setFeedListener {
            if (!hasLoadedVideos) {
                lifecycleScope.launch { AttachBottomViewCoroutine(this@VideoFragment).run() }
            }
        }
        btyw.setListener {
            if (!hasLoadedFeed) {
                lifecycleScope.launch { AttachTopViewCoroutine(this@VideoFragment).run() }
            }
        }
        /**
         * 根据回调结果暂停或恢复两个浮层所关联页面的播放
         * */
        btyw.setCallback { result ->
            val bol = result.getOrNull()

            if (result.isSuccess) {

                val value = viewHelperA
                // On true, a playing player is paused and visible is set to true as a marker. On
                // false, the player resumes only if it is stopped and that marker is set. So a
                // video the user had already paused stays paused once the dialog closes.
                if (bol as Boolean) {
                    asVideoPageFragment(value.videoDelegate)?.getVideoTencentComponent()?.let { c2 ->
                        if (c2.isPlaying()) {
                            c2.onPause()
                            value.visible = true
                        }
                    }
                    // When the delegate is a VideoHost, its current HomeVideoFragment
                    // page is marked. The next block covers a delegate that is itself a
                    // HomeVideoFragment.
                    when (val videoDelegate = value.videoDelegate) {
                        is VideoHost -> videoDelegate.getAdController()
                        else -> null
                    }?.let { fragment2 ->
                        when (fragment2) {
                            is HomeVideoFragment -> {
                                fragment2.setPausedByDialog(true)
                            }
                        }
                    }
                    when (val delegate = value.videoDelegate) {
                        is HomeVideoFragment -> {
                            delegate.setPausedByDialog(true)
                        }
                    }
                } else {
                    asVideoPageFragment(value.videoDelegate)?.getVideoTencentComponent()?.let { c2 ->
                        if (!c2.isPlaying() && value.visible) {
                            c2.onResume()
                        }
                        // The marker is cleared whenever a player component exists, even if no
                        // resume happened.
                        value.visible = false
                    }
                    when (val videoDelegate = value.videoDelegate) {
                        is VideoHost -> videoDelegate.getAdController()
                        else -> null
                    }?.let { fragment2 ->
                        when (fragment2) {
                            is HomeVideoFragment -> {
                                fragment2.setPausedByDialog(false)
                            }
                        }
                    }
                    when (val delegate = value.videoDelegate) {
                        is HomeVideoFragment -> {
                            delegate.setPausedByDialog(false)
                        }
                    }
                }

                // viewHelperB goes through the same pause and resume rules, with its own visible
                // marker.
                val value1 = viewHelperB
                if (bol as Boolean) {
                    asVideoPageFragment(value1.videoDelegate)?.getVideoTencentComponent()?.let { c2 ->
                        if (c2.isPlaying()) {
                            c2.onPause()
                            value1.visible = true
                        }
                    }
                    when (val videoDelegate = value1.videoDelegate) {
                        is VideoHost -> videoDelegate.getAdController()
                        else -> null
                    }?.let { fragment2 ->
                        when (fragment2) {
                            is HomeVideoFragment -> {
                                fragment2.setPausedByDialog(true)
                            }
                        }
                    }
                    when (val delegate = value1.videoDelegate) {
                        is HomeVideoFragment -> {
                            delegate.setPausedByDialog(true)
                        }
                    }
                } else {
                    asVideoPageFragment(value1.videoDelegate)?.getVideoTencentComponent()?.let { c2 ->
                        if (!c2.isPlaying() && value1.visible) {
                            c2.onResume()
                        }
                        value1.visible = false
                    }
                    when (val videoDelegate = value1.videoDelegate) {
                        is VideoHost -> videoDelegate.getAdController()
                        else -> null
                    }?.let { fragment2 ->
                        when (fragment2) {
                            is HomeVideoFragment -> {
                                fragment2.setPausedByDialog(false)
                            }
                        }
                    }
                    when (val delegate = value1.videoDelegate) {
                        is HomeVideoFragment -> {
                            delegate.setPausedByDialog(false)
                        }
                    }
                }
            }
        }
    }

    override fun handleEffect2(newMVIEffect: VideoEvent) {
        super.handleEffect2(newMVIEffect)

        when (newMVIEffect) {
            is VideoEvent.Reset -> {
                // If the ad manager has no content view yet, the Reset effect attaches nothing.
                lifecycleScope.launch { btyw.getContentView()?.let { view -> btyw.attachView(view) } }
            }

            is VideoEvent.Ready -> {
                /**
                 * 请求信息流广告
                 * */
                val bannerData = btyw.createView(6)
                if (null != bannerData) {
                    // The value must split on "-" into exactly two integers. For example, "3-7"
                    // gives Random.nextInt(3, 8), a distance from 3 to 7 inclusive.
                    bannerData.value?.split("-")?.takeIf { it.size == 2 }?.let { split ->
                        if (viewModel.prefetchDistance != 0) {
                            btAd.requestBannerAd("feed_ad", bannerData.maxAdScene, bannerData.adId, `R$layout`.music_native_center_ad_view, { result -> AdOverlayAttacher(bannerData, this@VideoFragment).invoke(result) })
                        }
                        viewModel.prefetchDistance = Random.nextInt(split[0].toInt(), split[1].toInt() + 1)
                    }
                }
            }

            is VideoEvent.Paused -> {
                SyncList.showReportSuccessDialog(childFragmentManager, ShowHomeTabAction(this))
            }

            else -> {}
        }
    }

    override fun onPageChanged(position: Int) {
        super.onPageChanged(position)
        // The view model is told about the new page before the parent's data source and the
        // floating controller are asked to hide.
        viewModel.handleIntent(VideoEffect.PageSelected(position))
        when (val fragment = parentFragment) {
            is VideoHost -> {
                fragment.getDataSource()?.delayedHide()
            }
        }
        homeTabHelper.delayedHide()
    }

    override fun refreshThen(callback: () -> Unit) {
        super.refreshThen(callback)
        homeTabHelper.delayedHide()
    }

    override fun onResume() {
        super.onResume()

        // The feed ad is rendered again on every resume, with an exposure callback built from
        // videoData.
        btyw.renderFeedAd(rootLayout, CheckInExposureLambda(videoData))

        /**
         * 列表中有被屏蔽用户发布的视频时弹出提示
         * */
        if (profile.isEnabled()) {
            // A video counts as blocked when its publisher uid is contained in
            // profile.getSelectedIds(). The check only runs when the blocked ids changed.
            if (viewModel.items.any { video -> profile.getSelectedIds().contains(video.getPublisherUid()) }) {
                val dialog = UserBlockedDialogFragment()
                dialog.onConfirm = {
                    viewModel.dispatchIntent(VideoEffect.Collapse.INSTANCE)
                }
                dialog.show(childFragmentManager, "UserBlockedDialogFragment")
            }
        }

        /**
         * 点击首页 tab 时刷新
         * */
        homeTab.setOnTabClick {
            refreshThen(HomeTabResetAction(this@VideoFragment))
        }
        homeTab.setSelected(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The extra entries are added once per fragment instance, even when the view is recreated.
        // They are never added when hosted inside a VideoHost (it adds its own).
        if (!hasViewCreated && parentFragment !is VideoHost) {

            rootLayout.bindConstraintLayout(btyw, videoData)
            homeTabHelper.observeVisibility()
            treasureHelper.addCheckInEntry()
            logHelper.addSearchButton()

            // The entry view is added one second later. The coroutine runs in the fragment's
            // lifecycleScope, so it is cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(1000)
                delayedHelper.addEntryView()
            }
            hasViewCreated = true
        }
        // The probe is logged on every view creation, including those that skip the one-time
        // block.
        StartupTimer.ZoneStateProbe.INSTANCE.log()
    }

    override fun attach(function: (VideoScreenEvent) -> Unit) {
        onPageChangeListener = function
    }

    override fun isAttached() = isBannerEnabled

    /**
     * Any delegate that is not that page class yields null, so the pause and resume steps are
     * skipped for it.
     */
    private fun asVideoPageFragment(uItemView: Any?) = uItemView as? app.video.home.VideoFragment

    override fun getPageTitle(): String {
        return recoTabName
    }

    override fun getChannel2(): String {
        return homeTabName
    }

    override fun setupObservers() {
        // The data pump is replaced each time observers are set up, using the current profile.
        viewModel.dataPump = ForYouDataPump(profile)
    }

    override fun createListAdapter() =
        VideoPagerAdapter(this, videoViewBinding.musicVideoViewPager, viewModel)

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    override fun onRestoreState(bundle: Bundle?) {

        StartupTimer.BatteryStateProbe.INSTANCE.log()
        StartupTimer.FrameStateProbe.INSTANCE.log()

        btyw.onPageVisible(requireContext())

        // The comment-entry handling runs only on the first restore of this instance.
        if (!isPageRestored) {
            isPageRestored = true

            /**
             * 从评论入口进入时，关闭首页已打开的评论弹窗
             * */
            val pos = viewModel.currentIndex
            // With a null bundle or no "action" key, the comparison is false and nothing is
            // dismissed.
            if ("comment" == bundle?.getString("action", "")) {
                // "f" followed by the item id is the tag FragmentStateAdapter gives its page
                // fragments, so this looks up the first page.
                val item = childFragmentManager.findFragmentByTag("f" + videoListAdapter2.getItemId(0))
                if (item is video.feed.VideoFragment) {
                    item.getItemViewModel()

                    val fragment = item.childFragmentManager.findFragmentByTag(VideoCommentFragment::class.java.name)
                    if (fragment != null && fragment.isAdded && fragment is VideoCommentFragment) {
                        fragment.dismissAllowingStateLoss()
                    }
                }

                // After 300 ms, onPageChanged is called again for the captured index, which
                // re-sends PageSelected and hides the overlays.
                videoViewBinding.musicVideoViewPager.postDelayed({ onPageChanged(pos) }, 300L)
            }
        }

        // The tip listener is registered only on the first restore, and only when the stored
        // swipe-tip flag equals 1.
        if (!hasInitialized && PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig::class.java).needTipSwipeFlag == 1) {
            btyw.setAdStateListener {
                /**
                 * 等待 onResume 被调用
                 * */
                lifecycleScope.launchWhenResumed { ShowSwipeTipCoroutine(this@VideoFragment).run() }
            }
        }

        // The flag is set even when the tip condition failed, so later restores never check it
        // again.
        hasInitialized = true
    }
}
