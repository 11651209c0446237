package calvivel

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker

/**
 * A fixed-delay ticker loop for [PushCountdownTimer].
 *
 * On every tick the tick listeners are notified. When [PushCountdownTimer.targetValue]
 * is not `-1` and [PushCountdownTimer.currentValue] has reached it, the host scope is
 * cancelled, the state goes to IDLE and the finish listeners are notified.
 * Afterwards [PushCountdownTimer.currentValue] moves by one: downwards while
 * [PushCountdownTimer.elapsedOf] is above the target, upwards otherwise.
 *
 * Tick rate is taken from [PushCountdownTimer.timeUnitOf] / [PushCountdownTimer.periodOf];
 * [delay] is the initial delay in milliseconds before the first tick.
 */
class IntervalLaunchLoop(
    private val host: PushCountdownTimer,
    private val delay: Long
) {

    suspend fun launch() {
        // For example, a SECONDS unit with period 2 gives 2000 ms between ticks.
        val periodMillis = host.timeUnitOf()
            .toMillis(host.periodOf())

        host.setProducer(
            ticker(
                delayMillis = periodMillis,
                initialDelayMillis = delay,
                mode = TickerMode.FIXED_DELAY
            )
        )
        for (tick in host.tickerOf()) {
            host.tickListenersOf().forEach { call ->
                call.invoke(this@IntervalLaunchLoop.host, this@IntervalLaunchLoop.host.currentValue())
            }
            // A target of -1 means no target. Only exact equality finishes, so a value that steps
            // past the target never matches.
            if (host.targetValue() != -1L && host.currentValue() == host.targetValue()) {
                // Target reached: cancel the scope, go idle and notify the finish listeners.
                host.scopeOf()?.cancel()
                host.setState(PushCountdownTimer.State.IDLE)
                host.finishListenersOf().forEach { call ->
                    call.invoke(this@IntervalLaunchLoop.host, this@IntervalLaunchLoop.host.currentValue())
                }
            }
            // Direction comes from elapsedOf, not currentValue.
            val intervalLength = if (host.targetValue() != -1L &&
                host.elapsedOf() > host.targetValue()
            ) {
                -1L
            } else {
                1L
            }
            // This step still runs on the tick that just finished.
            host.setCurrentValue(host.currentValue() + intervalLength)
            host.setLastTick(System.currentTimeMillis())
        }
    }
}
