/*
 * Throws an exception from a suspend function only after the coroutine has actually suspended, so
 * the error arrives through a later main-dispatcher dispatch.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * 先挂起，再经调度器派发，以该异常恢复协程，从而把异常抛给调用方
 * */
suspend fun Exception.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Main.dispatch(continuation.context) {
            // intercepted() makes resumption go through the continuation's own dispatcher instead
            // of resuming in place.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        COROUTINE_SUSPENDED
    }
}
