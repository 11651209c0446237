/*
 * Hosts a ViewPager2 of channel pages with a tab strip above it. The binding is inflated once and
 * reused whenever the view is recreated. onChannelsReady rebuilds the page list from the channels
 * held by video, chooses a fragment type for each channel label, and routes page events to the
 * single listener set through attach. It also adds the overlay controllers. The lateinit
 * collaborators must be set before onCreateView runs, because the channels check there reads
 * video, and onResume reads video, btyw and treasure.
 */
package app.video.coroutines

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ads9.AdManager
import sylefen.HostCallbacks
import app.ui.color.ColorStateListBuilder
import app.content.model.ChannelData
import app.dialog.RewardDialogHost
import app.provider.DataProvider
import app.argument.ArgumentDelegate
import app.ui.SdkHelper
import app.ui.bindConstraintLayout
import app.ui.view.setVisibilityState
import app.util.dimen.ScreenMetrics
import app.video.channel.HomeVideoFragment
import app.video.follow.VideoTabFragment
import video.home.ui.HomeVideoFragment as RecoFeedFragment
import app.videofeed.VideoFragmentAdapter
import app.videooverlay.VideoOverlay
import com.google.android.material.tabs.TabLayoutMediator
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.video.impl.databinding.MusicVideoViewpager2FragmentBinding
import download.NavigationHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import video.overlay.CheckInEntryController
import video.overlay.CheckInExposureLambda
import video.overlay.FloatingVideoController
import video.overlay.RecoEntryController
import video.overlay.SearchButtonController
import video.overlay.VideoFlags
import video.screen.VideoFeedController
import video.screen.VideoPageView
import video.screen.VideoScreenEvent

class VideoViewPagerFragment : HiltFragment(), VideoPageView, VideoHost {
    private var argVideoId: String by ArgumentDelegate<String>()
    private var argExtra: Bundle? by ArgumentDelegate<Bundle?>()
    private lateinit var videoViewPagerBinding: MusicVideoViewpager2FragmentBinding
    private val pagerAdapter by lazy { VideoFragmentAdapter(this) }
    /**
     * Built on first access, which is in onChannelsReady, so treasure and reward must already be
     * set by then or the lateinit reads throw.
     */
    private val checkInEntry by lazy(LazyThreadSafetyMode.NONE) { CheckInEntryController(this, treasure, reward) }
    /**
     * Built on first call to getDataSource and reads reward, task and btyw, which must be set
     * beforehand.
     */
    private val data by lazy(LazyThreadSafetyMode.NONE) { FloatingVideoController(this, reward, task, btyw) }
    val recoEntry by lazy(LazyThreadSafetyMode.NONE) { RecoEntryController(this) }
    val floatWindow by lazy(LazyThreadSafetyMode.NONE) { SearchButtonController(this) }
    /** Tab text colours over the full-screen video: white. */
    @JvmField val unselectedTabColors: ColorStateList = ColorStateListBuilder(color.music_guidelines_A6FFFFFF)
        .apply { selected(color.music_guidelines_white) }
        .build()
    /** Tab text colours over the card feed of feature C: dark. */
    @JvmField val selectedTabColors: ColorStateList = ColorStateListBuilder(color.music_guidelines_A613101A)
        .apply { selected(color.music_guidelines_FF13101A) }
        .build()
    lateinit var provider: DataProvider
    lateinit var video: VideoFeedController
    lateinit var btyw: AdManager
    lateinit var loader: NavigationHelper
    lateinit var treasure: VideoOverlay
    lateinit var reward: HostCallbacks
    lateinit var task: RewardDialogHost
    /**
     * Child pages forward their events through this listener. Events raised before attach is
     * called are dropped.
     */
    private var onChannelEvent: ((VideoScreenEvent) -> Unit)? = null

    /**
     * The pager jumps to the controller's position with a smooth scroll. Restore is passed on only
     * while this fragment is visible, and only to child pages that report themselves attached.
     */
    override fun restoreState(extra: Bundle, source: String?) {
        videoViewPagerBinding.viewPager.setCurrentItem(video.currentPosition, true)
        (if (isVisible) childFragmentManager.fragments.filterIsInstance<VideoPageView>() else emptyList())
            .forEach {
                if (it.isAttached) {
                    it.restoreState(extra, source)
                }
            }
    }

    override fun getRootLayout(): ConstraintLayout = videoViewPagerBinding.root

