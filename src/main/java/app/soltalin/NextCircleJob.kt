package app.soltalin

import app.reward2.RewardStore
import app.reward2.launchSendCoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NextCircleJob(private val floatView: RewardBalanceFloatView) {
    suspend fun run() {

        // 间隔 1s
        delay(1000L)

        val sendJudgment = SoltaLinStateHandler(floatView)
        // The send coroutine runs in a request scope of its own and is not awaited, so run() returns
        // right after the 1 s delay.
        @Suppress("UNCHECKED_CAST")
        launchSendCoin(sendJudgment as (app.reward2.RewardInfo, kotlinx.coroutines.CoroutineScope) -> Unit)
    }
}
