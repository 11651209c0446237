package app.task

import kotlinx.coroutines.flow.FlowCollector

// Emits startSeconds down to 0, waiting one second after each value.
suspend fun FlowCollector<Int>.countDown(startSeconds: Int): Unit {
    for (i in startSeconds downTo 0) {
        emit(i)
        AppUtils.delayMillis(1000)

    }

}
