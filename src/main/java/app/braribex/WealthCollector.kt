package app.braribex

import app.ads9.WealthData
import app.integrity.AdTracker

class WealthCollector(
    private val btyw: BtywImpl,
    private val function: (WealthData) -> Unit
) {

    /**
     * Suspends until the flow from btyw.eventChannel completes, passing each item to function.
     */
    suspend fun collectWealth() {
        AdTracker.toFlow(btyw.eventChannel).collect {
            function(it)
        }
    }
}
