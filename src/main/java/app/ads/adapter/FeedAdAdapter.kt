package app.ads.adapter

import app.ads10.AdRequestListener
import ads.AdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.AppUtils
import java.util.UUID

class FeedAdAdapter(
    private val adUnitId: String,
    private val appPosition: String,
    private val statExtra: String?
) : AdRequestListener {
    private val startTime = System.currentTimeMillis()
    private val requestId = UUID.randomUUID().toString()
    private val requestJob: Job

    init {
        val scope by lazy {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        // Reports the request again with the flag set unless the job is cancelled within 10 seconds.
        requestJob = scope.launch {
            delay(10000)
            AppUtils.logAdEvent("request", adUnitId, appPosition, requestId, null, null, null, true, statExtra, 56)
        }
        AppUtils.logAdEvent("request", adUnitId, appPosition, requestId, null, "stat request", null, false, statExtra, 104)
    }

    // The request got its answer: the timeout report is not needed.
    override fun onAdRequested(ad: AdResponse) {
        requestJob.cancel()
    }

    override fun onAdLoadFailed(error: String) {
        requestJob.cancel()
    }

    override fun onAdRecorded(ad: AdResponse) {
    }
}
