package app.ads.adapter

import app.ads10.AdLifecycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.j_2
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
            j_2.E("request", adUnitId, appPosition, requestId, null, null, null, true, 56)
        }
        j_2.E("request", adUnitId, appPosition, requestId, null, null, 0L, false, 88)
    }
}
