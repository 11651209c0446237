/*
 * Throttles a flow by passing a value on only when at least duration milliseconds have passed
 * since the last value let through; all others are dropped.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottleFirstFlow(private val flow: Flow<Any?>,
                                 private val duration: Long)
{
    private class ThrottleFirstCollector<T>(private val lastTime: Ref.LongRef,
                                        private val duration: Long,
                                        private val downstream: FlowCollector<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val time = System.currentTimeMillis()
            // lastTime starts at 0, so the first value passes; with duration 500, values at t,
            // t+200 and t+600 let through only t and t+600.
            if (time - lastTime.element >= duration) {
                lastTime.element = time
                downstream.emit(value)
            }
        }
    }

    suspend fun collectThrottled(collector: FlowCollector<Any?>) {
        // A fresh holder per call keeps separate collections from sharing throttle state.
        val lastTime = Ref.LongRef()
        flow.collect(ThrottleFirstCollector(lastTime, duration, collector))
    }
}
