/*
 * A base for feed ad adapters that logs a "request" stat as soon as an instance is built. It also
 * schedules a second report of the same request, with the flag set, 10 seconds later on the main
 * dispatcher. Cancelling requestJob before then stops that second report, and this class never
 * cancels it.
 */
package app.ads.adapter

import app.ads10.AdRequestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.AppUtils
import java.util.UUID

abstract class FeedAdAdapter(
    @JvmField val adUnitId: String,
    @JvmField val appPosition: String,
    @JvmField val statExtra: String?
) : AdRequestListener {
    @JvmField val startTime = System.currentTimeMillis()
    /**
     * The same requestId goes into the immediate and the delayed event, so the two can be matched.
     */
    @JvmField val requestId = UUID.randomUUID().toString()
    @JvmField val requestJob: Job

    init {
        val scope by lazy {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        // Reports the request again with the flag set unless the job is cancelled within 10 seconds.
        requestJob = scope.launch {
            delay(10000)
            AppUtils.logAdEvent("request", adUnitId, appPosition, requestId, null, null, null, true, statExtra, 56)
        }
        // This runs after launch, but delay suspends the coroutine first, so this report always
        // goes out before the delayed one.
        AppUtils.logAdEvent("request", adUnitId, appPosition, requestId, null, "stat request", null, false, statExtra, 104)
    }
}
