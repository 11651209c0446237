/*
 * A base for rewarded-video ad adapters that reports a "request" event when an instance is built
 * and schedules a flagged repeat after 10 seconds. The repeat is dropped if onAdCompleted runs
 * first. On completion it logs a "show" event with the time since startTime. The preload and
 * state-change callbacks do nothing here.
 */
package app.ads.adapter

import app.ads10.AdStateListener
import ads.AdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.AppUtils
import java.util.UUID

abstract class VideoAdAdapter(
    @JvmField val adUnitId: String,
    @JvmField val appPosition: String,
    @JvmField val statExtra: String?
) : AdStateListener {

    @JvmField var hasShown = false
    /**
     * Set at construction and reset on each completion, so every "show" duration counts from the
     * previous mark.
     */
    @JvmField var startTime = System.currentTimeMillis()
    @JvmField val requestId = UUID.randomUUID().toString()
    @JvmField val requestJob: Job

    init {
        val scope by lazy {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        // Reports the request again with the flag set unless the job is cancelled within 10 seconds.
        requestJob = scope.launch {
            delay(10000)
            AppUtils.logRewardedVideoEvent("request", appPosition, adUnitId, requestId, null, null, null, true, statExtra, 56)
        }
        AppUtils.logRewardedVideoEvent("request", appPosition, adUnitId, requestId, null, null, 0L, false, statExtra, 88)
    }

    override fun onAdPreloaded(response: AdResponse) {
    }

    override fun onAdCompleted(response: AdResponse) {
        // Cancelling first keeps the delayed flagged "request" report from being sent after the ad
        // has completed.
        requestJob.cancel()
        AppUtils.logRewardedVideoEvent(
            "show",
            appPosition,
            adUnitId,
            requestId,
            response.adType,
            response.responseCode,
            System.currentTimeMillis() - startTime,
            false,
            statExtra,
            64
        )
        // Resetting here makes a later completion measure from this one, not from construction.
        startTime = System.currentTimeMillis()
    }

    override fun onAdStateChanged(state: String, shouldContinuePlaying: Boolean) {
    }
}
