/*
 * Maps each reason item from upstream to a SelectItem intent that wraps that item, and emits it to
 * the downstream collector in the same order.
 */
package report2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReasonClickFlow(
    private val upstream: Flow<ReportItemsModel.ReportItem>
) : Flow<ReportIntent.SelectItem> {
    override suspend fun collect(collector: FlowCollector<ReportIntent.SelectItem>) {
        // Every collect call wraps the downstream collector anew, so the flow stays cold and each
        // collector collects upstream again.
        upstream.collect(ReasonClickCollector(collector))
    }

    class ReasonClickCollector(
        private val collector: FlowCollector<ReportIntent.SelectItem>
    ) : FlowCollector<ReportItemsModel.ReportItem> {
        override suspend fun emit(value: ReportItemsModel.ReportItem) {
            ReportIntent.SelectItem(value).also {
                collector.emit(it)
            }
        }
    }
}
