/*
 * Hosts a vertical video pager driven by an MVI view model, with each subclass supplying the
 * channel, title, observers and adapter. Nothing is built until render sees a DataPrepared state:
 * the first one creates the adapter and configures the pager once, and every one resubmits the
 * list. After that, effects from the view model arrive in handleEffect2 and change the list, move
 * the page, end a refresh, start downloads, show errors or pass events to the listener set by
 * attach. The binding outlives view recreation, and page changes are compared with the adapter's
 * selected position to send an analytics event.
 */
package app.video.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share2.ShareInfo
import app.tracking2.AnalyticsTracker
import app.ui.view.setVisibilityState
import app.ui2.setLightStatusBar
import app.ui2.showToastWithDefaults
import app.videofeed.VideoPagerAdapter
import app.video.home.VideoFragment as HomeVideoFragment
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.databinding.FragmentMusicVideoBinding
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import download.DialogCallback
import download.NavigationHelper
import javax.inject.Inject
import org.json.JSONObject
import profile.ProfileBridge
import social.profile.ProfileFragmentHost
import video.screen.VideoPageView
import video.screen.VideoScreenEvent

abstract class BaseVideoFragment : HiltBaseFragment(), VideoPageView {

    companion object {
        /**
         * Page used when a submit asks for a reset; submitVideoList also reads the item at this
         * index, so the list must not be empty then.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * The view model's items and currentIndex are the source of truth for the pager; the adapter
     * always gets a toList copy, so later changes in the view model don't alter a list already
     * submitted.
     */
    val viewModel: VideoViewModel2 by viewModels()
    lateinit var videoViewBinding: FragmentMusicVideoBinding

    /**
     * Created lazily on the first DataPrepared state; submitVideoList, resetList and most effects
     * use it, so an effect arriving before that state would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var videoListAdapter2: VideoPagerAdapter

    @Inject
    lateinit var profile: ProfileFragmentHost

    @Inject
    lateinit var downloader: NavigationHelper

    @Inject
    lateinit var rose: ProfileBridge

    /**
     * Receives the Stopped and AvatarClicked events; it stays null until attach is called, and
     * until then those events are dropped.
     */
    open var effectListener: ((VideoScreenEvent) -> Unit)? = null

    abstract fun getChannel2(): String

    abstract fun getPageTitle(): String

    abstract fun setupObservers()

    abstract fun createListAdapter(): VideoPagerAdapter

    /**
     * Depends on onCreateView having run, because the binding is lateinit.
     */
    final override fun getRootLayout(): ConstraintLayout =
        videoViewBinding.root

    /**
     * Hooks for subclasses: onPreInit runs just before the adapter is created, and onDataReady
     * runs after each DataPrepared submit.
     */
    open fun onPreInit() {}
    open fun onRestoreState(arguments: Bundle?) {}
    open fun onDataReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        // Reading the property forces the viewModels delegate to create the view model now, during
        // onCreate.
        viewModel.toString()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated view reuses the first binding, so the pager and its adapter survive.
        if (!::videoViewBinding.isInitialized) {
            videoViewBinding = FragmentMusicVideoBinding.inflate(inflater, container, false)
        }
        // The framework adds the returned view to the container, and a view that still has a
        // parent can't be added again, so it is detached first.
        container?.removeView(videoViewBinding.root)
        return videoViewBinding.root
    }

    final override fun onPause() {
        super.onPause()
        // Final so that no subclass can skip the view model's caching on pause.
        viewModel.cacheIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        activity.setLightStatusBar(true)
        // Guards the index lookup against an empty list.
        if (viewModel.items.isNotEmpty()) {
            val currentItem = viewModel.items[viewModel.currentIndex]
        }
    }

