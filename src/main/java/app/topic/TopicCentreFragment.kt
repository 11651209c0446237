/*
 * Shows the topic centre screen. onCreateView inflates the layout once, builds a TopicPageBinding
 * from its views and keeps it, and onViewCreated then sends a refresh intent to MeldeTroViewModel.
 * The view model replies with TaskPageResult effects, and handleEffect passes each successful
 * TopicPageModel to renderTopicCentre, which fills the rule tip, the topic list, the hot topic
 * pager and the featured videos. Errors show a toast. Click handling goes to helper objects that
 * receive this fragment, and TopicItemCallback reaches the injected video controller through it.
 */
package app.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.di.AppHelper
import app.params.CommonUtils
import app.profile.detail.ToolbarOffsetListener
import app.topic.rank2.TopicPagerAdapter
import shape.ShapeDrawableBuilder
import app.ui.view.setVisibilityState
import app.ui2.showFragmentToast
import app.util.dimen.ScreenMetrics
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.albevo.music.modules.topic.`R$id`
import com.albevo.music.modules.topic.`R$layout`
import com.albevo.music.modules.topic.`R$string`
import com.albevo.music.modules.topic.widget.HotTopicListView
import com.albevo.music.modules.topic.widget.TopicListView
import com.albevo.music.modules.topic.widget.TopicVideoView
import com.albevo.music.modules.topic.widget.toolbar.TopicToolBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import javax.inject.Inject
import topic.TopicPageModel
import topic.binding.TopicPageBinding
import video.screen.VideoFeedController

class TopicCentreFragment : HiltTopicFragment() {

    /**
     * Assigned only once, in onCreateView, and kept when the view is recreated. handleEffect and
     * renderTopicCentre rely on onCreateView having run first.
     */
    internal lateinit var viewBinding: TopicPageBinding

    @Inject
    lateinit var video: VideoFeedController
    private val viewModel: MeldeTroViewModel by viewModels()

    companion object {
        const val initialPage = 0
    }

    override fun getModels(): List<MviViewModel<*, *, *>> = listOf(viewModel)

    override fun handleEffect(newMVIEffect: MviEffect) {
        // Only TaskPageResult effects are acted on; any other effect, and any other TaskPageResult
        // subtype, is ignored.
        when (newMVIEffect) {
            is TaskPageResult -> when (newMVIEffect) {
                is TaskPageResult.RequestNewDataSuccess -> renderTopicCentre(newMVIEffect.taskPageModel)

                is TaskPageResult.RequestNewDataError -> {
                    showFragmentToast(newMVIEffect.error, false)
                }
                is TaskPageResult.RefreshedSuccess -> {
                    renderTopicCentre(newMVIEffect.taskPageModel)
                    // Only the refreshed outcomes stop the pull-to-refresh spinner; the
                    // request-new-data outcomes leave it unchanged.
                    viewBinding.refreshLayout.finishRefresh()
                }
                is TaskPageResult.RefreshedError -> {
                    showFragmentToast(newMVIEffect.error, false)
                    viewBinding.refreshLayout.finishRefresh()
                }

                else -> {}
            }
            else -> {}
        }
    }

