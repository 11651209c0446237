package app.video.component

import android.os.Bundle
import android.view.View
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import app.video.home.progressBarChangedFromPlayer

/**
 * Follows the player of one VideoTencentComponent: once prepared it starts on the page in view,
 * while it loads the loading views show, the first frame hides them and the cover, its progress
 * moves the seek bar, and the end of the video counts one play and starts it again from the beginning.
 */
class PlayEventListener(private val component: VideoTencentComponent) : ITXVodPlayListener {

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            // Prepared (startPlay in layoutPlayer, with auto-play off): the first resume is over; the page in
            // view goes through the component's resume now (playing, the float and the card's countdown), a page
            // prepared beside it on its own resume.
            2013 -> {
                component.isFirstResume = false
                if (component.fragment.isResumed) {
                    component.onResume()
                }
            }
            // Progress: the item's seek bar follows it, unless the user is dragging it.
            2005 -> if (!component.viewModel.isTracking) {
                component.viewModel.progressBarChangedFromPlayer(param.getInt("EVT_PLAY_PROGRESS_MS"))
            }
            // Playback began: the first frame is on screen.
            2004 -> {
                component.setControlsVisible(false)
                component.coverView.visibility = View.GONE
            }
            // Buffering started / ended.
            2007 -> component.setControlsVisible(true)
            2014 -> component.setControlsVisible(false)
            // Playback ended: counted, then looped.
            2006 -> {
                component.hasFinished = true
                component.playIndex += 1
                player.seek(0)
                player.resume()
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
    }
}
