package reward

import android.util.Log
import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private suspend fun RewardViewModel.postAdCompletion(byFreeRose: Boolean) {
    fetchPostAdCompletion()
        .flowOn(Dispatchers.IO)
        .catch { cause -> Log.e("RewardViewModel", "postAdCompletion error: $cause") }
        .collect {
            // Sent only after settlement succeeds.
            sendEffect { RewardStateFactory(this, byFreeRose) }
        }
}

private fun RewardViewModel.fetchPostAdCompletion() = flow<String> {
    val result = remoteRose.settleVideoImpression(
        state.adTaskType,
        state.adTid
    )
    // getOrThrow turns a failed result into an exception, so catch logs it and no effect is sent.
    emit(result.getOrThrow())
}
