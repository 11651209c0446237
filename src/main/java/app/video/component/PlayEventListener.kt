package app.video.component

import android.os.Bundle
import android.view.View
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

/**
 * Follows the player of one VideoTencentComponent: while it loads the loading views show, the
 * first frame hides them and the cover, and the end of the video counts one play and starts it
 * again from the beginning.
 */
class PlayEventListener(private val component: VideoTencentComponent) : ITXVodPlayListener {

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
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
