/*
 * Waits for the given duration, then posts a WatchCountTips event with the bubble's remaining
 * count; the launch wrapper runs this in a scope and returns the Job.
 */
package app.treasure2

import app.bubble.Bubble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.task.AppUtils.delayMillis
import treasure.calculator.TreasureTip

suspend fun showProgressBubbleDelay(duration: Long, iBubble: Bubble) {
    delayMillis(duration)
    // The remaining count is totalCount minus currentCount, so 10 minus 7 gives 3.
    TreasureTip.Companion.events.tryEmit(
        TreasureTip.WatchCountTips(
            iBubble.totalCount - iBubble.currentCount
        )
    )
}

/**
 * Runs showProgressBubbleDelay in the given scope, for callers that cannot suspend.
 */
fun launchShowProgressBubbleDelay(scope: CoroutineScope, duration: Long, iBubble: Bubble): Job =
    scope.launch { showProgressBubbleDelay(duration, iBubble) }
