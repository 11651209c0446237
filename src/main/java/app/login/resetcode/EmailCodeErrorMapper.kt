/*
 * Turns an upstream exception into a failure Result emitted downstream, without logging.
 */
package app.login.resetcode

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Any>>.EmailCodeErrorMapper(error: Throwable) {
    emit(Result.failure(error))
}
