/*
 * Logs the flow's error under the HostFragment tag, then emits it downstream as a failure Result.
 */
package app.calronia

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Any>>.HomeWindowErrorLogger(error: Throwable) {
    Log.e("HostFragment", "=====error:$error")
    emit(Result.failure(error))
}
