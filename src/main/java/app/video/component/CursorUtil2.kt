package app.video.component

import app.content.model.VideoItemData

/**
 * Play timing of the video on screen, shared by its player component and the play report: when
 * it started, when the running pause began, how long it was paused, and whether it was reported.
 */
internal object CursorUtil2 {
    var currentItem: VideoItemData? = null
    var playStartTime: Long = 0L
    var pauseStartTime: Long = 0L
    var pausedDuration: Long = 0L
    var reported: Boolean = false
}
