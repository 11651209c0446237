/*
 * Waits for the given duration, then posts a RemainSeconds event with the bubble's remaining
 * count; the launch wrapper runs this in a scope and returns the Job.
 */
package app.treasure2

import app.bubble.Bubble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.task.AppUtils.delayMillis
import treasure.calculator.TreasureTip

suspend fun showRemainingBubbleDelay(duration: Long, iBubble: Bubble) {
    delayMillis(duration)
    // The value sent is totalCount minus currentCount, so 60 minus 45 gives 15.
    TreasureTip.Companion.events.tryEmit(
        TreasureTip.RemainSeconds(iBubble.totalCount - iBubble.currentCount)
    )
}

/**
 * Runs showRemainingBubbleDelay in the given scope, for callers that cannot suspend.
 */
fun launchShowRemainingBubbleDelay(scope: CoroutineScope, duration: Long, iBubble: Bubble): Job =
    scope.launch { showRemainingBubbleDelay(duration, iBubble) }
