/*
 * Shows a topic's video feed in a list under a collapsible header, toolbar and floating post
 * button. The layout is inflated and bound once in onCreateView, which then calls onBindingInit;
 * later view creations reuse the same root. onBindingInit wires the clicks and scroll fading, and
 * merges lifecycle creation and adapter load-more signals into intents for the view model shared
 * with the parent fragment. When showContent receives a Refreshed state, the view model's header
 * copy and video list are pushed into the views. Opening a video stops list playback and shows a
 * child fragment, which collapses the app bar on dismiss.
 */
package app.video.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.flow.lifecycleCreates
import app.argument.ArgumentDelegate
import app.galdevel.TimelineState.Refreshed
import app.galdevel.VideoEvent.InitialEvent
import app.galdevel.VideoEvent.RefreshEvent
import app.ui.factory.VideoCommentAdapter
import app.ui.view.ThrottledClickListener
import app.ui.view.setRoundedOutline
import app.ui.view.setVisibilityState
import app.ui2.setLightStatusBar
import app.util.dimen.ScreenMetrics.dpToPx
import app.video.binding.TopicBinding
import app.video.list.playCenterItem
import app.video.list.setPageTitle
import app.video.list.stopAll
import com.albevo.music.modules.video.impl.`R$id`
import com.albevo.music.modules.video.impl.`R$layout`
import com.albevo.music.modules.video.impl.ui.topic.HiltTopicFragment
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel
import com.albevo.music.modules.video.impl.ui.widget.topic.TopicHeaderView
import com.albevo.music.modules.video.impl.ui.widget.topic.TopicToolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import video.desc.ui.DescBottomSheet
import app.profile.flow.loadMores

class TopicVideoFluentFragment : HiltTopicFragment() {
    companion object

    /**
     * Kept across view recreations, because onCreateView inflates only while this is
     * uninitialized.
     */
    private lateinit var topicViewBinding: TopicBinding

    /** The binding once the view was inflated, else null (TopicAppBarListener reads it). */
    val binding: TopicBinding? get() = if (::topicViewBinding.isInitialized) topicViewBinding else null

    var topicId: String by ArgumentDelegate()

    // The view model is shared with the parent fragment.
    override val viewModel: TopicVideoViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has built the
     * binding.
     */
    override fun getRecyclerView(): RecyclerView {
        return topicViewBinding.recyclerView
    }

    override fun onBindingInit() {
        setLightStatusBar(requireActivity(), true)
        topicViewBinding.recyclerView.setPageTitle("topic")
        // Each shared-element pair the adapter reports opens the full video through
        // onSharedElement.
        adapter = VideoCommentAdapter(topicViewBinding.recyclerView, viewModel) {
            onSharedElement(it)
        }
        topicViewBinding.appBar.addOnOffsetChangedListener(TopicAppBarListener(this))
        topicViewBinding.toolbar.backButton.value.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(v: View) {
                requireActivity().onBackPressed()
            }
        })
        topicViewBinding.header.joinView.value.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(v: View) {
                viewModel.topicHeaderCopy.openVideoPick(requireContext())
            }
        })
        // The arrow opens the description sheet, but only when the header copy has a description
        // detail; otherwise the click returns silently.
        topicViewBinding.header.arrowView.value.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(v: View) {
                val descDetail = viewModel.topicHeaderCopy.descDetail ?: return
                val fragment = DescBottomSheet().apply {
                    data = descDetail
                }
                fragment.show(childFragmentManager, "TopicTipsFragment")
            }
        })
        topicViewBinding.floatingPost.setRoundedOutline(dpToPx(20F).toFloat())
        topicViewBinding.floatingPost.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(v: View) {
                viewModel.topicHeaderCopy.openVideoPick(requireContext())
            }
        })
        // The floating post button hides while the user drags and comes back once scrolling
        // settles.
        topicViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        topicViewBinding.floatingPost.setVisibilityState(true, false)
                        topicViewBinding.floatingPost.animate().setDuration(100L).alpha(1F)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Fades out over 100 ms, then collapseAppBar runs, so the header folds
                        // once the fade ends.
                        topicViewBinding.floatingPost.animate().setDuration(100L).alpha(0F).withEndAction(::collapseAppBar)
                    }

                    else -> {}
                }
            }
        })
        // The first creation sends InitialEvent with topicId, and each load-more from the adapter
        // sends RefreshEvent. Both go through the same dispatchIntent. Collection lives in
        // lifecycleScope, and onBindingInit runs once per binding, so this is set up once.
        merge(
            lifecycleCreates().map { InitialEvent(topicId) },
            adapter.loadMores().map { RefreshEvent.INSTANCE },
        ).onEach { viewModel.dispatchIntent(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Left empty, so no loading indicator is shown.
     */
    override fun showLoading() {}

    override fun showContent(state: Refreshed) {
        // Hands the same header copy to both the header view and the toolbar before the list is
        // touched.
        topicViewBinding.header.headerBinding.setValue(topicViewBinding.header, TopicHeaderView.dataDelegates[0], viewModel.topicHeaderCopy)
        topicViewBinding.toolbar.dataDelegate.setValue(topicViewBinding.toolbar, TopicToolbar.`$$delegatedProperties`[0], viewModel.topicHeaderCopy)
        // While hasVisibleChildFragment reports true, the list and autoplay are left as they are.
        if (hasVisibleChildFragment().not()) {
            // The second argument is true when the view model reports no more pages.
            adapter.submitItems(viewModel.videoListData.videoList, viewModel.hasMore.not())
            // A negative current index means nothing is playing yet. Posting waits until the
            // submitted items are laid out before the center item starts.
            if (viewModel.currentIndex() < 0) topicViewBinding.recyclerView.post { topicViewBinding.recyclerView.playCenterItem() }
        }
    }

    override fun onSharedElement(pair: Pair<String, View>) {
        topicViewBinding.recyclerView.stopAll()
        // The player is shown through the parent fragment's child manager. With no parent, nothing
        // opens, although list playback has already stopped.
        parentFragment?.let { fragment ->
            TopicVideoChildFragment().apply {
                enterAction = pair.first
                onDismissCallback = ::collapseAppBar
                show(fragment.childFragmentManager, "TopicVideoFullFragment")
            }
        }
    }

    fun collapseAppBar() {
        // The header stays expanded while the current index is 0; at index 1 or more it collapses,
        // for example at index 3.
        if (viewModel.currentIndex() >= 1) topicViewBinding.appBar.setExpanded(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (::topicViewBinding.isInitialized.not()) {
            topicViewBinding = inflater.inflate(`R$layout`.music_video_topic_fluent_fragment, container, false).run {
                // Every child is required; a missing one fails with the name of its id.
                fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
                TopicBinding(
                    this as FrameLayout,
                    requireChild(`R$id`.appBarLayout),
                    requireChild(`R$id`.floatingPost),
                    requireChild(`R$id`.headerView),
                    requireChild(`R$id`.recyclerView),
                    requireChild(`R$id`.toolbar),
                )
            }
            // Must follow the assignment, since onBindingInit reads topicViewBinding.
            onBindingInit()
        }
        // The reused root may still sit in this container. Android throws IllegalStateException
        // when a view that already has a parent is added again.
        container?.removeView(topicViewBinding.root)
        return topicViewBinding.root
    }
}
