package calvivel

import android.util.Log
import app.ads9.DialogAction

/**
 * Outcome callback of the start-up ad dialog that HostActivity requests with
 * btAd.updateNightMode(true, ResultCallback). The provider has already updated its daily show
 * counters before calling it (DailyShowResultHandler); the host only records how the dialog ended.
 */
object ResultCallback : (Result<DialogAction>) -> Unit {
    override fun invoke(result: Result<DialogAction>) {
        result.onSuccess { Log.d("HostCpAd", "dialog ended: ${it.javaClass.simpleName}") }
            .onFailure { Log.w("HostCpAd", "dialog failed", it) }
    }
}
