/*
 * Blocks the comment at a list position: it calls the feed API's addBlack on the IO dispatcher,
 * adds the id to the shared blocked-id set, then removes the row and its cached state from the
 * view model. A parent row takes its expanded children and a trailing interaction row with it. A
 * child row instead lowers its parent's cached reply counts. The flow emits the number of removed
 * comments, which becomes a delete-success effect; any failure becomes -1 and is dropped.
 */
package app.video.comment

import app.content.model.pCommentId
import app.content.model.copy
import android.util.Log
import app.video.coroutines.VideoBlockList.INSTANCE as VideoBlockList
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import video.overlay.TimeAndCountFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.content.model.CommentType
import app.content.model.CommentList
import app.di.AppHelper

internal suspend fun CommentViewModel.blockComment(position: Int) {
    blockCommentFlow(position)
        .flowOn(Dispatchers.IO)
        .catch {
            Log.e("CommentViewModel", "blockComment error: $it", it)
            // The -1 sentinel lets the collector tell a failure apart from a real count.
            emit(-1)
        }
        .collect { replyNum ->
            // -1 marks a failed request
            if (replyNum == -1) return@collect
            sendEffect {
                CommentEvent.CommentDeleteSuccess(replyNum)
            }
        }
}

private suspend fun CommentViewModel.blockCommentFlow(position: Int) = flow {
    val itemData = items[position]
    val commentId = itemData.commentId
    // The request runs before any local change, so if it throws, the list and maps stay untouched.
    AppHelper.getRetrofitClient().create(VideoFeedApi::class.java).addBlack(commentId, "3")
    VideoBlockList.blockedCommentIds = VideoBlockList.blockedCommentIds + commentId
    if (itemData.type == CommentType.PAREN) {
        // A parent that was never expanded has no entry here, which gives 0.
        val childCount = expandedChildIds.remove(commentId)?.size ?: 0
        removedChildIds.remove(commentId)
        commentsById.remove(commentId)
        foldedRepliesById.remove(commentId)
        childPagesByParentId.remove(commentId)
        // the parent row plus its expanded children
        repeat(childCount + 1) {
            // Each removal shifts the next row into the same index. For example, 2 expanded
            // children give 3 removals at that position.
            items.removeAt(position)
        }
        if (position < items.size && items[position].type == CommentType.INTERACTION) {
            items.removeAt(position)
        }
        // The count covers all replies plus the parent itself, so "4" yields 5. A non-numeric
        // value throws and ends up as -1.
        val replayNum = itemData.replyNum.toInt() + 1
        emit(replayNum)
    } else {
        val pId = itemData.pCommentId
        val removeData = items.removeAt(position)
        expandedChildIds[pId]?.remove(removeData.commentId)
        removedChildIds[pId]?.remove(removeData.commentId)
        foldedRepliesById[pId]?.let {
            foldedRepliesById[pId] = it.copy(
                replyNum = TimeAndCountFormatter.decreaseCount(1, it.replyNum)
            )
        }
        commentsById[pId]?.let { value ->
            val newValue = value.copy(
                replyNum = TimeAndCountFormatter.decreaseCount(1, value.replyNum)
            )
            commentsById[pId] = newValue
            // The interaction row after the removed child is dropped only once the parent's reply
            // count reaches "0".
            if (newValue.replyNum == "0" && position < items.size && items[position].type == CommentType.INTERACTION) {
                items.removeAt(position)
                foldedRepliesById.remove(pId)
            }
        }
        childPagesByParentId[pId]?.let {
            val newList = it.list.toMutableList().apply {
                remove(removeData)
            }
            childPagesByParentId[pId] = CommentList.withList(it, ArrayList(newList))
        }
        emit(1)
    }
}
