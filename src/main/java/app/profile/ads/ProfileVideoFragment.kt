/*
 * Shows a three-column grid of a user's works or liked videos and drives it through an MVI view
 * model. onCreate reads the fragment arguments into notNull-delegated fields, so it must run
 * before onCreateView or render reads them. onCreateView builds the view once, merges lifecycle,
 * paging, refresh, item-click and navigator-channel flows into intents for the model, and picks
 * the empty-state view. render and handleEffect apply the model's states and effects. The visible
 * item range is sent to the model on every resume and whenever the model's refresh callback fires.
 */
package app.profile.ads

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.properties.Delegates.notNull as ContextSource
import app.di.AppHelper
import app.flow.lifecycleCreates
import app.guidelines.TaskTipBar
import app.profile.createvideo.CreateVideoView
import app.profile.databinding.ListBinding
import app.profile.flow.loadMores
import video.screen.VideoFeedController
import app.profile.userprofile.LogoutView
import app.profile2.ProfileUtilsKt.openProfileItem
import app.ui.SdkHelper
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setVisibilityState
import app.util.dimen.ScreenMetrics
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.profile.`R$string`
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import social.profile.ProfileComponent
import ui.grid.GridSpacingDecoration

class ProfileVideoFragment : HiltFragmentBase(), ProfileComponent {

    /**
     * 0 selects the works tab and any other value the likes tab; reading it before onCreate
     * assigns it throws IllegalStateException.
     */
    internal var profileVideoType: Int by ContextSource()
    /**
     * Set only while refreshFlow is being collected and cleared when that collection ends, so it
     * is null before the merged flow starts.
     */
    private var refreshCallback: (() -> Unit)? = null

    internal var uid: String by ContextSource()

    internal var isOther: Boolean by ContextSource()

    /** The video feed the clicked works open in. */
    lateinit var video: VideoFeedController

    val models by viewModels<ProfileVideoViewModel>()

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(models)

    override fun getStateHolder(): (() -> Unit)? = refreshCallback

    /**
     * Plain centered grey text: "no works" for type 0, "no likes" otherwise.
     */
    private fun createEmptyView(layout: FrameLayout, fragment: ProfileVideoFragment): TextView =
        TextView(layout.context).also {
            it.setTextRes(
                if (fragment.profileVideoType == 0) `R$string`.music_profile_no_works
                else `R$string`.music_profile_no_likes
            )
            it.setTextColorRes(color.music_guidelines_FFA6A6A6)
            it.gravity = Gravity.CENTER
        }

    override fun handleEffect(newMVIEffect: MviEffect) {
        newMVIEffect.toString()
        when (newMVIEffect) {
            is ProfileErrorState -> openProfileItem(newMVIEffect.error, context)
        }
    }

    override fun render(newMVIState: MviState) {
        newMVIState.toString()
        when (newMVIState) {
            is ProfileVideoState -> {
                val wrapperState = newMVIState.videoListModelWrapper
                // The second argument is true only when a wrapper exists and reports no more
                // pages; a null wrapper submits a null list.
                adapter.submitItems(
                    wrapperState?.itemList,
                    wrapperState != null && !wrapperState.hasMore
                )
                // The empty view is shown only with zero adapter items and no fetch in progress,
                // e.g. itemCount 0 and fetching false.
                viewBinding.emptyView.setVisibilityState(
                    !(adapter.itemCount != 0 || newMVIState.fetching),
                    false
                )
            }
        }
    }

