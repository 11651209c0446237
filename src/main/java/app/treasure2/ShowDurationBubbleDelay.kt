/*
 * Waits for the given duration, then posts a ShowCoin tip carrying the bubble's reward to
 * TreasureTip's events; the launch wrapper runs this in a scope and returns the Job.
 */
package app.treasure2

import app.bubble.Bubble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.task.AppUtils.delayMillis
import treasure.calculator.TreasureTip

suspend fun showDurationBubbleDelay(duration: Long, iBubble: Bubble) {
    delayMillis(duration)
    TreasureTip.Companion.events.tryEmit(TreasureTip.ShowCoin(iBubble.reward))
}

/**
 * Runs showDurationBubbleDelay in the given scope, for callers that cannot suspend.
 */
fun launchShowDurationBubbleDelay(scope: CoroutineScope, duration: Long, iBubble: Bubble): Job =
    scope.launch { showDurationBubbleDelay(duration, iBubble) }
