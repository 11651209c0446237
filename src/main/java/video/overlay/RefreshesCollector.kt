/*
 * Turns each pull-to-refresh on a SmartRefreshLayout into one Unit emission.
 */
package video.overlay

import app.flow.assertMainThread
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Bridges [SmartRefreshLayout.setOnRefreshListener] into a Flow. */
fun SmartRefreshLayout.refreshes(): Flow<Unit> = callbackFlow {
    assertMainThread()
    setOnRefreshListener { trySend(Unit) }
    // Clearing the listener on cancel frees the layout from the closed flow.
    awaitClose { setOnRefreshListener(null) }
}
