package app.profile.flow

import app.flow.assertMainThread
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun SmartRefreshLayout.refreshes() = callbackFlow {
    assertMainThread()
    setOnRefreshListener {
        trySend(Unit)
    }

    // Suspends until the collector cancels, then clears the refresh listener so it no longer references
    // this flow's scope.
    awaitClose {
        setOnRefreshListener(null)
    }
}
