/*
 * Logs a reward-request failure at error level, with its stack trace.
 */
package app.video.home

import android.util.Log

fun extraSendRewardErrorHandler(throwable: Throwable) {
    Log.e("VideoItemViewModel", "uploadContent: $throwable", throwable)
}
