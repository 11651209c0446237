package app.galdevel

import app.video.VideoCommentPanel

fun showCommentDialogDefaultAction(panel: VideoCommentPanel) {
    // Opens the sheet with position -1 and no target info.
    showCommentDialogAction(panel, -1, null)
}
