package app.profile.flow

import app.flow.assertMainThread
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun SmartRefreshLayout.refreshes() = callbackFlow {
    assertMainThread()
    o0 = OnRefreshListener {
        trySend(Unit)
    }

    // Suspends until the collector cancels, then nulls o0 so the listener no longer references
    // this flow's scope.
    awaitClose {
        o0 = null
    }
}
