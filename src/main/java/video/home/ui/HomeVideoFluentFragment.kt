/*
 * Hosts the home video feed page, sharing its view model with the parent fragment and wiring the
 * injected overlay, reward view and home tab to player and lifecycle events. When the playback
 * selection changes, the overlay title follows the current item, and the reward view shows only
 * for a selected item played fewer than two times. A shared-element transition stops all players
 * and opens a full-screen video dialog through the parent. On pause, a feed sorted by latest is
 * cached in the background, and each resume binds the tab click to a pull refresh again.
 */
package video.home.ui

import android.os.Bundle
import android.view.View
import sylefen.HostCallbacks
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.home.HiltBaseFragment
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel
import app.content.model.SortOrder
import dagger.hilt.android.AndroidEntryPoint
import home.tab.TabView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.startup.StartupTimer
import app.galdevel.VideoEvent
import app.video.list.stopAll
import app.videooverlay.VideoOverlay
import app.video.fullscreen.VideoFullFragment

@AndroidEntryPoint
class HomeVideoFluentFragment : HiltBaseFragment() {
    /**
     * Scoped to the parent fragment, so this page and the parent see the same feed state; a parent
     * must exist before viewModel is first read.
     */
    override val viewModel: HomeVideoViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onSharedElement(pair: Pair<String, View>) {
        treasure.setTitle(viewModel.currentItem().getCode(), false)
        reward.hide()
        recyclerView.stopAll()
        parentFragment?.let { p ->
            p.lifecycleScope.launchWhenResumed {
                HomeVideoFragment2().also {
                    it.enterAction = pair.first
                    // Dismissing the full-screen page runs this page's performOnResume.
                    it.onDismissCallback = ::performOnResume
                }.showNow(p.childFragmentManager, "HomeVideoFullFragment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTimer.AccessStateProbe.INSTANCE.log()
        super.onCreate(savedInstanceState)
    }

    /**
     * Hilt sets the injected fields when the fragment attaches; reading one before that throws for
     * an uninitialized lateinit.
     */
    @Inject
    lateinit var treasure: VideoOverlay
    @Inject
    lateinit var reward: HostCallbacks

    override fun onPause() {
        super.onPause()
        if (viewModel.pageStrategy is SortOrder.Latest) {
            // Runs in the view model's scope on the IO dispatcher, so the cache write can finish
            // after this fragment is paused or destroyed.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.cacheIfNeeded()
            }
        }
    }

    @Inject
    lateinit var homeTab: TabView

    override fun onResume() {
        super.onResume()
        // Registered on each resume so that a tab click refreshes this page; clearing the tab is
        // passed along with the refresh event.
        homeTab.setOnTabClick {
            viewModel.dispatchIntent(VideoEvent.PullRefreshEvent(homeTab::clear))
        }
        homeTab.setSelected(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.playerHost.attach { playInfo, selected ->
            treasure.setTitle(playInfo, selected)
            // A missing play count counts as 0; e.g. counts 0 or 1 show the reward, while 2 hides
            // it.
            if (selected && (viewModel.playCounts[playInfo] ?: 0) < 2) {
                reward.show()
            } else {
                reward.hide()
            }
        }
        StartupTimer.ZoneStateProbe.INSTANCE.log()
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0

        /** The home feed content page for the given title and channel (both required by the base). */
        fun newInstance(pageTitle: String?, channel: String?) = HomeVideoFluentFragment().apply {
            // The !! makes a null title or channel throw NullPointerException when the page is
            // created rather than later.
            this.pageTitle = pageTitle!!
            this.channel = channel!!
        }
    }
}
