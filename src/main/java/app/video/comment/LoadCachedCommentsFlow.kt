package app.video.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Rebuilds the item list from the cached parent comments,
 * with every reply group folded again.
 */
internal suspend fun CommentViewModel.loadCachedCommentsFlow() {
    // Here flowOn comes before catch, so the error handler runs in the caller's context, not on
    // IO.
    flow<Boolean> {
        cachedCommentLoader(this)
    }.flowOn(Dispatchers.IO).catch { e ->
        cachedCommentErrorHandler(e)
    }.collect(CachedCommentCollector(this))
}
