package treasure.calculator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects every treasure tip posted to TreasureTip.Companion.events, in the shared treasure
 * scope; block runs with the tip as its receiver.
 */
fun observeTreasureTips(block: TreasureTip.() -> Unit): Job =
    (TreasureTip.Companion.scope.value as CoroutineScope).launch {
        TreasureTip.Companion.events.collect { it.block() }
    }
