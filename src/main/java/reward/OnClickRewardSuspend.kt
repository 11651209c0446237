/*
 * Submits the chosen reward count for the current video through remoteRose and, on success, sends
 * a RewardedResult effect with the video code and that count; failures are only logged. The submit
 * runs on Dispatchers.IO, and catch turns thrown exceptions into Result.failure, so one collect
 * block handles both outcomes.
 */
package reward

import android.util.Log
import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun RewardViewModel.onClickReward() {
    // Without a selection the first offered count is used.
    val selectedCount = rewardState.selectedRewardCount
    // With no selection, availableRewardCount must be non-empty, or indexing [0] throws before any
    // request is made.
    val id = selectedCount?.id
        ?: rewardState.availableRewardCount[0].id
    val count = selectedCount?.count
        ?: rewardState.availableRewardCount[0].count

    fetchSubmitResult(id)
        .flowOn(Dispatchers.IO)
        .catch { cause -> emit(Result.failure(cause)) }
        .collect { result ->
            result.getOrNull()?.let {
                sendEffect {
                    RewardedResult(rewardState.videoCode, count, false)
                }
            }
            result.exceptionOrNull()?.let {
                Log.e("RewardViewModel", "onClickReward error: $it")
            }
        }
}

private fun RewardViewModel.fetchSubmitResult(id: String) = flow<Result<Boolean>> {
    val result = remoteRose.submitRewardWork(
        rewardState.videoCode,
        id
    )
    emit(result)
}
