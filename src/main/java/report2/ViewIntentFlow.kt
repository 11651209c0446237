/*
 * Maps every View emitted upstream to the shared ReportIntent.Submit instance. Each emitted view
 * yields one submit intent, whichever view it is.
 */
package report2

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 🔄 流装饰器模式 (Flow Decorators)
 *
 * 输入流: Flow<View>
 * 输出流: Flow<ReportIntent.Submit>
 *
 * 每个拓扑节点只关心 upstream 和 collect 方法。
 */
class ViewIntentFlow(private val upstream: Flow<View>) : Flow<ReportIntent.Submit> {

    override suspend fun collect(collector: FlowCollector<ReportIntent.Submit>) {
        upstream.collect(ViewIntentCollector(collector))
    }

    private class ViewIntentCollector(
        private val downstream: FlowCollector<ReportIntent.Submit>,
    ) : FlowCollector<View> {
        override suspend fun emit(value: View) {
            // The same instance is emitted each time, so successive submit intents are identical
            // by reference.
            downstream.emit(ReportIntent.Submit.instance)
        }
    }

}
