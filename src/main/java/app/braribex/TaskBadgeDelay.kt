/*
 * Waits for duration, then calls observeCoins on the shared BtywImpl while its task badge is not
 * shown.
 */
package app.braribex

import app.task.AppUtils

class TaskBadgeDelay(
    private val duration: Long,
    private val btyw: BtywImpl,
    private val onResult: (Int) -> Unit
) {
    suspend fun tick() {

        AppUtils.delayMillis(duration)
       // Only stage values below 10 pass, and each pass advances stage by one.
       if(!btyw.taskBadgeShown && btyw.stage < 10){
           btyw.observeCoins(onResult)
           btyw.stage += 1
       }
    }
}
