/*
 * Loads reward info for the current video from a new RemoteRoseRepo on Dispatchers.IO and
 * publishes it. On success the data becomes rewardState and the view state turns DataReady. On
 * failure a DataError effect is sent, whether the error arrives as a failed Result or as a thrown
 * exception.
 */
package reward

import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.rose.remote.RemoteRoseRepo

internal suspend fun RewardViewModel.retrieveData() {
    fetchRewardInfoInto()
        .flowOn(Dispatchers.IO)
        .catch { e -> sendEffect { DataError(e) } }
        .collect { result ->
            result.getOrNull()?.let { rewardInfo ->
                rewardState = if (rewardState.selectedRewardCount != null) {
                    // An existing selection is merged into the fresh data through
                    // copyWithSelected; without one, the fetched data replaces rewardState as is.
                    RewardData.copyWithSelected(rewardInfo, rewardState.selectedRewardCount)
                } else {
                    rewardInfo
                }
                // rewardState is assigned first, so DataReady wraps the merged data.
                reduceState {
                    RewardDataState.DataReady(this@retrieveData.rewardState)
                }
            }
            result.exceptionOrNull()?.let {
                sendEffect { DataError(it) }
            }
        }
}

private fun RewardViewModel.fetchRewardInfoInto() = flow<Result<RewardData>> {
    val remote: RemoteRoseRepo = RemoteRoseRepo()

    val result = remote.fetchRewardInfo(
        videoItemData.codeOrEmpty,
        videoItemData.publisherNameOrEmpty
    )

    emit(result)
}
