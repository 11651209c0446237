package app.treasure2

import app.bubble.Bubble
import app.task.AppUtils.delayMillis
import treasure.calculator.TreasureTip

/**
 * After the delay, posts totalCount minus currentCount as the seconds remaining.
 */
suspend fun showRemainingBubbleDelay(duration: Long, iBubble: Bubble) {
    delayMillis(duration)
    TreasureTip.Companion.events.tryEmit(
        TreasureTip.RemainSeconds(iBubble.totalCount - iBubble.currentCount)
    )
}
