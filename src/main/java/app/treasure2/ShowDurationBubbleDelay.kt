package app.treasure2

import app.bubble.Bubble
import app.task.AppUtils.delayMillis
import treasure.calculator.TreasureTip

/**
 * After the delay, posts the bubble's reward as a coin tip.
 */
suspend fun showDurationBubbleDelay(duration: Long, iBubble: Bubble) {
    delayMillis(duration)
    TreasureTip.Companion.events.tryEmit(TreasureTip.ShowCoin(iBubble.reward))
}
