/*
 * Shows a bottom sheet listing one video's comments. The sheet has a count header, a close button
 * and an input bar, and its body is either the comment list, an empty-state picture with a tip, or
 * a centered progress bar. onCreate takes the count from commentParams and asks the view model to
 * load. render then swaps the body views by CommentResult stage, and handleEffect reacts to
 * one-off events such as a sent, deleted or long-pressed comment. The root layout and its children
 * are built once and reused, and each show method adds a child only if it is missing, so the show
 * methods can be called repeatedly and in any order.
 */
package app.video.comment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.R as MaterialR
import com.albevo.music.guidelines.`R$color` as GuidelinesRColor
import com.albevo.music.modules.video.impl.`R$drawable`
import com.albevo.music.modules.video.impl.`R$string`
import app.ads8.ActionRunnable
import app.content.model.TargetInfo
import app.content.model.VideoItemData
import app.argument.ArgumentDelegate
import cache.AppUtils
import spannable.buildSpannable
import app.ui.view.generateViewId
import app.ui.view.setBackgroundColorRes
import app.ui.view.setBackgroundResourceExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.applyRegularStrokeFont
import app.ui2.showFragmentToast
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import java.util.Objects
import ui.dialog.ListBottomDialog
import video.overlay.TimeAndCountFormatter

/**
 * Subclasses supply the view model, video data, page tag and callbacks. This base class owns the
 * views and decides which of them are attached.
 */
internal abstract class CommentSheetFragment : HiltFragment() {

    /**
     * Created only on the first list display or the first successful send. Code that touches it
     * checks isInitialized first, except updateCommentsWithScroll.
     */
    private lateinit var commentListAdapter2: CommentAdapter
    /**
     * Holds the latest long-press menu so that onActivityResult can close it after a report screen
     * returns.
     */
    private var reportDialog:ListBottomDialog?=null

    /** The report helper injected into the comment sheets; the menu's report row needs it set. */
    lateinit var report: app.dispatch.SyncList

    /**
     * Built in the first onCreateView and kept across view recreations. Every show method mutates
     * its children.
     */
    private lateinit var rootView: ConstraintLayout

    /**
     * The lazy views below are created on first access with requireContext(), so they must not be
     * read before the fragment is attached.
     */
    private val progressBar: ProgressBar by lazy {
        ProgressBar(requireContext(), null, android.R.attr.progressBarStyleSmall)
    }

    val recyclerView: RecyclerView by lazy {
        RecyclerView(requireContext()).apply {
            generateViewId()
        }
    }

    private val commentCountView: AppCompatTextView by lazy {
            AppCompatTextView(requireContext()).apply {
                generateViewId()
            }
    }

    private val closeButton:AppCompatImageView by lazy {
            AppCompatImageView(requireContext()).apply {
                generateViewId()
            }
    }

    private val emptyImageView:AppCompatImageView by lazy {
            AppCompatImageView(requireContext()).apply {
                generateViewId()
            }
    }

    private val emptyTextView:AppCompatTextView by lazy {
            AppCompatTextView(requireContext()).apply {
                generateViewId()
            }
    }

    /**
     * Read from and written to the fragment arguments through ArgumentDelegate, then passed to the
     * initial load in onCreate.
     */
    internal var useCache: Boolean by ArgumentDelegate()

    /**
     * A new input view starts disabled with no reply target. Taps call
     * onCloseClick, which opens the comment input with no reply target.
     */
    private val inputView: CommentInputView by lazy {
        CommentInputView(requireContext(), null).apply {
            Objects.toString(viewModel)
            id = ViewCompat.generateViewId()
            setState(CommentInputState.Disabled.instance)
            setReplyUser(null)
            onInputClick = {
                onCloseClick()
            }
        }
    }

    /**
     * Runs at most once per assignment, because onDismiss resets it to a no-op after calling it.
     */
    var onDismissCallback: () -> Unit = {}

    /**
     * The count as display text rather than a number. It is set in onCreate before onCreateView
     * formats the header, and it is rewritten on every send or delete.
     */
    protected lateinit var commentCount: String

    /**
     * Does nothing until the adapter exists, so events that arrive before the list is first shown
     * are ignored here.
     */
    private fun updateComments() {
        if (!::commentListAdapter2.isInitialized) {
            return
        }
        // toList() hands the adapter a snapshot, so later changes to viewModel.items do not alter
        // the list it holds.
        commentListAdapter2.submitList(viewModel.items.toList())
    }

