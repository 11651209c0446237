/*
 * Turns view clicks into flows: an extension that emits the view itself, and a producer that
 * forwards each click into a channel until that channel closes.
 */
package app.flow

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.channels.awaitClose

/** Extension form of ViewFlowsKt.clicks: the view itself on each (throttled) click. */
fun View.clicks(): Flow<View> = ViewFlowsKt.clicks(this).map { this@clicks }

internal class SingleClicksFlow(private val view: View) {
    suspend fun collectClicks(scope: ProducerScope<Any?>) {
        assertMainThread()

        // Replaces any click listener already on the view; trySend never suspends, so a click is
        // dropped if the channel can't take it.
        view.setOnClickListener { scope.trySend(Unit) }

        // Suspends until the channel closes, then clears the listener so the view stops
        // referencing the scope.
        scope.awaitClose(ClearClickAction(view))
    }

    private class ClearClickAction(private val view: View) : () -> Unit {
        override fun invoke() {
            view.setOnClickListener(null)
        }
    }
}
