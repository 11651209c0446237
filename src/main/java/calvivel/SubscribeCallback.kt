package calvivel

import android.util.Log

/**
 * Tick listener of the push-ad countdown (PushCalviVelHelper): logs the seconds left before the
 * push ad is due. The countdown itself is run by PushCountdownTimer; the finish is PushAdShowAction.
 */
object SubscribeCallback : (PushCountdownTimer, Long) -> Unit {
    override fun invoke(timer: PushCountdownTimer, secondsLeft: Long) {
        Log.d("PushAdPop", "push ad countdown $secondsLeft")
    }
}
