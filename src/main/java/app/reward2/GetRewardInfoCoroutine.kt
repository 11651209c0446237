package app.reward2

import android.util.Log
import app.persist.PersistentManager
import app.reward.RewardSceneName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend inline fun getRewardInfo(crossinline onRewardInfo: (RewardInfo) -> Unit) {
    val fallback = RewardInfo()
    val f = flow {
        val info = RewardStore.rewardApi.value.getRewardInfo().data
        emit(info)
    }

    // flowOn below moves both the fetch and these persistence writes to the IO dispatcher, and a
    // failure in either reaches catch.
    f.map {
        PersistentManager.InstanceHolder.instance.getPersistent(RewardSceneName::class.java).apply {
            // A missing flag is stored as true.
            putBool("newBox", it.newBox ?: true)
            putBool("enableRing", it.enableRing ?: true)
            putInt("rollCoinNum", it.rollCoinNum)
            putInt("balanceRuntime", it.balanceRuntime)
            val url = it.targetUrl
            // An empty url keeps the previous in-memory target, but the empty string is still
            // persisted.
            if (url.isNotEmpty()) RewardStore.targetUrl = url
            putString("targetUrl", url)
        }

        RewardInfo(it.level, it.duration, it.coin, it.status, it.targetUrl, 0)
    }.flowOn(Dispatchers.IO).catch {
        // Fall back to an empty reward info when loading fails
        emit(fallback)
        Log.e("RewardInfoProvider", "get reward info error: $it", it)
    }.collect {
        it.toString()

        // Only the first successfully loaded info is cached
        if (RewardStore.rewardInfo == null && it !== fallback) {
            RewardStore.rewardInfo = it
        }
        RewardStore.loading = false
        onRewardInfo(it)
    }
}

/**
 * Loads the reward info in RewardStore's shared scope; onRewardInfo gets the loaded info, or an
 * empty one when the load fails.
 */
fun launchGetRewardInfo(onRewardInfo: (RewardInfo) -> Unit) {
    (RewardStore.coroutineScope.value as CoroutineScope).launch { getRewardInfo(onRewardInfo) }
}
