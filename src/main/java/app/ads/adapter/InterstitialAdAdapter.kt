/*
 * A base for interstitial ad adapters that reports a "request" event with a zero duration as soon
 * as an instance is built. It also schedules a flagged repeat of that report after 10 seconds on
 * the main dispatcher. Cancelling requestJob within that time stops the repeat, and this class
 * never cancels it.
 */
package app.ads.adapter

import app.ads10.AdLifecycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.AppUtils
import java.util.UUID

abstract class InterstitialAdAdapter(
    @JvmField val adUnitId: String?,
    @JvmField val appPosition: String
) : AdLifecycleListener {

    @JvmField var startTime = System.currentTimeMillis()
    @JvmField val requestId = UUID.randomUUID().toString()
    @JvmField val requestJob: Job

    init {
        // Each instance gets its own scope, kept only through requestJob.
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
}
