/*
 * Wraps a tick callback and passes each tick number straight to it.
 */
package app.task

class CountDownTickAction(private val onTick: (Int) -> Unit) {
    fun invoke(tick: Int) = onTick(tick)
}