    /**
     * Expects the adapter to already exist. ActionRunnable(0, 2, this) is passed with the new list
     * as the second argument to submitList.
     */
    private fun updateCommentsWithScroll() {
        commentListAdapter2.submitList(viewModel.items.toList(), ActionRunnable(0, 2, this))
    }

    private fun showCommentList() {
        if (!::commentListAdapter2.isInitialized) {
            commentListAdapter2 = CommentAdapter(this, viewModel, commentParams,pageTag)
        }
        // Removing a view that is not a child is harmless, so the progress and empty views are
        // cleared without first checking their presence.
        rootView.removeView(progressBar)
        rootView.removeView(emptyImageView)
        rootView.removeView(emptyTextView)
        // The input bar is attached before the list because the list's bottom constraint refers to
        // inputView.id.
        if (rootView.indexOfChild(inputView) == -1) {
            inputView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            rootView.addView(inputView)
        }
        if (rootView.indexOfChild(recyclerView) == -1) {
            recyclerView.apply {
                adapter = commentListAdapter2
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(requireContext())
                // A height of 0 lets the list stretch between the count header and the input bar,
                // starting 8dp below the header.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    topMargin = ScreenMetrics.dpToPx(8f).toInt()
                    topToBottom = commentCountView.id
                    bottomToTop = inputView.id
                }
            }
            rootView.addView(recyclerView)
        }
        // Refreshes the adapter on every call, including the first one, which fills the adapter it
        // has just created.
        updateComments()
    }

    /**
     * Keeps the input bar so a first comment can still be written, and drops the list and progress
     * bar.
     */
    private fun showEmptyState() {
        // Marks that no more pages remain, since the list is empty.
        viewModel.hasMore = false
        rootView.removeView(progressBar)
        rootView.removeView(recyclerView)
        if (rootView.indexOfChild(inputView) == -1) {
            inputView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            rootView.addView(inputView)
        }
        // The 125dp picture is centered horizontally and vertically between the header and the
        // bottom of the sheet. The tip sits 12dp below it.
        if (rootView.indexOfChild(emptyImageView) == -1) {
            emptyImageView.apply {
                setBackgroundResourceExt(`R$drawable`.music_video_comment_empty)
                layoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(125f).toInt(),
                    ScreenMetrics.dpToPx(125f).toInt()
                ).apply {
                    topToBottom = commentCountView.id
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            rootView.addView(emptyImageView)
        }

        if (rootView.indexOfChild(emptyTextView) == -1) {
            emptyTextView.apply {
                setTextRes(`R$string`.music_video_comment_empty_tip)
                setTextColorRes(GuidelinesRColor.music_guidelines_FFA6A6A6)
                setTextSizeSp(14f)
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin=ScreenMetrics.dpToPx(12f).toInt()
                    topToBottom=emptyImageView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            rootView.addView(emptyTextView)
        }
    }



    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is CommentEvent.RefreshEvent -> {
                // RefreshEvent only shows the send-failed toast. The list is not touched.
                showFragmentToast(`R$string`.music_video_comment_send_failed)
            }

            is CommentEvent.CommentSendSuccess -> {

                val pos = newMVIEffect.position
                // No adapter means the list was never shown, so the recycler view cannot already
                // be a child and addView below is safe. This path uses a 16dp top margin, where
                // showCommentList uses 8dp.
                if (!::commentListAdapter2.isInitialized) {
                    commentListAdapter2 =
                        CommentAdapter(this, viewModel, commentParams,pageTag)

                    rootView.removeView(emptyImageView)
                    rootView.removeView(emptyTextView)
                    recyclerView.apply {
                        adapter = commentListAdapter2
                        overScrollMode = View.OVER_SCROLL_NEVER
                        layoutManager = LinearLayoutManager(requireContext())
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            0
                        ).apply {
                            topMargin = ScreenMetrics.dpToPx(16f).toInt()
                            topToBottom = commentCountView.id
                            bottomToTop = inputView.id
                        }
                    }
                    rootView.addView(recyclerView)
                }
                onLike()
                // A position of -1 takes the scrolling refresh. If the count parses to 0, or fails
                // to parse and is treated as 0, the input and list are attached first.
                if (pos == -1) {
                    if ((TimeAndCountFormatter.toIntOrNull(commentCount) ?: 0) == 0) {
                        showCommentList()
                    }
                    updateCommentsWithScroll()
                } else {
                    updateComments()
                }

                // The header is updated after the list, from the count text run through
                // increaseCount.
                commentCount =
                    TimeAndCountFormatter.increaseCount(commentCount)
                commentCountView.text = commentCountView.context.getString(
                    `R$string`.music_video_comment_counts,
                    commentCount
                )
            }
            is CommentEvent.CommentDeleteSuccess -> {
                // The event's count is passed both to onDelete and to decreaseCount, which lowers
                // the shown count by that amount.
                val pos = newMVIEffect.count
                onDelete(pos)

                updateComments()
                commentCount = TimeAndCountFormatter.decreaseCount(pos, commentCount)

                commentCountView.text = commentCountView.context.getString(
                    `R$string`.music_video_comment_counts,
                    commentCount
                )
                // An unparsable count is treated as 1, so the list stays visible. The empty state
                // appears only when the parsed count is 0 or less.
                if ((TimeAndCountFormatter.toIntOrNull(commentCount) ?: 1) <= 0) {
                    showEmptyState()
                }
            }
            is CommentEvent.DismissEvent -> {
                updateComments()
            }
            is CommentEvent.DataChangedAndAnchor->{
                updateCommentsWithScroll()
            }
            is CommentEvent.ReplayEvent -> {
                val index = newMVIEffect.position
                // The position must be a valid index into viewModel.items; it is used to log a
                // commentReply event with that comment's id before onReply is called.
                val item = viewModel.items[index]
                AppUtils.trackEvent(commentParams, "commentReply", pageTag, item.commentId, 0)
                onReply(index,newMVIEffect.targetInfo)
            }
            is CommentEvent.LongClickEvent->{
                val index = newMVIEffect.position

                // The menu shows three rows in this order: copy, block and report.
                // CommentMenuActionHandler receives the pressed index and the dialog itself so it
                // can act on that comment and close the menu.
                val list= ArrayList<CharSequence>()
                list.add(buildSpannable(CopyLinkSpanBuilder(this)))
                list.add(buildSpannable(BlockLinkSpanBuilder(this)))
                list.add(buildSpannable(ReportLinkSpanBuilder(this)))
                // Passes the color resource id itself, not a resolved color, under the cancelColor
                // key.
                val col= GuidelinesRColor.music_guidelines_FF13101A
                val bundle =  Bundle()
                bundle.putCharSequenceArrayList("item",list)
                bundle.putInt("cancelColor",col)
                bundle.putBoolean("bold",false)
                val dialog = ListBottomDialog()
                dialog.arguments  = bundle
                dialog.listener = CommentMenuActionHandler(this,index,dialog)
                reportDialog = dialog
                dialog.show(childFragmentManager,ListBottomDialog::class.java.name)
                Objects.toString(reportDialog)
                dialog.toString()
            }
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled. dismissAllowingStateLoss is used so that closing the
        // menu does not throw if the fragment state has already been saved.
        if (requestCode == 100) {
            Objects.toString(reportDialog)
            val dialog = reportDialog
            if (dialog!=null&&dialog.isVisible) {
               dialog.dismissAllowingStateLoss()
            }
            // The report-submitted toast appears only when the launched screen returned RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                val context = requireContext()
                context.showToastWithDefaults(context.getString(`R$string`.music_video_report_submit))
            }
        }
    }
    /**
     * Only CommentScreenState is handled. A Success stage returns without changing any views, so
     * the list keeps whatever the effects last submitted.
     */
    override fun render(newMVIState: MviState) {
        when (newMVIState) {
            is CommentScreenState -> {
                val stage = newMVIState.commentState
                when(stage){
                    is CommentResult.Success -> {
                        return
                    }
                    is CommentResult.Loading->{
                        showCommentList()
                    }
                    is CommentResult.Idle->{
                        showEmptyState()
                    }
                    is CommentResult.Failure->{
                        // The Failure stage clears the list, the empty views and the input bar,
                        // then shows the small progress bar centered in the sheet.
                        rootView.removeView(recyclerView)
                        rootView.removeView(emptyTextView)
                        rootView.removeView(emptyImageView)
                        rootView.removeView(inputView)
                        if (rootView.indexOfChild(progressBar) == -1) {
                            progressBar.layoutParams = ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                            rootView.addView(progressBar)
                        }
                        return
                    }
                }
                return
            }
        }
    }


    /**
     * viewModel and commentParams are read in onCreate, so subclasses must have them ready by
     * then. onLike runs on each successful send, and onDelete gets the deleted count.
     */
    abstract val viewModel: CommentViewModel
    abstract val onLike: () -> Unit
    abstract val onDelete: (Int) -> Unit
    abstract val onReply: (Int, TargetInfo) -> Unit
    abstract val commentParams: VideoItemData

    /**
     * Passed to the adapter and to event tracking. onStart also checks it for the text details.
     */
    abstract val pageTag: String


    abstract val onCloseClick: () -> Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The video code and comment count come from commentParams. toIntOrNull may give null, and
        // that null is passed to OnCreateData unchanged.
        viewModel.videoId = commentParams.codeOrEmpty
        commentCount = commentParams.basicInfoOrDefault.comments
        Objects.toString(viewModel)
        viewModel.dispatchIntent(CommentAction.OnCreateData(TimeAndCountFormatter.toIntOrNull(commentCount), useCache))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root view is built once and reused across view recreations
        if (!::rootView.isInitialized) {
            // The count header is added first because the close button, list and empty picture all
            // anchor to its id.
            rootView=ConstraintLayout(requireContext()).apply {
                setBackgroundColorRes(GuidelinesRColor.music_guidelines_white)
            }
            val screenMargin= ScreenMetrics.dpToPx(18f).toInt()
            val rightMargin= ScreenMetrics.dpToPx(16f).toInt()
            commentCountView.apply {
                id = ViewCompat.generateViewId()
                setTextColorRes(GuidelinesRColor.music_guidelines_black)
                layoutParams =  ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin=ScreenMetrics.dpToPx(16f).toInt()
                    topToTop=ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                setTextSizeSp(14f)
                applyRegularStrokeFont()
                text = context.getString(
                    `R$string`.music_video_comment_counts,
                    commentCount
                )
            }
            rootView.addView(commentCountView)
            // The close button is a square whose side uses the 18dp value. It is centered
            // vertically on the header and inset 16dp from the end.
            closeButton.apply {
                setOnClickListener(ThrottledDismissClick(this, this@CommentSheetFragment))
                setBackgroundResource(`R$drawable`.music_video_comment_fragment_close)
                layoutParams = ConstraintLayout.LayoutParams(
                    screenMargin,
                    screenMargin
                ).apply {
                    topToTop=commentCountView.id
                    bottomToBottom=commentCountView.id
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd=rightMargin
                }
            }
          
            rootView.addView(closeButton)
        }

        // A View can have only one parent, so the reused root is detached from any previous
        // container before it is returned.
        if (rootView.parent != null) {
            val parent = rootView.parent as ViewGroup
            parent.removeView(rootView)
        }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
        onDismissCallback = {}
    }

    override fun onStart() {
        super.onStart()
        val sheet: FrameLayout? = dialog?.findViewById(MaterialR.id.design_bottom_sheet)
        val view = sheet ?: return

        // Sets the sheet to two thirds of the screen height, using integer division: a 2000px
        // screen gives 2000 / 3 * 2 = 666 * 2 = 1332. If there is no context, 260dp is used
        // instead.
        val screenHeight =
            context?.run { ScreenMetrics.getScreenHeight(this) / 3 * 2 }
                ?: ScreenMetrics.dpToPx(260f).toInt()
        view.layoutParams.height = screenHeight

        // Setting the peek height equal to the sheet height and expanding it opens the sheet at
        // its full size at once.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
        behavior.setPeekHeight(screenHeight)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // On pages whose tag contains details, the background behind the sheet is not dimmed.
        if (pageTag.contains("details")) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

 

    /**
     * Uses the Material bottom-sheet dialog theme, which provides the design_bottom_sheet
     * container that onStart resizes.
     */
    override fun getTheme(): Int {
        return MaterialR.style.Theme_Design_BottomSheetDialog
    }

    /**
     * Gives the base class the one view model whose states and effects drive render and
     * handleEffect.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(viewModel)

    /**
     * Returns an empty View with no children. All of the sheet's content is built in onCreateView.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = View(context)
}
