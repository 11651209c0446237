/*
 * Clears the item list and all per-parent child state, folds every reply group again, then lists
 * each cached parent followed by its fold entry, and emits true.
 */
package app.video.comment

import app.content.model.copy
import app.content.model.FoldState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CommentViewModel.cachedCommentLoader(FlowCollector: FlowCollector<Boolean>) {
    items.clear()
    expandedChildIds.clear()
    removedChildIds.clear()
    childPagesByParentId.clear()

    // Fold every reply group again
    for ((key, value) in foldedRepliesById) {
        val desc = value
        if (desc.interactionState != FoldState.FOLD) {
            foldedRepliesById[key] = desc.copy(
                interactionState = FoldState.FOLD,
            )
        }
    }

    for (cachedParentComment in commentsById.values) {
        items.add(cachedParentComment)
        // replyNum is a string, so only an exact "0" skips the fold entry, and a parent with no
        // fold entry adds no row.
        if (cachedParentComment.replyNum != "0") {
            val foldedDesc = foldedRepliesById[cachedParentComment.commentId]
            if (foldedDesc != null) {
                items.add(foldedDesc)
            }
        }
    }

    FlowCollector.emit(true)
}
