/*
 * Applies a like toggle. It swaps the updated item into the cached parent map or the cached child
 * page, then sends a praise or unpraise request on the IO dispatcher. Errors are logged and the
 * API result is discarded.
 */
package app.video.comment

import app.content.model.pCommentId
import android.util.Log
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.content.model.CommentItem
import app.content.model.CommentList
import app.content.model.CommentType
import app.di.AppHelper

internal suspend fun CommentViewModel.commentLikeChanged(oldItemData: CommentItem, commentId: String, newItemData: CommentItem) {
    flow {
        val api = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
        when (oldItemData.type) {
            CommentType.PAREN -> {
                val oldID = oldItemData.commentId
                // Only an existing entry is replaced; a missing parent is not added.
                if (commentsById[oldID] != null) {
                    commentsById[oldID] = newItemData
                }
            }

            CommentType.CHILD -> {
                val oldPCommentID = oldItemData.pCommentId
                childPagesByParentId[oldPCommentID]?.let { page ->
                    val newList = page.list.map {
                        // Every other reply in the page keeps its object, and only the matching id
                        // is swapped.
                        if (it.commentId != commentId) it else newItemData
                    }
                    childPagesByParentId[oldPCommentID] = CommentList(page.lastId, newList)
                }
            }

            else -> {}
        }
        // Any value other than 1 counts as not yet praised, so the request is chosen from the old
        // item's state.
        if (oldItemData.isPraised != 1) {
            emit(api.videoCommentPraise(commentId))
        } else {
            emit(api.videoCommentUnPraise(commentId))
        }
    }.flowOn(Dispatchers.IO).catch {
        // The error is only logged; no effect is sent and the cache keeps the new item.
        Log.e("CommentViewModel", "commentLikeChanged error: $it", it)
    }.collect()
}
