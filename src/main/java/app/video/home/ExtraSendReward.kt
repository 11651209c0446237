/*
 * Launches the daily-share reward request in the view model's scope, running the network flow on
 * the IO dispatcher and logging any failure instead of rethrowing it.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun VideoItemViewModel2.extraSendReward() {
    viewModelScope.launch {
        extraSendRewardFlow()
            .flowOn(Dispatchers.IO)
            .catch { extraSendRewardErrorHandler(it) }
            .collect {

            }
    }
}
