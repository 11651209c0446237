/*
 * Logs a failure in the cached-comment flow, then emits false, which the collector turns into
 * Idle.
 */
package app.video.comment

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.cachedCommentErrorHandler(e: Throwable) {
    Log.e("CommentViewModel", "showCachedParentComment $e", e)
    emit(false)
}
