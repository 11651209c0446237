/*
 * Posts the comment through the video feed API, then patches the view model's caches so the list
 * shows it without reloading, and finally emits true. A reply raises its parent's reply counts,
 * records the new id under the parent, goes directly below the tapped row and is appended to the
 * parent's cached child page. A top-level comment goes first in both the map and the list.
 */
package app.video.comment

import app.content.model.copy
import app.content.model.CommentItem
import app.content.model.CommentType
import app.content.model.CommentList
import app.content.model.TargetInfo
import app.di.AppHelper
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.flow.FlowCollector
import video.overlay.TimeAndCountFormatter

internal suspend fun CommentViewModel.sendCommentWorker(
    FlowCollector: FlowCollector<Boolean>,
    position: Int,
    content: String,
) {
    // -1 marks a top-level comment; any other value is an index into items for the row being
    // replied to.
    val isSubReply = position != -1
    val api = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)

    // The API gets the tapped row's own commentId even when that row is a child, while the cache
    // updates below are filed under the parent id.
    val send = AppHelper.unwrapResult(
        api
            .sendComment(
                content,
                videoId,
                if (isSubReply) (items[position] as CommentItem).commentId
                else "",
            ),
    )
    send.toString()

    if (isSubReply) {
        val commentItem = items[position] as CommentItem
        // A reply to a child is filed under its pCommentID, so every reply in a thread shares one
        // parent key.
        val parentID =
            if (commentItem.type == CommentType.CHILD) commentItem.pCommentID
            else commentItem.commentId

        val parentComment = commentsById[parentID]!!
        val updatedParent = parentComment.copy(
            replyNum = TimeAndCountFormatter.increaseCount(
                parentComment.replyNum,
            ),
        )
        commentsById[parentID] = updatedParent
        // Only a parent row shows the count itself, so the visible row is replaced only in that
        // case.
        if (commentItem.type == CommentType.PAREN) items[position] =
            updatedParent

        val sentCommentItem = send.toChildItem(
            content,
            TargetInfo(commentItem.uid, commentItem.nickname, commentItem.avatarSmall),
            parentComment.uid,
            parentID,
        )
        val foldedDesc = foldedRepliesById[parentID]
        // For a parent's first cached reply, a fold entry is built from the parent with the count
        // "1".
        if (foldedDesc == null) {
            foldedRepliesById[parentID] = parentComment.asInteraction("1")

            expandedChildIds[parentID] = hashSetOf(sentCommentItem.commentId)
        } else {
            val updatedFolded = foldedDesc.copy(
                replyNum = TimeAndCountFormatter.increaseCount(
                    foldedDesc.replyNum,
                ),
            )
            foldedRepliesById[parentID] = updatedFolded

            val expandedIds = expandedChildIds[parentID]
            if (expandedIds == null) expandedChildIds[parentID] = hashSetOf(
                sentCommentItem.commentId,
            )
            else expandedIds.add(sentCommentItem.commentId)
        }

        removedChildIds.getOrPut(parentID) { hashSetOf() }.add(sentCommentItem.commentId)
        // position + 1 puts the reply directly under the row it answers and shifts the later rows
        // down.
        items.add(position + 1, sentCommentItem)

        val page = childPagesByParentId[parentID]
        if (page == null) childPagesByParentId[parentID] =
            CommentList(0, listOf(sentCommentItem))
        else childPagesByParentId[parentID] = CommentList.withList(page,
            page.list.toMutableList()
                .apply { add(sentCommentItem) } as ArrayList<CommentItem>,
        )
    } else {
        // new comment
        val sentComment = send.toParentItem(content)

        // Prepend new comment to list and map
        @Suppress("UNCHECKED_CAST")
        val old = commentsById.clone() as LinkedHashMap<String, CommentItem>
        // Clearing the map and re-inserting its entries puts the new id first in insertion order,
        // so the cached loader lists it at the top.
        commentsById.clear()
        commentsById[sentComment.commentId] = sentComment
        commentsById.putAll(old)

        items.add(0, sentComment)
    }

    FlowCollector.emit(true)
}
