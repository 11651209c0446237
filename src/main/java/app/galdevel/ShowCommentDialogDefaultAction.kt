/*
 * Opens the comment sheet with position -1 and no target info.
 */
package app.galdevel

import app.video.comment.CommentSheetFragment

internal fun showCommentDialogDefaultAction(panel: CommentSheetFragment) {
    showCommentDialogAction(panel, -1, null)
}
