/*
 * Extends a video item holder with a comment input bar pinned to the bottom of the item's
 * ConstraintLayout, and re-anchors the seek bar and loading view to sit just above it. The bar is
 * built lazily on first use in initView. Tapping its input goes through InitVideoAction.
 * showCommentSheet reports the click and then opens CommentReplyFragment.
 */
package app.video.overlay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ui2.BaseComponentFragment
import app.util.dimen.ScreenMetrics
import app.video.comment.CommentInputState
import app.video.comment.CommentInputView
import app.video2.VideoBaseItemViewModel
import app.videoitem.VideoItemHolder
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2

class VideoBottomBar(
    fragment: BaseComponentFragment,
    videoItemViewModel2: VideoItemViewModel2,
    var autoPlay: Boolean
) : VideoItemHolder(fragment, videoItemViewModel2) {

    private val fragment3 = fragment

    /** The page the bar belongs to, which the Java login callbacks open the comment sheet from. */
    @JvmField val ownerFragment: BaseComponentFragment = fragment
    private val viewModel4 = videoItemViewModel2

    /**
     * The holder's enabled state tracks autoPlay, which is mutable and so can change after
     * construction.
     */
    override fun isEnabled() = autoPlay

    override fun initView(inflater: LayoutInflater, rootView: ConstraintLayout) {
        // The base holder sets up its layout before this bar is added and the existing views are
        // re-anchored.
        super.initView(inflater, rootView)

        // 评论区用假的, 点进去回复才用真的
        rootView.addView(commentView.apply {
            // The bar spans the full width, wraps its height, and is constrained to the parent's
            // bottom.
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        })

        // The seek bar is given new 10dp-tall params whose bottom meets the bar's top. This relies
        // on commentView already having its generated id.
        getSeekBar().layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(10f)
        ).apply {
            bottomToTop = commentView.id
        }

        (loadingView.value as View).layoutParams = ((loadingView.value as View).layoutParams as ConstraintLayout.LayoutParams).apply {
            // Only the bottom constraint is changed. The cast requires the loading view to already
            // hold ConstraintLayout params.
            bottomToTop = commentView.id
        }

    }

    /**
     * requireContext throws if the fragment is not attached when initView first reads this
     * property.
     */
    private val commentView by lazy {
        CommentInputView(fragment3.requireContext(), null).apply {
            id = ViewCompat.generateViewId()
            resetStyle()
            // The bar starts in the Disabled state with no reply target. Tapping it only routes
            // the holder to InitVideoAction.
            setState(CommentInputState.Disabled.instance)
            setReplyUser(null)
            setOnInputClickListener(InitVideoAction(this@VideoBottomBar))
        }
    }

    fun showCommentSheet() {
        // The "commentBottom" element click is reported before the sheet opens.
        VideoBaseItemViewModel.reportElementClick(viewModel4, "commentBottom")

        // The sheet is attached to the owning fragment's child fragment manager and tagged with
        // its class name.
        CommentReplyFragment().show(fragment3.childFragmentManager, CommentReplyFragment::class.java.name)

    }

}
