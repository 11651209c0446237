/*
 * Settles a watched video-ad task with the repository on the IO dispatcher. On failure it sends an
 * error effect, and on success it reduces state with ApplyRoseGainState. videoInProgress is
 * cleared on both paths, so the flag never stays set once the call finishes.
 */
package app.galsaza

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.profile.model.GalsaZaTask
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel
import dialog.MviState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun GalsaZaViewModel.postAdCompletion(task: GalsaZaTask) {
    viewModelScope.launch {
        flow {
            // getOrThrow turns a failed Result into an exception, so the failure reaches the catch
            // block below instead of being emitted.
            emit(lazyRepository.value.settleVideoImpression(task.adTaskType, task.adTid).getOrThrow())
        }.flowOn(Dispatchers.IO)
            .catch {
                videoInProgress = false
                Log.e("GalsaZaViewModel", "postAdCompletion error: $it")
                sendEffect { GetRoseError(it) }
            }
            .collect {
                videoInProgress = false
                @Suppress("UNCHECKED_CAST")
                val state = ApplyRoseGainState(this@postAdCompletion, task) as MviState.() -> MviState
                reduceState(state)
            }
    }
}
