package app.video.component

import app.content.model.VideoItemData

/**
 * Play timing of the video on screen and the floating dock's side, shared by its player component and the play report: when
 * it started, when the running pause began, how long it was paused, and whether it was reported.
 */
internal object CursorUtil2 {
    var currentItem: VideoItemData? = null
    var playStartTime: Long = 0L
    var pauseStartTime: Long = 0L
    var pausedDuration: Long = 0L
    var reported: Boolean = false

    /**
     * The side the floating reward dock was left on when it last moved between pages (it starts
     * docked right); the next page places it on that side.
     */
    var dockedLeft: Boolean = false

    fun isDockedLeft(): Boolean = dockedLeft
}
