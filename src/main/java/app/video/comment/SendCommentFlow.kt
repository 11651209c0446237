package app.video.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Sends a comment, then updates the cached comment items.
 *
 * - Top-level comment (`position == -1`):
 *   - adds it at the start of the entire list (index 0)
 *
 * - Reply (`position != -1`):
 *   - inserts it right after the item at [position]
 *   - adds the reply id to [removedChildIds]
 */
internal suspend fun CommentViewModel.sendCommentFlow(
    position: Int,
    content: String,
) {
    // The worker and the error handler both run on IO. Only the collector runs in the caller's
    // context, so effects are sent from there.
    flow<Boolean> {
        sendCommentWorker(this, position, content)
    }.catch { e ->
        sendCommentErrorHandler(e)
    }.flowOn(Dispatchers.IO).collect(SendCommentCollector(this, position))
}
