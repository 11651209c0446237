/*
 * Logs a failure in sending a comment, then emits false, so the collector sends the refresh
 * effect.
 */
package app.video.comment

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.sendCommentErrorHandler(e: Throwable) {
    Log.e("CommentViewModel", "sendComment error: $e", e)
    emit(false)
}
