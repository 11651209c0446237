/*
 * Settles a watched ad with remoteRose using the stored ad task type and tid, then sends the
 * effect built from RewardStateFactory with the byFreeRose flag. The call runs on Dispatchers.IO;
 * any failure is logged by catch and no effect is sent.
 */
package reward

import android.util.Log
import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel
import androidx.lifecycle.viewModelScope
import dialog.MviEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun RewardViewModel.postAdCompletion(byFreeRose: Boolean) {
    fetchPostAdCompletion()
        .flowOn(Dispatchers.IO)
        .catch { cause -> Log.e("RewardViewModel", "postAdCompletion error: $cause") }
        .collect {
            @Suppress("UNCHECKED_CAST")
            sendEffect(RewardStateFactory(this, byFreeRose) as () -> MviEffect)
        }
}

private fun RewardViewModel.fetchPostAdCompletion() = flow<String?> {
    val result = remoteRose.settleVideoImpression(
        rewardState.adTaskType,
        rewardState.adTid
    )
    // getOrThrow turns a failed Result into an exception, so the catch above logs it and collect
    // never runs.
    emit(result.getOrThrow())
}

/**
 * Settles the watched ad in the view model's scope, for callers that cannot suspend.
 */
fun RewardViewModel.launchPostAdCompletion(byFreeRose: Boolean) {
    viewModelScope.launch { postAdCompletion(byFreeRose) }
}
