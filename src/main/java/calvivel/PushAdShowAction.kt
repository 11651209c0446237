package calvivel

import android.util.Log
import app.di.ActivityLifecycleGuard
import kotlinx.coroutines.launch

/**
 * Finish listener of the push-ad countdown (PushCalviVelHelper): the wait before [config]'s push is
 * over, so the push ad is requested through the helper's AdRequester (the push type names the ad).
 * Its outcome goes back to /PushFeed/Callback through PushAdCallbackCollector (1 once the ad was
 * shown, 0 if it failed). After a shown ad the helper fetches the next push config; after a failure
 * it is only freed, like the other failure paths of startPushCalviVel. While the app is in the
 * background nothing is requested and the start stays pending, as in startPushCalviVel.
 */
class PushAdShowAction(private val config: PushAdModel) : (PushCountdownTimer, Long) -> Unit {

    override fun invoke(timer: PushCountdownTimer, value: Long) {
        PushCalviVelHelper.currentTimer = null
        if (ActivityLifecycleGuard.startedCount <= 0) {
            PushCalviVelHelper.pendingTask = true
            PushCalviVelHelper.isRunning = false
            return
        }
        val btAd = PushCalviVelHelper.btAd
        val pushType = config.currentPush?.pushType
        if (btAd == null || pushType.isNullOrEmpty()) {
            report(false)
            return
        }
        btAd.requestFeedAd(pushType, pushType, "") { result ->
            val action = result.getOrNull()
            if (action == null) {
                Log.e("PushAdPop", "push ad failed", result.exceptionOrNull())
            }
            // Any answer of the ad (closed, opened ...) means it was shown.
            report(action != null)
        }
    }

    private fun report(shown: Boolean) {
        PushCalviVelHelper.scope.launch {
            PushAdCallbackCollector.collect(config, shown)
            PushCalviVelHelper.isRunning = false
            if (shown) {
                PushCalviVelHelper.startPushCalviVel()
            }
        }
    }
}
