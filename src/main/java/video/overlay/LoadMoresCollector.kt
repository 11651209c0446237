package video.overlay

import app.flow.assertMainThread
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import loadmore.LoadMoreAdapter

/** Bridges [LoadMoreAdapter.onLoadMore] into a Flow, one emission per next-page request. */
fun LoadMoreAdapter<*>.loadMores(): Flow<Unit> = callbackFlow {
    // Fails off the main thread; requests are forwarded until collection ends.
    assertMainThread()
    onLoadMore = { trySend(Unit) }
    // Clears the callback on cancel so the adapter no longer holds this flow.
    awaitClose { onLoadMore = null }
}
