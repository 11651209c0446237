/*
 * Builds a VideoCommentSheet from the panel's params, page tag, position and target, and shows it
 * in the panel's child fragment manager under the class name tag.
 */
package app.galdevel

import app.content.model.TargetInfo
import app.video.comment.CommentSheetFragment
import app.video.comment.VideoCommentSheet

internal fun showCommentDialogAction(panel: CommentSheetFragment, position: Int, targetInfo: TargetInfo?) {
    VideoCommentSheet.Factory.newInstance(
        panel.commentParams,
        panel.pageTag,
        position,
        targetInfo
    ).show(panel.childFragmentManager, VideoCommentSheet::class.java.name)
}
