/*
 * Ignores any flow failure: nothing is rethrown, emitted or shown.
 */
package app.galdevel

import kotlinx.coroutines.flow.FlowCollector

internal class CommentDeletedErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {}
}
