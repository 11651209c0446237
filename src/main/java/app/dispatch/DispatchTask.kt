/*
 * Runs one of two deferred actions, chosen by an integer code, and casts its four untyped
 * arguments back to their real types inside run. Code 0 passes an offer, a name and a reward to a
 * reporter's listener, and any other code builds and shows a dialog.
 */
package app.dispatch

import android.app.Activity
import app.model.Offer
import app.model2.RewardAmount
import app.ui.AdDialog
import app.ui.DialogController
import app.ui.MessageRouter

class DispatchTask(private val action: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?) : Runnable {
    override fun run() {
        when (action) {
            // For code 0 the arguments must be, in order, the reporter, the offer, the name and
            // the reward.
            0 -> {
                val sink = first as EventReporter.ResultReporter
                val offer = second as Offer
                val name = third as String
                val reward = fourth as RewardAmount
                sink.listener.onUpdate(offer, name, reward)
            }
            else -> {
                val router = first as MessageRouter
                val activity = fourth as Activity
                val text = third as String
                val offer = second as Offer
                val dialog = AdDialog(activity, text, false, 0, DialogController(router, activity, offer))
                router.notifier = dialog
                dialog.show()
            }
        }
    }

    /**
     * Always uses code 4, which falls to the dialog branch, and stores the offer second and the
     * activity fourth to match the casts there.
     */
    constructor(router: MessageRouter, activity: Activity, text: String, offer: Offer) : this(4, router, offer, text, activity)
}
