package app.reward2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

suspend inline fun CoroutineScope.sendCoin(crossinline onRewardInfo: (RewardInfo, CoroutineScope) -> Unit) {
    flow<RewardInfo> {
        val r = RewardStore.rewardApi.value.sendCoin().data
        val url = r.targetUrl
        if (url.isNotEmpty()) RewardStore.targetUrl = url
        emit(r)
    }.flowOn(Dispatchers.IO).catch {
        Log.e("RewardInfoProvider", "nextCircle send error, $it", it)
        emit(RewardInfo())
    }.collect {
        onRewardInfo(it, this)
    }
}

/**
 * Sends the coin request in a scope of its own on the main thread. onRewardInfo receives that
 * scope, so it can retry in it or cancel it once the reply is handled.
 */
fun launchSendCoin(onRewardInfo: (RewardInfo, CoroutineScope) -> Unit) {
    val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    requestScope.launch { sendCoin(onRewardInfo) }
}
