/*
 * Turns every upstream value into one LoadInitial intent carrying the user id read from the given
 * fragment, and emits it to the downstream collector.
 */
package report2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdIntentFlow(
    private val upstream: Flow<Unit>,
    private val fragment: ReportUserFragment
) : Flow<ReportIntent.LoadInitial> {
    override suspend fun collect(collector: FlowCollector<ReportIntent.LoadInitial>) {
        upstream.collect(UserIdIntentCollector(collector, fragment))
    }

    class UserIdIntentCollector(
        private val collector: FlowCollector<ReportIntent.LoadInitial>,
        private val fragment: ReportUserFragment
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Arguments are read when each value arrives; missing arguments or a missing "uid" key
            // give an empty id rather than null.
            ReportIntent.LoadInitial(fragment.arguments?.getString("uid").orEmpty()).also {
                collector.emit(it)
            }
        }
    }
}
