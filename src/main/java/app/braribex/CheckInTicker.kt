/*
 * Waits for duration, then calls handleTouch on the shared BtywImpl, but only while it is not
 * checked in.
 */
package app.braribex

import android.graphics.PointF
import android.view.ViewGroup
import app.task.AppUtils

class CheckInTicker(
    private val duration: Long,
    private val btyw: BtywImpl,
    private val viewGroup: ViewGroup,
    private val position: PointF,
    private val onShow: () -> Unit,
    private val onClick: (Boolean) -> Unit
) {
    suspend fun tick() {
        AppUtils.delayMillis(duration)
        // Only retryCount values 0 through 9 pass this check, and each pass adds one.
        if (btyw.checkedIn.not() && btyw.retryCount < 10) {
            btyw.handleTouch(viewGroup, position, onShow, onClick)
            btyw.retryCount++
        }
    }


}
