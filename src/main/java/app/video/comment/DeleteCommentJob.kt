/*
 * Deletes the comment at one list position on the server, then removes it and any rows that depend
 * on it from the view model's list and caches. It reports how many comments went away. The flow
 * body runs on Dispatchers.IO. Any exception is logged and turned into -1, which the collector
 * drops. Any other count is sent as a CommentDeleteSuccess effect. Parent and child comments take
 * separate branches.
 */
package app.video.comment

import app.content.model.copy
import android.util.Log
import app.content.model.CommentType
import app.content.model.CommentList
import app.di.AppHelper
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import video.overlay.TimeAndCountFormatter

class DeleteCommentJob(
    private val viewModel: CommentViewModel,
    private val position: Int,
) {
    suspend fun run() {
        flow {
            val commentItem = viewModel.items[position]
            val commentID = commentItem.commentId

            // 获取 API 客户端
            val api = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)

            // The local list and caches are changed only after this call returns, so if it throws,
            // nothing is removed and -1 is emitted.
            api.delComment(commentID)

            if (commentItem.type == CommentType.PAREN) {
                // 处理删除父评论
                val expandedChildren = viewModel.expandedChildIds.remove(commentID)
                val expandedChildCount = expandedChildren?.size ?: 0

                viewModel.removedChildIds.remove(commentID)
                viewModel.commentsById.remove(commentID)

                viewModel.foldedRepliesById.remove(commentID)
                viewModel.childPagesByParentId.remove(commentID)

                // For example, a parent with 3 expanded children removes 4 rows, all at the same
                // index, because each removal shifts the next row into place. This relies on the
                // expanded children sitting directly after the parent.
                val removeCount = 1 + expandedChildCount
                repeat(removeCount) {
                    viewModel.items.removeAt(position)
                }

                // 检查下一个被删除的位置是否是互动区组件
                if (position < viewModel.items.size &&
                    viewModel.items[position].type == CommentType.INTERACTION) {
                    viewModel.items.removeAt(position)
                }

                // replyNum is a string, and the reported count adds one for the parent itself, so
                // "5" gives 6.
                emit(commentItem.replyNum.toInt() + 1)

            } else {
                // 处理删除子评论
                val parentId = commentItem.pCommentID
                // After this removal, position points at the row that followed the child, which
                // the interaction-row check below relies on.
                val removed = viewModel.items.removeAt(position)

                viewModel.expandedChildIds[parentId]?.remove(removed.commentId)
                viewModel.removedChildIds[parentId]?.remove(removed.commentId)

                // 更新 foldedRepliesById
                viewModel.foldedRepliesById[parentId]?.let { folded ->
                    val newCount = TimeAndCountFormatter.decreaseCount(1, folded.replyNum)
                    viewModel.foldedRepliesById[parentId] = folded.copy(replyNum = newCount)
                }

                // 更新原父评论的 replyNum 并检查是否需要移除收起区
                viewModel.commentsById[parentId]?.let { parentComment ->
                    val newReplyNum = TimeAndCountFormatter.decreaseCount(1, parentComment.replyNum)
                    val updatedParent = parentComment.copy(replyNum = newReplyNum)
                    viewModel.commentsById[parentId] = updatedParent // 更新缓存

                    // The interaction row is dropped only when the parent's count reaches "0" and
                    // that row directly follows the deleted child.
                    if (updatedParent.replyNum == "0" &&
                        position < viewModel.items.size &&
                        viewModel.items[position].type == CommentType.INTERACTION) {
                        viewModel.items.removeAt(position)
                        viewModel.foldedRepliesById.remove(parentId)
                    }
                }

                // 从分页数据中移除
                viewModel.childPagesByParentId[parentId]?.let { page ->
                    val newList = page.list.toMutableList()
                    // remove drops the first element equal to removed, so the page keeps its
                    // lastId with one fewer entry.
                    newList.remove(removed)
                    viewModel.childPagesByParentId[parentId] = CommentList(page.lastId, newList)
                }

                emit(1)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { ex ->
                Log.e("CommentViewModel", "deleteComment error: $ex", ex)
                emit(-1)
            }
            .collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // -1 is the failure value emitted by catch, so failures send no effect.
                    if (value != -1) {
                        viewModel.sendEffect { CommentEvent.CommentDeleteSuccess(value) }
                    }
                }
            })
    }
}
