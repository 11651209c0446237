package http.tones

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * 公共 catch 操作符：上游 Flow 抛出异常时，交给调用者提供的 [action] 处理。
 */
public inline fun <T> Flow<T>.commonCatch(
    crossinline action: suspend FlowCollector<T>.(throwable: Throwable) -> Unit
): Flow<T> = catch { action(this, it) }
