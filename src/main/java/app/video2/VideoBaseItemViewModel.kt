/*
 * Holds one video item's data and UI state. pageTitle and itemData must be set before any click
 * handler or report runs, because the derived properties and reportElementClick read them.
 * Observable state lives in five lateinit MutableStateFlows, and one-shot UI events pass through a
 * channel exposed as effectFlow. Click handlers report an element_click event and then pass an
 * event factory to setEffect, which sends the event from viewModelScope so the caller never
 * suspends.
 */
package app.video2

import app.content.model.copy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.VideoItemData
import app.di.AppHelper
import app.tracking2.AnalyticsTracker
import app.ui2.BaseComponentFragment
import app.video.comment.VideoCommentFragment
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

open class VideoBaseItemViewModel : ViewModel() {
    lateinit var pageTitle: String
    lateinit var itemData: VideoItemData

    val musicCode
        get() = itemData.getCodeOrEmpty()

    val musicName
        get() = itemData.getPublisherNameOrEmpty()

    val musicUserId
        get() = itemData.getPublisherUidOrEmpty()

    /**
     * Reading any of these before it is assigned, including from payloadChanged, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uidStatus: MutableStateFlow<String>
    lateinit var likeStatus: MutableStateFlow<Boolean>
    lateinit var likeCount: MutableStateFlow<String>
    lateinit var commentCount: MutableStateFlow<String>
    lateinit var isFollowed: MutableStateFlow<VideoItemLoadState>

    // The same flows under the names the item's views and components read.
    val _uidStatus: MutableStateFlow<String> get() = uidStatus
    val _likeStatus: MutableStateFlow<Boolean> get() = likeStatus
    val _likeCount: MutableStateFlow<String> get() = likeCount
    val _commentCount: MutableStateFlow<String> get() = commentCount
    val _isFollowed: MutableStateFlow<VideoItemLoadState> get() = isFollowed


    /**
     * With the default rendezvous capacity, each send waits until a collector of effectFlow takes
     * the event, and receiveAsFlow gives each event to only one collector.
     */
    private val effectChannel = Channel<VideoItemEvent>()
    val effectFlow = effectChannel.receiveAsFlow()

    fun onDoubleLike() {
        // If the item is already liked, the handler sends no report and no DoubleTapped event, so
        // repeated double taps do nothing.
        if (likeStatus.value == true) {
            return
        }
        reportElementClick(this, "doubleLike")
        setEffect { VideoItemEvent.DoubleTapped.instance }
    }

    fun onDownloadClick(isPlaying: Boolean) {
        if (ensureLoggedIn()) {
            return
        }
        // remarks is sharePage only while the video is playing; otherwise it is empty, and
        // reportElementClick then leaves it out.
        reportElementClick(this, "download", if (isPlaying) "sharePage" else "")
        setEffect {
            VideoItemEvent.DownloadClicked.instance
        }
    }

    fun onFollowClick(fragment: BaseComponentFragment) {
        reportElementClick(
            this, "follow", AppHelper.getLoginState().toString()
        )
        // Any login state other than 1 starts the login request with an AvatarFollowHandler. The
        // cast requires this instance to be a VideoItemViewModel2.
        if (AppHelper.getLoginState() != 1) {
            AppHelper.requestLoginResult(fragment, AvatarFollowHandler(this as VideoItemViewModel2))
        } else {
            setEffect(FollowClickedFactory.INSTANCE)
        }

    }

    /**
     * Returns true after sending MusicClicked when the item carries ad info, and each caller in
     * this file then stops; otherwise it returns false.
     */
    fun ensureLoggedIn(): Boolean {
        //广告
        if (itemData.getAdInfo() != null) {
            setEffect { VideoItemEvent.MusicClicked.instance }
            return true
        }

        return false
    }

    fun onItemUpdate() {
        if (ensureLoggedIn()) {
            return
        }
        setEffect { VideoItemEvent.AvatarClicked(itemData.copy()) }
    }

    fun setEffect(effect: () -> VideoItemEvent) {
        // The factory runs on the caller's thread before the coroutine starts, so the event
        // reflects state at call time.
        val effectValue = effect()
        viewModelScope.launch {
            effectChannel.send(effectValue)
        }
    }

    /** Reports a click of this item's elementValue element; the second value goes into remarks. */
    fun reportElementClick(elementValue: String, useraccountvalue: String = "") =
        reportElementClick(this, elementValue, useraccountvalue)

    companion object {

        // Builds the element_click JSON from the view model and its item. channel defaults to the
        // item's own channel, and JvmOverloads gives Java callers the shorter forms.
        @JvmStatic
        @JvmOverloads
        fun reportElementClick(
            viewModel: VideoBaseItemViewModel,
            elementName: String,
            remarks: String = "",
            channel: String = viewModel.itemData.getChannel(),
        ) {
            val itemData = viewModel.itemData
            val mapBuilder = JSONObject()
            mapBuilder.putOpt("page_title", viewModel.pageTitle)
            mapBuilder.putOpt("element_name", elementName)
            mapBuilder.putOpt("music_user_id", viewModel.musicUserId)
            mapBuilder.putOpt("music_id", itemData.getAbTagOrEmpty())
            mapBuilder.putOpt("music_code", viewModel.musicCode)
            mapBuilder.putOpt("pvid", itemData.getPvIdOrEmpty())
            mapBuilder.putOpt("channel", channel)
            // For example, a follow click passes the login state, such as 1, as remarks.
            if (remarks.isNotEmpty()) {
                mapBuilder.putOpt("remarks", remarks)
            }
            AnalyticsTracker.queue.track("element_click", mapBuilder)
        }

        @JvmStatic
        @JvmOverloads
        fun showComment(
            model: VideoItemViewModel2,
            fragment: Fragment,
            isBtn: Boolean = false,
            useCache: Boolean = true,
            dismissBlock: () -> Unit = {},
        ) {
            // Ad items stop here through ensureLoggedIn. A comment click is reported only when
            // isBtn is true.
            if (model.ensureLoggedIn()) {
                return
            }
            if (isBtn) {
                reportElementClick(viewModel = model, elementName = "comment")
            }
            // Each call creates a new comment fragment and shows it in the host's child fragment
            // manager, tagged with its class name.
            VideoCommentFragment().also {
                it.useCache = useCache
                it.show(
                    fragment.childFragmentManager, VideoCommentFragment::class.java.name
                )
                it.onDismissCallback = dismissBlock
            }
        }
    }
}
