/*
 * Claims the reward for the task's type through the repository on the IO dispatcher. On failure it
 * sends an error effect, and on success it reduces state with ApplyRoseGainStateAlt. Unlike
 * postAdCompletion, it leaves videoInProgress untouched.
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

fun GalsaZaViewModel.receiveRoseReward(task: GalsaZaTask) {
    viewModelScope.launch {
        flow {
            // getOrThrow turns a failed Result into an exception, so the catch block handles it.
            emit(lazyRepository.value.receiveRoseReward(task.type).getOrThrow())
        }.flowOn(Dispatchers.IO)
            .catch {
                Log.e("GalsaZaViewModel", "postAdCompletion error: $it")
                sendEffect { GetRoseError(it) }
            }
            .collect {
                @Suppress("UNCHECKED_CAST")
                val state = ApplyRoseGainStateAlt(this@receiveRoseReward, task) as MviState.() -> MviState
                reduceState(state)
            }
    }
}
