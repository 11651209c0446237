/*
 * Passes each WealthData from the shared BtywImpl channel to the given function.
 */
package app.braribex

import app.ads9.WealthData
import kotlinx.coroutines.flow.receiveAsFlow

class WealthCollector(
    private val btyw: BtywImpl,
    private val function: (WealthData) -> Unit
) {

    suspend fun collectWealth() {
        // receiveAsFlow gives each element to one collector only, so concurrent collectors split
        // the events between them.
        btyw.eventChannel.receiveAsFlow().collect {
            function(it)
        }
    }
}
