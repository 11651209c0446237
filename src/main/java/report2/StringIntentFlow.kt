/*
 * Turns each string from the upstream flow into a ContentChanged intent holding the trimmed text.
 * It emits one intent per string, in the same order, and adds no buffering or filtering.
 */
package report2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringIntentFlow(private val upstream: Flow<String>) : Flow<ReportIntent.ContentChanged> {

    override suspend fun collect(collector: FlowCollector<ReportIntent.ContentChanged>) {
        upstream.collect(StringIntentCollector(collector))
    }

    private class StringIntentCollector(
        private val downstream: FlowCollector<ReportIntent.ContentChanged>,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            downstream.emit(ReportIntent.ContentChanged(value.trim()))
        }
    }

}
