package app.treasure2

import app.bubble.Bubble
import app.task.AppUtils.delayMillis
import treasure.calculator.TreasureTip

/**
 * After the delay, posts the remaining count: totalCount 5, currentCount 2 gives 3.
 */
suspend fun showProgressBubbleDelay(duration: Long, iBubble: Bubble) {
    delayMillis(duration)
    TreasureTip.Companion.events.tryEmit(
        TreasureTip.WatchCountTips(
            iBubble.totalCount - iBubble.currentCount
        )
    )
}