    /**
     * Fills every section from one page model and makes it visible. It runs again on each
     * successful result, so its listeners, adapters and tab mediator are replaced each time.
     */
    private fun renderTopicCentre(pageModel: TopicPageModel) {
        // 顶部tip
        if (CommonUtils.enabled) {
            viewBinding.ruleLayout.background = ShapeDrawableBuilder().apply {
                solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_80000000)
                setCornerRadii(50f, 0f, 50f, 0f)
            }.build()
            viewBinding.ruleLayout.setOnClickListener {
                // Opens the description detail of the model from this render, since each render
                // sets a new listener.
                video.show(childFragmentManager, pageModel.descDetail)
            }
            // The cast requires ruleLayout to sit inside a ConstraintLayout. The margin is written
            // into the existing params object.
            val layoutParams = viewBinding.ruleLayout.layoutParams as ConstraintLayout.LayoutParams
            val tipOffset = ScreenMetrics.dpToPx(64f)
            // Places the tip 64dp below the status bar. For example, a 72px status bar at density
            // 3 gives 72 + 192 = 264px.
            layoutParams.topMargin = ScreenMetrics.systemStatusBarHeight + tipOffset
            viewBinding.ruleLayout.setVisibilityState(true, false)
        }
        // 正常内容
        viewBinding.apply {
            val topicList = pageModel.topicList
            (topicListView.headerView.value as TextView).text = topicList.title
            (topicListView.subtitleView.value as TextView).text = topicList.desc
            topicListView.adapter.submitList(topicList.content)
            topicListView.setVisibilityState(true, false)

            val topRanks = pageModel.topRanks
            hotTopicListView.titleView.text = topRanks.title
            hotTopicListView.pager.adapter =
                TopicPagerAdapter(this@TopicCentreFragment, topRanks.content, hotTopicListView.adapter)
            // The tab count follows the pager adapter, and each tab takes the name of the rank at
            // the same index. attach needs the pager adapter set first, which is why it comes
            // after the assignment above.
            TabLayoutMediator(hotTopicListView.tabs, hotTopicListView.pager) { tab, position ->
                tab.text = topRanks.content[position].name
            }.attach()
            hotTopicListView.setVisibilityState(true, false)

            val featuredVideos = pageModel.featuredVideos
            featuredVideosView.videoSource = featuredVideos
            (featuredVideosView.titleView.value as TextView).text = featuredVideos.title
            featuredVideosView.adapter.submitList(featuredVideos.content)
            featuredVideosView.setVisibilityState(true, false)
        }
    }

    /**
     * Left empty because all screen updates arrive as effects, not state.
     */
    override fun render(newMVIState: MviState) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view tree is inflated only on the first call. Later calls, such as after returning
        // from the back stack, reuse the same views, listeners and rendered data.
        if (!this::viewBinding.isInitialized){
            val view = inflater.inflate(`R$layout`.music_topic_fragment_centre, container, false)

            // every child view of the layout must be present
            fun <T : View> findRequiredView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val appBarLayout = findRequiredView<AppBarLayout>(`R$id`.appBarLayout)
            val featuredVideosView = findRequiredView<TopicVideoView>(`R$id`.featuredVideosView)
            val hotTopicListView = findRequiredView<HotTopicListView>(`R$id`.hotTopicListView)
            val refreshLayout = findRequiredView<SmartRefreshLayout>(`R$id`.refreshLayout)
            val ruleLayout = findRequiredView<ConstraintLayout>(`R$id`.ruleLayout)
            // The rule text and tip are looked up only to check that they exist; the binding does
            // not store them.
            findRequiredView<TextView>(`R$id`.ruleText)
            findRequiredView<ImageView>(`R$id`.ruleTip)
            val toolbar = findRequiredView<TopicToolBar>(`R$id`.toolbar)
            val topDetail = findRequiredView<TextView>(`R$id`.topDetail)
            val topicListView = findRequiredView<TopicListView>(`R$id`.topicListView)
            viewBinding = TopicPageBinding(
                view as ConstraintLayout, appBarLayout, featuredVideosView, hotTopicListView,
                refreshLayout, ruleLayout, toolbar, topDetail, topicListView
            )
            viewBinding.apply {
                refreshLayout.setOnRefreshListener {
                    viewModel.handleIntent(MeldeTroIntent.Refresh.INSTANCE)
                }
                val layoutParams = topDetail.layoutParams as ConstraintLayout.LayoutParams
                // 44dp plus 12dp is 56dp, which is 168px at density 3. This is added to the status
                // bar height so the detail text sits below the toolbar.
                val titleOffset = ScreenMetrics.dpToPx(44f) + ScreenMetrics.dpToPx(12f)
                layoutParams.topMargin = ScreenMetrics.systemStatusBarHeight + titleOffset
                appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(this@TopicCentreFragment, 2))
                topicListView.listener = TopicCentreCallbacks(this@TopicCentreFragment)
                // Must be set before renderTopicCentre runs, because the pager adapter built there
                // receives this object.
                hotTopicListView.adapter = TopicItemCallback(this@TopicCentreFragment)
                featuredVideosView.listener = TopicItemClickListener(this@TopicCentreFragment)
                val backAction = FinishActivityAction(this@TopicCentreFragment)
                toolbar.titleLayout.backView.setOnClickListener { backAction.invoke() }
                // State 2 shows the fixed centre title. State 1 shows the user's nickname and a
                // circle-cropped avatar. Any other value leaves the toolbar title as the layout
                // sets it.
                when (AppHelper.getLoginState()) {
                    2 -> {
                        val title = getString(`R$string`.music_topic_centre_title)
                        toolbar.titleLayout.setTitle(title)
                    }

                    1 -> {
                        val account = AppHelper.userInfo
                        // If the user info is missing, both the title and the image data fall back
                        // to empty strings.
                        val nickname = account?.nickname ?: ""
                        val avatar = account?.avatar ?: ""
                        toolbar.titleLayout.setTitle(nickname)
                        val titleLayout = toolbar.titleLayout
                        titleLayout.avatarView.visibility = View.VISIBLE
                        titleLayout.requestLayout()
                        val avatarView = titleLayout.avatarView
                        val imageLoader = Coil.imageLoader(avatarView.context)
                        val request = ImageRequest.Builder(avatarView.context)
                        request.data(avatar)
                        request.target(avatarView)
                        request.transformations(CircleCropTransformation())
                        imageLoader.enqueue(request.build())
                    }
                }
            }
        }
        // Because the root is reused, it may still be a child of this container from an earlier
        // attach. Removing it first avoids returning a view that already has a parent.
        container?.removeView(viewBinding.root)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests page data each time a view is created, including when the cached tree is
        // reused, so the screen reloads on every return.
        viewModel.handleIntent(MeldeTroIntent.Refresh.INSTANCE)
    }

}
