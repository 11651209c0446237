/*
 * Acts as the flow error handler for watching an ad: it prints the stack trace and reports the
 * error as a failed result.
 */
package app.treasure.open

import app.treasure.repo.OpenChestModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理观看广告错误情况
 */
class WatchAdErrorHandler(
    private val onResult: (Result<OpenChestModel>) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        error.printStackTrace()
        onResult(Result.failure(error))
    }
}