    /**
     * Reports the visible range with the last index capped at itemCount - 2, e.g. 10 items with
     * position 9 visible sends 8; with an empty list the cap is -2.
     */
    fun updateVisibleRange() {
        with(viewBinding) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val maxIndex = adapter.itemCount - 2
            models.dispatchIntent(
                ProfileVideoEvent.RefreshAd(
                    first,
                    last.coerceAtMost(maxIndex)
                )
            )
        }
    }

    /**
     * Buffered channel the adapter receives; onCreateView reads it back as the item-click flow.
     */
    private val refreshChannel = Channel<Any>(Channel.BUFFERED)
    private val adapter = ProfileVideoAdapter(refreshChannel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give type 0, not other and an empty uid, which is then replaced by the
        // logged-in user's uid when one exists.
        profileVideoType = arguments?.getInt("profile_video_type") ?: 0
        adapter.feedType = profileVideoType
        isOther = arguments?.getBoolean("profile_is_other") ?: false
        uid = arguments?.getString("uid") ?: ""
        if (uid.isEmpty()) {
            AppHelper.userInfo?.uid?.let { uid = it }
        }
        // Posting to the RecyclerView delays the range query until queued layout work has run, so
        // the positions match the new items.
        models.refreshCallback = {
            viewBinding.recyclerView.post {
                updateVisibleRange()
            }
        }
    }

    /**
     * Rendezvous channel handed out by getNavigator; its values reach the model through
     * VisibleFilterFlow.
     */
    private val eventChannel = Channel<Any>(Channel.RENDEZVOUS)
    /**
     * Each Unit sent here becomes an intent through MapToDetailFlow; awaitClose clears the
     * callback when lifecycleScope cancels the collection.
     */
    private val refreshFlow = callbackFlow {
        refreshCallback = {
            trySend(Unit)
        }
        awaitClose {
            refreshCallback = null
        }
    }

    override fun getNavigator(): Channel<Any> = eventChannel

    private lateinit var viewBinding: ListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view hierarchy is built once and reused on later calls.
        if (!::viewBinding.isInitialized) {
            viewBinding = ListBinding.inflate(inflater, container, false)

            // Because this sits inside the isInitialized guard, the flows are launched once per
            // fragment instance and not again when the view is recreated.
            merge(
                MapToVideoFlow(lifecycleCreates(), this),
                MapToChannelFlow(adapter.loadMores()),
                MapToDetailFlow(refreshFlow),
                MapToClickEventFlow(refreshChannel.receiveAsFlow() as kotlinx.coroutines.flow.Flow<app.content.model.VideoItemData>, this),
                MapToStateFlow(VisibleFilterFlow(eventChannel.receiveAsFlow() as kotlinx.coroutines.flow.Flow<app.content.model.VideoListData>, this)),
            ).onEach { models.dispatchIntent(it) }.launchIn(lifecycleScope)

            viewBinding.tipView.let {
                it.removeAllViews()
                // The task tip bar is added only on the user's own works tab and only when the SDK
                // debug flag is set.
                if (!isOther
                    && profileVideoType == 0
                    && SdkHelper.sDebugEnabled
                ) {
                    it.addView(
                        TaskTipBar(it.context, null).apply {
                            setOnClickListener(ContentProgramClickListener(this))
                        },
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenMetrics.dpToPx(40.0f)
                        )
                    )
                }
            }

            viewBinding.recyclerView.let {
                it.addItemDecoration(
                    GridSpacingDecoration(3, ScreenMetrics.dpToPx(1.5f), ScreenMetrics.dpToPx(1.5f))
                )
                it.adapter = adapter
                it.addOnScrollListener(PagingScrollListener(this))
            }

            viewBinding.emptyView.let {
                // Works tab: another user's profile shows text, login state 1 shows
                // CreateVideoView, and any other state shows LogoutView. The likes tab always
                // shows text.
                val emptyLayout =
                    if (profileVideoType == 0) {
                        if (isOther) {
                            createEmptyView(it, this)
                        } else if (AppHelper.getLoginState() == 1) {
                            CreateVideoView(it.context, null)
                        } else {
                            LogoutView(it.context, null).apply {
                                onLogout = OnRefreshCallback(this@ProfileVideoFragment) as () -> Unit
                            }
                        }
                    } else createEmptyView(it, this)

                it.removeAllViews()
                // -1 is MATCH_PARENT for the width; the height is fixed at 230dp.
                it.addView(emptyLayout, FrameLayout.LayoutParams(-1, ScreenMetrics.dpToPx(230.0f)))
            }
        }

        // A reused root can still be a child of the container; adding a view that already has a
        // parent throws, so it is detached first.
        container?.removeView(viewBinding.root)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // A weak reference lets the model reach the fragment without keeping it alive, and it is
        // renewed on each resume.
        models.fragmentRef = WeakReference(this)
        // The retry intent is dispatched before the visible range is reported.
        models.dispatchIntent(ProfileVideoEvent.RetryEvent.INSTANCE)
        updateVisibleRange()
    }
}
