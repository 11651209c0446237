@file:JvmName("UiThread")

package app.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs [block] on the main thread of the app the context belongs to: at once when already there,
 * else posted to the main looper. The survey SDK's views touch themselves only through this.
 */
fun doOnContext(context: Context, block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(context.mainLooper).post { block() }
    }
}
