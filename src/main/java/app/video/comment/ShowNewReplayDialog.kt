/*
 * Opens the input sheet for a top-level comment, with position -1 and no reply target.
 */
package app.video.comment

internal fun CommentSheetFragment.showNewReplayDialog() {
    VideoCommentSheet
        .Factory.newInstance(commentParams, pageTag, -1, null)
        .show(childFragmentManager, VideoCommentSheet::class.java.name)
}
