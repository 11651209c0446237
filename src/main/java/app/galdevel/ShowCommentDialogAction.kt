package app.galdevel

import app.content.model.TargetInfo
import app.video.VideoCommentPanel
import app.video.comment.VideoCommentSheet

fun showCommentDialogAction(panel: VideoCommentPanel, position: Int, targetInfo: TargetInfo?) {
    // The sheet is shown on the panel's child fragment manager, tagged with its class name.
    VideoCommentSheet.Factory.newInstance(
        panel.commentParams,
        panel.pageTag,
        position,
        targetInfo
    ).show(panel.childFragmentManager, VideoCommentSheet::class.java.name)
}
