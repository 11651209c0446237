package app.ads.adapter

import app.ads10.AdLifecycleListener
import ads.AdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.AppUtils
import java.util.UUID

class InterstitialAdAdapter(
    private val adUnitId: String?,
    private val appPosition: String
) : AdLifecycleListener {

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
            AppUtils.reportInterstitialEvent("request", adUnitId, appPosition, requestId, null, null, null, true, 56)
        }
        AppUtils.reportInterstitialEvent("request", adUnitId, appPosition, requestId, null, null, 0L, false, 88)
    }

    // The request got its answer: the timeout report is not needed.
    override fun onAdLoadedFull(ad: AdResponse) {
        requestJob.cancel()
    }

    override fun onAdOpened(ad: AdResponse) {
    }

    override fun onAdDismissed(ad: AdResponse) {
    }

    override fun onAdExpired() {
    }

    override fun onAdPaid(ad: AdResponse) {
    }
}
