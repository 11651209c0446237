/*
 * Ignores reward-request failures; nothing is rethrown, so the error stops here.
 */
package app.galdevel

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraSendRewardErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {}
}
