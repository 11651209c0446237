/*
 * Turns a throttled click into a VideoEvent.ClickRoseEvent for the owner's view model, carrying
 * owner.videoItemData and the flag true.
 */
package app.ui.factory

import android.view.View
import android.widget.TextView
import app.galdevel.VideoEvent
import app.ui.view.ThrottledClickListener

class DebouncedClickListener(
    private val textView: TextView,
    private val owner: VideoControlView2
) : ThrottledClickListener(1_000) {
    /**
     * Invoked by the ThrottledClickListener base, which this class builds with 1_000.
     */
    override fun onClickThrottled(v: View) {
        owner.getViewModel()
            .dispatchIntent(
                VideoEvent.ClickRoseEvent(
                    owner.videoItemData,
                    true,
                )
            )
    }
}
