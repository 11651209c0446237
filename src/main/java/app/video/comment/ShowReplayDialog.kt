/*
 * Opens the input sheet to reply to the row at the given position, passing that row's target info.
 */
package app.video.comment

import app.content.model.TargetInfo

internal fun CommentSheetFragment.showReplayDialog(position: Int, targetInfo: TargetInfo) {
    VideoCommentSheet
        .Factory.newInstance(commentParams, pageTag, position, targetInfo)
        .show(childFragmentManager, VideoCommentSheet::class.java.name)
}
