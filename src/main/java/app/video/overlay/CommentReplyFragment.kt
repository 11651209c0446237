/*
 * Posts a reply typed into this input sheet and updates the host fragment's state. Submitting
 * reports the click, then calls sendComment on the IO dispatcher inside the video view model's
 * scope, mapping any exception to an empty CommentSendResult. The collected result shows a failure
 * toast, or it exits through the grandparent's VideoViewModel2, appends the comment and shows a
 * success toast.
 */
package app.video.overlay

import app.video2.VideoBaseItemViewModel
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.content.model.CommentSendResult
import app.di.AppHelper
import app.ui2.showFragmentToast
import app.video.comment.CommentAction
import app.video.comment.CommentViewModel
import app.video.comment.TextInputSheet
import app.video.coroutines.VideoEffect
import com.albevo.music.modules.video.impl.`R$string`
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CommentReplyFragment : TextInputSheet() {
    /**
     * Set in onInit; both view models read it lazily, so using them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostFragment: Fragment
    private val videoViewModel by viewModels<VideoItemViewModel2>(ownerProducer = { hostFragment })
    private val replyViewModel by viewModels<CommentViewModel>(ownerProducer = { hostFragment })

    override fun onInit() {
        super.onInit()
        hostFragment = requireParentFragment()
        // Touch both view models so they are created against the host fragment
        Objects.toString(videoViewModel)
        Objects.toString(replyViewModel)
    }

    override fun onTextSubmitted(text: String) {
        VideoBaseItemViewModel.reportElementClick(videoViewModel, "commentBottomSend", text)
        // The view model belongs to the host, so the request keeps running after this sheet is
        // dismissed.
        videoViewModel.viewModelScope.launchSend(text)
    }

    private fun CoroutineScope.launchSend(text: String) = launch {
        flow {
            emit(
                AppHelper.unwrapResult(
                    AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
                        .sendComment(text, videoViewModel.musicCode, "")
                )
            )
        }.flowOn(Dispatchers.IO).catch { e ->
            Log.e("CommentReplayFragment2", "requestNewData error: $e", e)
            emit(CommentSendResult())
        }.collect { result ->
            if (result.publishDate == "0" && result.commentId == "-1") {
                hostFragment.showFragmentToast(`R$string`.music_video_comment_send_failed)
            } else {
                // Resolved from the host's parent, so requireParentFragment throws if the host has
                // no parent fragment.
                ViewModelProvider(hostFragment.requireParentFragment()).get(VideoViewModel2::class.java)
                    .dispatchIntent(VideoEffect.Exit.INSTANCE)
                // The appended item uses the trimmed text, while the request sent the untrimmed
                // text.
                val comment = result.toParentItem(text.trim())
                replyViewModel.dispatchIntent(CommentAction.AppendComment(comment))
                hostFragment.showFragmentToast(`R$string`.music_video_comment_send_success)
            }
        }
    }
}
