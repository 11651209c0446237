package app.flow

import android.os.Looper

/**
 * The Kotlin callers' main-thread check (the same check as ViewFlowsKt.assertMainThread): a thread
 * without a looper fails it too.
 */
fun assertMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}
