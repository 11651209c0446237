/*
 * Turns every value from upstream, here clicks on the error view, into the single shared Refresh
 * intent, passing it straight to the downstream collector.
 */
package report2

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorClickFlow(
    private val upstream: Flow<View>
) : Flow<ReportIntent.Refresh> {

    override suspend fun collect(collector: FlowCollector<ReportIntent.Refresh>) {
        upstream.collect(ErrorClickCollector(collector))
    }

    class ErrorClickCollector(
        private val collector: FlowCollector<ReportIntent.Refresh>
    ) : FlowCollector<View> {
        override suspend fun emit(value: View) {
            // The clicked View is ignored, and every click sends the same Refresh instance.
            collector.emit(ReportIntent.Refresh.instance)
        }
    }
}
