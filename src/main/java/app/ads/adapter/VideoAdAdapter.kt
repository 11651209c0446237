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

class VideoAdAdapter(
    private val adUnitId: String,
    private val scene: String,
    private val statExtra: String?
) : AdStateListener {

    private var hasShown = false
    private var startTime = System.currentTimeMillis()
    private val requestId = UUID.randomUUID().toString()
    private val requestJob: Job

    init {
        val scope by lazy {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        // Reports the request again with the flag set unless the job is cancelled within 10 seconds.
        requestJob = scope.launch {
            delay(10000)
            AppUtils.logRewardedVideoEvent("request", scene, adUnitId, requestId, null, null, null, true, statExtra, 56)
        }
        AppUtils.logRewardedVideoEvent("request", scene, adUnitId, requestId, null, null, 0L, false, statExtra, 88)
    }

    override fun onAdPreloaded(response: AdResponse) {
    }

    override fun onAdCompleted(response: AdResponse) {
        requestJob.cancel()
        AppUtils.logRewardedVideoEvent(
            "show",
            scene,
            adUnitId,
            requestId,
            response.adType,
            response.responseCode,
            System.currentTimeMillis() - startTime,
            false,
            statExtra,
            64
        )
        startTime = System.currentTimeMillis()
    }

    override fun onAdStateChanged(state: String, shouldContinuePlaying: Boolean) {
    }

    override fun onAdStarted(ad: AdResponse) {
    }

    override fun onAdDismissedFull(ad: AdResponse) {
    }

    override fun onAdDisplayed(ad: AdResponse) {
    }

    override fun onAdRefreshed(ad: AdResponse) {
    }

    override fun onAdPending(ad: AdResponse) {
    }
}
