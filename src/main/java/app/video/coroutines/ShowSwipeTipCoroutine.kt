/*
 * Shows the swipe hint dialog in the fragment's child fragment manager and saves needTipSwipeFlag
 * = 2 in the persisted user state. When the fragment has an activity, it also queues an
 * element_click analytics event.
 */
package app.video.coroutines

import org.json.JSONObject
import app.persist.PersistentManager
import settings.UserStateConfig
import video.guide.SlideHintDialog
import app.tracking2.AnalyticsTracker

class ShowSwipeTipCoroutine(private val fragment: VideoFragment) {
    fun run() {
        val tipSwipeFragment = SlideHintDialog()
        tipSwipeFragment.show(
            fragment.childFragmentManager,
            "TipSwipeFragment"
        )

        val mSaveInstance = PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig::class.java)
        mSaveInstance.needTipSwipeFlag = 2

        // With no activity, only the tracking event is skipped, because the dialog and the flag
        // were already handled above.
        val activity = fragment.activity
        if (activity != null) {
            val trackExtDun = JSONObject()
            trackExtDun.put(
                "page_title",
                "/home"
            )
            trackExtDun.put(
                "element_name",
                "danGuide"
            )

            AnalyticsTracker.queue.track(
                "element_click",
                trackExtDun
            )
        }
    }
}