    override fun onChannelsReady() {
        // A call made before the view exists does nothing; onCreateView calls it again once
        // channels are present.
        if (!::videoViewPagerBinding.isInitialized) return
        val channels = this.channels
        // The tab strip is shown only when there is more than one channel.
        videoViewPagerBinding.tabLayout.setVisibilityState(channels.size > 1, false)
        // The page list is cleared before it is rebuilt, so repeated calls never duplicate pages.
        pagerAdapter.fragments.clear()
        // For labels ["follow", "reco", "news"], the pages are a VideoTabFragment, a reco page and
        // a HomeVideoFragment for "news", in the same order as the tabs.
        channels.forEachIndexed { index, it ->
            (when (it.label) {
                "follow" -> pagerAdapter.fragments.add(VideoTabFragment().apply {
                    attach {
                        onChannelEvent?.invoke(it)
                    }
                })

                "reco" -> if (VideoFlags.isFeatureC()) {
                    pagerAdapter.fragments.add(RecoFeedFragment.newInstance(argVideoId))
                } else {
                    pagerAdapter.fragments.add(VideoFragment
                        .newInstance(argExtra, argVideoId)
                        .apply {
                            attach {
                                onChannelEvent?.invoke(it)
                            }
                        }
                    )
                }

                else -> pagerAdapter.fragments.add(
                    HomeVideoFragment.Companion.newInstance(it.label).apply {
                        attach {
                            onChannelEvent?.invoke(it)
                        }
                    }
                )
            })
            // If several channels are flagged as selected, the last one in the list sets the
            // starting page.
            if (it.selected) {
                videoViewPagerBinding.viewPager.setCurrentItem(index, false)
            }
        }
        pagerAdapter.notifyDataSetChanged()
        val video = this.video
        val btyw = this.btyw
        videoViewPagerBinding.root.bindConstraintLayout(btyw, video)
        getDataSource().observeVisibility()
        checkInEntry.addCheckInEntry()
        // The entry view is added one second later. Because the coroutine runs in lifecycleScope,
        // it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            recoEntry.addEntryView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // On later view creations the existing binding and its pages are reused rather than
        // inflated again.
        if (!::videoViewPagerBinding.isInitialized) {
            videoViewPagerBinding = MusicVideoViewpager2FragmentBinding.inflate(inflater, container, false)
            floatWindow.addSearchButton()
            videoViewPagerBinding.viewPager.run {
                adapter = pagerAdapter
                // One page on each side of the current one stays alive off screen.
                offscreenPageLimit = 1
                // The pager saves no view state of its own; the page position is taken from
                // video.currentPosition instead.
                isSaveEnabled = false
                registerOnPageChangeCallback(TabSelectionListener(this@VideoViewPagerFragment))
            }
            videoViewPagerBinding.tabLayout.run {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ScreenMetrics.getSystemStatusBarHeight()
                // Assigning the params back applies the new top margin, which keeps the tabs below
                // the status bar.
                layoutParams = layoutParams
                // The mediator's configuration callback is empty, so it sets no tab text or icons.
                TabLayoutMediator(
                    videoViewPagerBinding.tabLayout, videoViewPagerBinding.viewPager
                ) { _, _ ->
                }.attach()
            }
            if (channels.isNotEmpty()) {
                onChannelsReady()
            }
        }
        // The reused root may still be a child of container from an earlier view creation, and a
        // view that already has a parent cannot be added again.
        container?.removeView(videoViewPagerBinding.root)
        return videoViewPagerBinding.root
    }

    override fun onResume() {
        super.onResume()
        val video = this.video
        val btyw = this.btyw
        // The feed ad is rendered into the root layout again on every resume.
        btyw.renderFeedAd(getRootLayout(), CheckInExposureLambda(video))
        treasure.show()
    }

    override fun dismiss() {
        // Returns the pager to the controller's current position.
        videoViewPagerBinding.viewPager.setCurrentItem(video.currentPosition)
    }

    /**
     * Read from the controller on every access, so it always reflects its current list.
     */
    val channels: List<ChannelData> get() = video.videoList

    /** The page's binding, read by its tab listeners. */
    val viewPagerBinding: MusicVideoViewpager2FragmentBinding get() = videoViewPagerBinding

    /**
     * Null when the current page is not a VideoPageView.
     */
    override fun getAdController(): VideoPageView? =
        pagerAdapter.fragments[videoViewPagerBinding.viewPager.currentItem] as? VideoPageView

    override fun isAttached(): Boolean =
        false

    override fun getDataSource(): FloatingVideoController = data

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    override fun attach(listener: (VideoScreenEvent) -> Unit) {
        onChannelEvent = listener
    }

    companion object {

        /**
         * Creates an instance carrying the video id and the extra arguments.
         */
        fun newInstance(bundle: Bundle?, videoId: String): VideoViewPagerFragment {
            // The arguments are written through the delegates before the fragment is handed to a
            // fragment manager.
            val fragment = VideoViewPagerFragment()
            fragment.argVideoId = videoId
            fragment.argExtra = bundle
            return fragment
        }
    }
}

/** The colour a tab label takes while selected (ColorStateListBuilder.setSelectedColor). */
private fun ColorStateListBuilder.selected(@androidx.annotation.ColorRes color: Int) = setSelectedColor(color)
