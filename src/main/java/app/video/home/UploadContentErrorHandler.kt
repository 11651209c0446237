/*
 * Logs a playback-report failure at error level, with its stack trace.
 */
package app.video.home

import android.util.Log

fun uploadContentErrorHandler(throwable: Throwable) {
    Log.e("VideoItemViewModel", "uploadContent: $throwable", throwable)
}
