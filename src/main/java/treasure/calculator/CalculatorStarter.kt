/*
 * Loads the next bubble from the view model's repository on a background dispatcher and stores it.
 * It then launches a ticker in viewModelScope that dispatches the bubble about once per second
 * while counting down or processing goes on. All state is shared through BubbleViewModel:
 * isReleased is true only during the fetch, isActive keeps a second ticker from starting, and job
 * holds the launched ticker.
 */
package treasure.calculator

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.bubble.BoxBubble
import app.bubble.CoinBubble
import app.bubble.NoDataBubble
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class CalculatorStarter(
    private val viewModel: BubbleViewModel
) {

    suspend fun start() {
        flow<Unit> {
            viewModel.isReleased = true
            // getOrThrow turns a failed result into an exception, so the failure reaches the catch
            // block below.
            val nextBubble = viewModel.repo.getBubble().getOrThrow()
            // A ticker is already running, so the fetched bubble is dropped; catch treats this as
            // a non-business error and leaves enabled true.
            if (viewModel.isActive) {
                error("processing, ignore this")
            }
            viewModel.bubble = nextBubble
            // A coin bubble fetched while lastCode is null is marked dirty, and a box bubble
            // always starts disabled.
            if (nextBubble is CoinBubble && viewModel.lastCode == null) {
                nextBubble.dirty = true
            }
            if (nextBubble is BoxBubble) {
                nextBubble.enabled = false
            }
            viewModel.isReleased = false
            emit(Unit)
        }
            .flowOn(Dispatchers.Default)
            .catch { throwable ->
                viewModel.isReleased = false
                // Only a BusinessException with code -2 counts as stopped; any other failure keeps
                // enabled true and the current bubble.
                val stopped = if (throwable is BusinessException) {
                    Log.e(
                        "BubbleCalculator",
                        "start: " + throwable.code + ", " + throwable.errorMessage()
                    )
                    throwable.code == -2
                } else {
                    false
                }
                viewModel.enabled = !stopped
                Log.e("BubbleCalculator", "start: " + throwable.message)
                if (!viewModel.enabled) {
                    viewModel.bubble = NoDataBubble.INSTANCE
                    for (listener in viewModel.listeners) {
                        listener.invoke(viewModel.bubble)
                    }
                }
            }
            .collect {
                viewModel.enabled = true
                // The bubble is dispatched once, and the ticker is started only if the view model
                // is not finished.
                if (!viewModel.isActive) {
                    viewModel.dispatchBubble()
                    if (!viewModel.isFinished()) {
                        viewModel.isActive = true
                        viewModel.job = viewModel.viewModelScope.launch {
                            viewModel.isCountingDown = true
                            // Ticks once per second while counting down or processing
                            flow<Unit> {
                                // Both flags are checked again after each tick, so the loop ends
                                // once counting down and processing are both false.
                                while (viewModel.isCountingDown || viewModel.isProcessing) {
                                    delay(1000)
                                    // The emit block is handed to processCountdown, so a ready
                                    // reward can cause extra dispatches besides the regular tick.
                                    if (viewModel.isRewardReady()) {
                                        viewModel.processCountdown {
                                            emit(Unit)
                                        }
                                    }
                                    emit(Unit)
                                }
                            }
                                .flowOn(Dispatchers.Default)
                                .collect {
                                    viewModel.dispatchBubble()
                                }
                        }
                        // This runs right after launch without waiting for the ticker; pendingCode
                        // is cleared first, so it is passed to updateVideoLike only once.
                        val temp = viewModel.pendingCode
                        if (temp != null) {
                            viewModel.pendingCode = null
                            viewModel.updateVideoLike(temp, true)
                        }
                    }
                }
            }
    }
}
