package calvivel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Countdown from [countdown] to 0, one step per [unit], on the main thread. Tick listeners get
 * every value (countdown, countdown - 1, ..., 0); finish listeners run once 0 is reached. The loop
 * itself is [IntervalLaunchLoop].
 */
class PushCountdownTimer(
    private val countdown: Long,
    private val unit: TimeUnit
) {
    enum class State { IDLE, ACTIVE }

    private val tickListeners = ArrayList<(PushCountdownTimer, Long) -> Unit>()
    private val finishListeners = ArrayList<(PushCountdownTimer, Long) -> Unit>()
    private var scope: CoroutineScope? = null
    private var producer: ReceiveChannel<Unit>? = null
    private var current = countdown
    private var lastTick = 0L

    var state = State.IDLE
        private set

    fun onTick(listener: (PushCountdownTimer, Long) -> Unit): PushCountdownTimer {
        tickListeners.add(listener)
        return this
    }

    fun onFinish(listener: (PushCountdownTimer, Long) -> Unit): PushCountdownTimer {
        finishListeners.add(listener)
        return this
    }

    /** Starts counting from [countdown]; a timer that is already running is left as it is. */
    fun start() {
        if (state == State.ACTIVE) return
        state = State.ACTIVE
        current = countdown
        val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = timerScope
        timerScope.launch { IntervalLaunchLoop(this@PushCountdownTimer, 0L).launch() }
    }

    /** Stops counting; no further tick or finish listener runs. */
    fun cancel() {
        producer?.cancel()
        scope?.cancel()
        state = State.IDLE
    }

    // Read and written by IntervalLaunchLoop.
    fun timeUnitOf(): TimeUnit = unit

    fun periodOf(): Long = 1L

    fun setProducer(channel: ReceiveChannel<Unit>) {
        producer = channel
    }

    fun tickerOf(): ReceiveChannel<Unit> = producer!!

    fun tickListenersOf(): List<(PushCountdownTimer, Long) -> Unit> = tickListeners

    fun finishListenersOf(): List<(PushCountdownTimer, Long) -> Unit> = finishListeners

    fun currentValue(): Long = current

    fun setCurrentValue(value: Long) {
        current = value
    }

    /** The value counting ends at. */
    fun targetValue(): Long = 0L

    /** The value counting starts from; above the target the count goes down. */
    fun elapsedOf(): Long = countdown

    fun scopeOf(): CoroutineScope? = scope

    fun setState(newState: State) {
        state = newState
    }

    fun setLastTick(time: Long) {
        lastTick = time
    }
}
