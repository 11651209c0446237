/*
 * Suspends for one second, then asks the given float view to refresh its reward.
 */
package app.reward.widget

import kotlinx.coroutines.delay

/**
 * 等待一秒后开始下一轮
 */
internal class RewardFloatNextCircleCoroutine(private val rewardFloatView: RewardFloatView) {

    suspend fun run() {
        delay(1000)
        rewardFloatView.refreshReward()
    }
}
