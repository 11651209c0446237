package app.flow

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SingleClicksFlow(private val view: View) {
    suspend fun collectClicks(scope: ProducerScope<Any?>) {
        // The click listener is installed on the view, so this must run on the main thread.
        assertMainThread()

        view.setOnClickListener { scope.trySend(Unit) }

        // Suspends until the channel closes, then clears the listener so the view stops holding
        // the scope.
        scope.awaitClose(ClearClickAction(view))
    }

    private class ClearClickAction(private val view: View) : () -> Unit {
        override fun invoke() {
            view.setOnClickListener(null)
        }
    }
}
