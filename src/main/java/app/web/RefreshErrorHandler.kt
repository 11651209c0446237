/*
 * Turns any error from the token refresh flow into a false result.
 */
package app.web

import kotlinx.coroutines.flow.FlowCollector

class RefreshErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        collector.emit(false)
    }

}
