package box

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import reward2.BoxView

/**
 * Countdown ticker: counts elapsed seconds up to the target, renders each tick, then pauses.
 */
internal suspend fun TreasureRewardView.countDown(paused: BoxView.CountdownState.Counting, elapsed: Ref.IntRef) {
    // The post-increment compares before counting. With targetSeconds 3 and elapsed 0, this
    // renders 1, 2 and 3, then Paused.
    while (paused.targetSeconds - elapsed.element++ > 0) {
        delay(1000)
        render(BoxView.CountdownState.Counting(paused.targetSeconds, elapsed.element))
    }
    render(BoxView.CountdownState.Paused.INSTANCE)
}
