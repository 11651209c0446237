/*
 * Exposes the adapter's load-more callback as a main-thread flow of Unit events, unhooked when
 * collection ends.
 */
package app.profile.flow

import app.flow.assertMainThread
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import loadmore.LoadMoreAdapter

fun LoadMoreAdapter<*>.loadMores() = callbackFlow {
    assertMainThread()
    onLoadMore = {
        trySend(Unit)
    }
    awaitClose {
        onLoadMore = null
    }
}
