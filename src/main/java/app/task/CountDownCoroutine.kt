package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// Emits startSeconds down to 0, waiting one second after each value.
suspend fun FlowCollector<Int>.countDown(startSeconds: Int): Unit {
    for (i in startSeconds downTo 0) {
        emit(i)
        AppUtils.delayMillis(1000)

    }

}

/**
 * Runs countDown(startSeconds) on the main thread in scope (for the Java view model): onStart gets
 * startSeconds before the first value, onTick every value, and onFinish runs however it ends.
 */
fun launchCountDown(
    scope: CoroutineScope,
    startSeconds: Int,
    onStart: (Int) -> Unit,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit
): Job = flow<Int> { countDown(startSeconds) }
    .flowOn(Dispatchers.Main)
    .onStart { countDownStart(startSeconds, onStart) }
    .onCompletion { CountDownFinishAction(onFinish).invoke() }
    .onEach { CountDownTickAction(onTick).invoke(it) }
    .launchIn(scope)
