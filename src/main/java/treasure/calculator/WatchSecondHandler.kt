/*
 * Passes a count and a bubble to the view model's switchBubble together with the emit callback,
 * then records a tracking event when needTrackDebug is set.
 */
package treasure.calculator

import app.analytics.trackEvent
import app.bubble.Bubble

internal class WatchSecondHandler(
    private val viewModel: BubbleViewModel,
    private val onNeedEmit: suspend () -> Unit,
    private val needTrackDebug: Boolean,
    private val channel: String
) {

    suspend fun handle(count: Int, bubble: Bubble) {
        viewModel.switchBubble(count, bubble, onNeedEmit)
        if (needTrackDebug) {
            "requestTreasureRewardCallback".trackEvent(channel, "0")
        }
    }
}