    final override fun restoreState(extra: Bundle, contentId: String) {
        // The insert is not applied here; the list change comes back later through the view model.
        viewModel.dispatchIntent(VideoEffect.InsertVideo(contentId, extra))
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(viewModel)

    final override fun handleEffect(newMVIEffect: MviEffect) {
        // Effects of any other type are ignored.
        if (newMVIEffect is VideoEvent) {
            handleEffect2(newMVIEffect)
        }
    }

    final override fun render(newMVIState: MviState) {
        if (newMVIState !is VideoViewState) return
        // Initial and Playing states are no-ops; only DataPrepared touches the views.
        when (newMVIState.videoState) {
            is VideoState.Initial -> {
            }

            is VideoState.Playing -> {
            }

            is VideoState.DataPrepared -> {
                val videoItem = newMVIState.videoState.extra
                // Removing a view that is no longer a child does nothing, so repeated DataPrepared
                // states are harmless here.
                videoViewBinding.root.removeView(videoViewBinding.musicVideoProgressBar)

                videoViewBinding.musicVideoRefreshLayout.setVisibilityState(true, false)

                // One-time setup, keyed on whether the adapter exists yet.
                if (!::videoListAdapter2.isInitialized) {
                    onPreInit()
                    videoListAdapter2 = createListAdapter()

                    videoViewBinding.musicVideoRefreshLayout.setOnRefreshListener {
                        viewModel.dispatchIntent(VideoEffect.PullDownRefresh())
                    }
                    // ViewPager2's first child is its internal RecyclerView; turning off item
                    // prefetch leaves offscreenPageLimit to decide which nearby pages get built.
                    val recyclerView = videoViewBinding.musicVideoViewPager.getChildAt(0) as RecyclerView
                    (recyclerView.layoutManager as LinearLayoutManager).apply {
                        isItemPrefetchEnabled = false
                    }

                    videoViewBinding.musicVideoViewPager.adapter = videoListAdapter2
                    // Without saved state, ViewPager2 won't restore an old page over the view
                    // model's position.
                    videoViewBinding.musicVideoViewPager.isSaveEnabled = false
                    videoViewBinding.musicVideoViewPager.offscreenPageLimit = 2
                    videoViewBinding.musicVideoViewPager.registerOnPageChangeCallback(
                        VideoPageChangeListener(
                            this,
                            videoItem
                        )
                    )
                }

                submitVideoList(false)
                onDataReady()
            }
        }
    }

    /**
     * With resetPage true, this jumps to page 0 without animation and reads items[0], which throws
     * if the list is empty.
     */
    fun submitVideoList(resetPage: Boolean) {
        videoListAdapter2.submitList(viewModel.items.toList()) {
        }
        if (resetPage) {
            videoViewBinding.musicVideoViewPager.setCurrentItem(INITIAL_INDEX, false)
            val currentItem = viewModel.items[INITIAL_INDEX]
        }
    }

    open fun resetList() {
        videoListAdapter2.submitList(viewModel.items.toList()) {

        }
    }

    open fun handleEffect2(newMVIEffect: VideoEvent) {
        if (newMVIEffect is VideoEvent.DataAppended) {
            submitVideoList(newMVIEffect.isReset)
        } else if (newMVIEffect is VideoEvent.Loading) {
            resetList()
        } else if (newMVIEffect is VideoEvent.Resumed) {
            // Advances one page. For example, with currentIndex 2 and 10 items it moves to 3; the
            // cap applies only when currentIndex + 1 exceeds items.size.
            val nextIndex = viewModel.currentIndex + 1
            val maxIndex = viewModel.items.size
            val realNextIndex = if (nextIndex > maxIndex) {
                maxIndex
            } else {
                nextIndex
            }
            videoViewBinding.musicVideoViewPager.setCurrentItem(realNextIndex, true)
        } else if (newMVIEffect is VideoEvent.Stopped) {
            effectListener?.invoke(VideoScreenEvent.EmptyEvent.INSTANCE)
        } else if (newMVIEffect is VideoEvent.OnPageSelected) {
            onPageChanged(newMVIEffect.position)

        } else if (newMVIEffect is VideoEvent.AvatarClicked) {
            val videoItemData = newMVIEffect.videoItemData
            this.effectListener.toString()
            effectListener?.invoke(VideoScreenEvent.AvatarClicked(videoItemData))
        } else if (newMVIEffect is VideoEvent.InsertedVideo) {
            val insertPosition = newMVIEffect.position
            val oldPosition = viewModel.currentIndex
            // The page move waits for the submit callback so the diff is committed first; the
            // comparison uses currentIndex as it is at that moment.
            videoListAdapter2.submitList(viewModel.items.toList()) {
                if (insertPosition == viewModel.currentIndex + 1) {
                    // If the view has been destroyed, view is null and the delayed scroll is
                    // skipped.
                    view?.postDelayed({
                        videoViewBinding.musicVideoViewPager.setCurrentItem(
                            insertPosition,
                            true
                        )
                    }, 500)
                }
            }
        } else if (newMVIEffect is VideoEvent.Refreshed) {
            // Closes the indicator opened by a pull gesture or by autoRefresh in refreshThen.
            videoViewBinding.musicVideoRefreshLayout.finishRefresh()
        } else if (newMVIEffect is VideoEvent.InsertedVideoReady) {
            val oldPosition = viewModel.currentIndex
            // Only updates the list and leaves the current page alone.
            videoListAdapter2.submitList(viewModel.items.toList(), null)
        } else if (newMVIEffect is VideoEvent.ScrollToIndex) {
            val insertPosition = newMVIEffect.position
            val oldPosition = viewModel.currentIndex
            videoViewBinding.musicVideoViewPager.setCurrentItem(insertPosition, false)
        } else if (newMVIEffect is VideoEvent.Downloading) {
            val videoId = newMVIEffect.downloadId
            val shareData = newMVIEffect.tickShareInfo
            // Runs only while attached; the share info is serialized with ShareInfo's Gson, and
            // the activity is told only if it implements DialogCallback.
            if (context != null) {
                val shareJson = ShareInfo.gson.value.toJson(shareData)
                downloader.notifyDownload(videoId, shareJson)
                (activity as? DialogCallback)?.onResult(downloader)
            }
        } else if (newMVIEffect is VideoEvent.DownloadError) {
            val throwable = newMVIEffect.throwable
            val context = context
            if (context != null) {
                // A throwable without a message shows no toast.
                throwable.message?.let {
                    context.showToastWithDefaults(it)
                }
            }
        } else if (newMVIEffect is VideoEvent.TryToRewardRose) {
            val videoItemData = newMVIEffect.videoItemData
            val byClickIcon = newMVIEffect.byClickIcon
            val defaultString = newMVIEffect.tipsWhenRewarded
            // Hands the item to rose.followUser together with the page title, channel, a refresh
            // action for this fragment and a result handler built from the tip string.
            rose.followUser(
                this,
                getPageTitle(),
                getChannel2(),
                videoItemData,
                byClickIcon,
                RefreshCurrentFragmentAction(this),
                RequestResultHandler(defaultString, this) as (Result<Boolean>) -> Unit
            )
        } else if (newMVIEffect is VideoEvent.Retry) {
            (parentFragment as? VideoHost)?.dataSource?.show()
            // Besides the parent's data source, the home tab helper is shown only when this
            // fragment is a VideoFragment.
            this.let {
                if (it is VideoFragment) {
                    it.homeTabHelper?.show()
                }
            }

        }
    }

    open fun onPageChanged(
        newIndex: Int
    ) {
        val oldIndex = videoListAdapter2.selectedPosition
        // The first selection (-1) is only recorded, with no direction and no analytics.
        if (oldIndex == -1) {
            videoListAdapter2.selectedPosition = newIndex
            return
        }

        var elementName = ""
        // Equal indices count as slideDown. The neighbour fragment is found by
        // FragmentStateAdapter's "f" + itemId tag: from page 3 to 4, page 3 (newIndex - 1) is
        // updated; from 4 to 3, page 4.
        if (newIndex > oldIndex) {
            elementName = "slideUP"
            val currentVideoFragment =
                videoListAdapter2.fragment.childFragmentManager.findFragmentByTag("f" + videoListAdapter2.getItemId(
                    newIndex - 1
                ))
            if (currentVideoFragment is HomeVideoFragment) {
                currentVideoFragment.dispatchComponentsUpdate()
            }
        } else {
            elementName = "slideDown"
            val currentVideoFragment =
                videoListAdapter2.fragment.childFragmentManager.findFragmentByTag("f" + videoListAdapter2.getItemId(
                    newIndex + 1
                ))
            if (currentVideoFragment is HomeVideoFragment) {
                currentVideoFragment.dispatchComponentsUpdate()
            }
        }
        videoListAdapter2.selectedPosition = newIndex
        // getOrNull skips tracking when the new index is past the end of the list.
        val data = videoListAdapter2.videoViewModel.items.getOrNull(newIndex)
        if (data != null) {
            val json = JSONObject()
            json.putOpt("page_title", videoListAdapter2.feedChannel)
            json.putOpt("channel", videoListAdapter2.recommendChannel)
            json.putOpt("element_name", elementName)
            json.putOpt("music_user_id", data.publisherUidOrEmpty)
            json.putOpt("music_id", data.abTagOrEmpty)
            json.putOpt("music_code", data.codeOrEmpty)
            json.putOpt("pvid", data.pvIdOrEmpty)
            AnalyticsTracker.queue.track("element_click", json)
        }
    }

    /**
     * Always reports false, whether or not a listener is set.
     */
    override fun isAttached(): Boolean =
        false

    /**
     * Does nothing unless the parent is itself a VideoPageView.
     */
    final override fun dismiss() {
        (parentFragment as? VideoPageView)?.dismiss()
    }

    /**
     * Starts the refresh animation in code; the layout is closed again when the Refreshed effect
     * arrives.
     */
    open fun refreshThen(function: () -> Unit) {
        videoViewBinding.musicVideoRefreshLayout.autoRefresh()
        viewModel.dispatchIntent(VideoEffect.PullDownRefresh(function))
    }

    override fun attach(disposed: (VideoScreenEvent) -> Unit) {
        // Replaces any earlier listener.
        effectListener = disposed
    }
}
