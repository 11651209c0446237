/*
 * Shows a bottom-sheet share dialog whose layout is built in code: a title, a dismiss button and a
 * horizontal list of share targets, plus any views the caller adds. Callers set shareInfo,
 * clickExtraBlock and createCustomViewsBlock before the dialog is shown. A tap on a list item goes
 * through shareClickHandler. Most targets go to performShare, which adds a shareType query
 * parameter to the link and hands a ShareContent to ShareDispatcher. The copy-link target puts the
 * link on the clipboard instead. onStart then sizes the sheet to peekHeight, expands it and sets
 * or clears the background dim.
 */
package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.a_2
import android.support.v4.media.session.b_2
import android.support.v4.media.session.h_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.share.impl.`R$drawable` as drawable
import com.albevo.music.modules.share.impl.`R$string` as string
import app.util.dimen.ScreenMetrics
import app.ui.view.applyRegularStrokeFont
import app.ui.view.setBackgroundColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui2.showFragmentToast
import app.ads9.ShareCallback
import app.ads9.ModeIndexMap
import app.share2.ShareInfo
import app.model.ShareContent
import app.share.ShareDispatcher
import listener.ShareListener
import views.Strings as ViewFactory
import json.JsonBuilder as LayoutFactory
import ui.collapse.CollapsibleTextView as StyledTextView
import app.seekbar.VideoSeekBar as CustomView

/**
 * Lazily creates a view of type [T] for this fragment's context.
 */
private inline fun <reified T : View> Fragment.viewLazy(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // requireContext throws if the fragment is not attached, so each delegated view must first be
    // read after attachment, as onCreateView does. The lazy has no locking, so it expects reads
    // from a single thread.
    val context = requireContext()
    // Matching is on the exact class, so an unlisted subclass reaches the else branch and throws.
    // Because T is reified, the final cast checks each factory's result against T at runtime.
    when (T::class) {
        View::class -> ViewFactory.createView(context)
        TextView::class -> b_2.e(context)
        EditText::class -> androidx.constraintlayout.core.a_2.c(context)
        ImageView::class -> a_2.b(context)
        Barrier::class -> androidx.constraintlayout.core.a_2.d(context)
        SeekBar::class -> h_2.a(context)
        DynamicNumber::class -> android.support.v4.media.d_2.d(context, null, 6)
        ProgressBar::class -> android.support.v4.media.d_2.b(context)
        RecyclerView::class -> a_2.c(context)
        FrameLayout::class -> LayoutFactory.createFrameLayout(context)
        LinearLayout::class -> androidx.appcompat.widget.l_2.b(context)
        ConstraintLayout::class -> LayoutFactory.createConstraintLayout(context)
        StatusBarPlaceHolder::class -> androidx.appcompat.widget.l_2.d(context, null, 6)
        StyledTextView::class -> h_2.b(context, null)
        CustomView::class -> b_2.f(context, null)
        LottieAnimationView::class -> ViewFactory.createLottieView(context)
        else -> throw IllegalArgumentException("${T::class} not implement")
    } as T
}

/**
 * The lateinit members shareInfo, clickExtraBlock and createCustomViewsBlock must be assigned
 * before the view is created or a target is tapped. Reading them earlier throws
 * UninitializedPropertyAccessException.
 */
class ShareSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_TYPE = 0
    }

    /**
     * Kept across onCreateView calls, so the layout is built only once and then reused.
     */
    private lateinit var rootView: ConstraintLayout

    var title: String? = null
    lateinit var shareInfo: ShareInfo
    /**
     * Called with the target's name on every tap, including "copy link", before any sharing or
     * copying happens.
     */
    lateinit var clickExtraBlock: (String) -> Unit
    /**
     * Runs once, with the root layout as receiver and the list's id. Extra views can therefore be
     * constrained against the already-added list.
     */
    lateinit var createCustomViewsBlock: ConstraintLayout.(listId: Int) -> Unit


    /**
     * shareClickHandler is declared further down, but this delegate is lazy. The handler is
     * therefore initialized by the time the adapter is first read in onCreateView.
     */
    private val adapter: ShareAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShareAdapter(shareClickHandler)
    }

    val dismissButton by viewLazy<ImageView>()

    private val titleView by viewLazy<TextView>()

    private val shareList by viewLazy<RecyclerView>()

    /**
     * A null value here is not an error: onStart falls back to the same 258dp default.
     */
    var peekHeight: Int? = ScreenMetrics.dpToPx(258f)

    /**
     * Null or zero clears the window's dim flag in onStart; only a positive value is applied as
     * the dim amount.
     */
    var dimAmount: Float? = 0f

    /**
     * Each listed target maps to a type code from 1 to 5 and a name for performShare; CopyLink is
     * handled inline instead.
     */
    private val shareClickHandler: (ShareType) -> Unit = {
        when (it) {
            ShareType.Generic.INSTANCE -> {
                performShare(4, "facebook")
            }

            ShareType.More.INSTANCE -> {
                performShare(5, "twitter")
            }

            ShareType.WhatsApp.INSTANCE -> {
                performShare(2, "whatsapp")
            }

            ShareType.Sms.INSTANCE -> {
                performShare(1, "sms")
            }

            ShareType.Telegram.INSTANCE -> {
                performShare(3, "telegram")
            }

            ShareType.CopyLink.INSTANCE -> {
                clickExtraBlock("copy link")
                // If the fragment is detached, context is null and the safe cast below skips the
                // copy, while the toast and dismiss lines still run.
                val clipboard = context?.getSystemService(
                    Context.CLIPBOARD_SERVICE
                )
                // Copies the raw shareInfo.link, without the shareType parameter that performShare
                // adds.
                val clip2 = ClipData.newPlainText(
                    "Tick", shareInfo.link
                )
                (clipboard as? ClipboardManager)?.setPrimaryClip(clip2)
                showFragmentToast(string.music_share_copied)
                // Unlike dismiss, dismissAllowingStateLoss does not throw if the fragment's state
                // has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun performShare(type: Int, typeName: String) {
        clickExtraBlock(typeName)
        val text = shareInfo.text
        var link = shareInfo.link
        val caption = shareInfo.caption
        val callback = DismissOnResult(this)
        // slot of the share type in the platform mode table
        val platformIndex = when (type) {
            1 -> 5
            2 -> 0
            3 -> 1
            4 -> 2
            5 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val uri = Uri.parse(link)
            val builder = uri.buildUpon()
            builder.appendQueryParameter("shareType", typeName)
            link = builder.toString()
        } catch (e: Exception) {
            Log.e("shares", e.toString())
        }
        // The result callback is wrapped twice, in ShareCallback and then in ShareListener, before
        // it reaches the dispatcher.
        val shareCallback = ShareCallback(callback)
        val contentBuilder = ShareContent.Builder()
        contentBuilder.imagePath = null
        contentBuilder.url = link
        contentBuilder.title = caption
        contentBuilder.text = text
        contentBuilder.hashtag = null
        // A zero entry in the mode table falls back to type 5. For example, if indexes[0] is 0,
        // the content type becomes 5.
        contentBuilder.type = ModeIndexMap.indexes[platformIndex].takeIf { it != 0 } ?: 5
        ShareDispatcher.getInstance().share(ShareContent(contentBuilder), ShareListener(shareCallback))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views below are delegated, so the first reads here create them; later calls skip the
        // whole build.
        if (!::rootView.isInitialized) {
            val layout = ConstraintLayout(requireContext())
            layout.setBackgroundColorRes(color.music_guidelines_white)
            rootView = layout


            titleView.text = title ?: getString(string.music_share_title)
            titleView.applyRegularStrokeFont()
            titleView.setTextColorRes(color.music_guidelines_FF13101A)
            titleView.setTextSizeSp(14f)
            // The (0, 0) constructor sizes are immediately replaced by the width and height set
            // inside apply.
            titleView.layoutParams =
                ConstraintLayout.LayoutParams(0, 0)
                    .apply {
                        width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = ScreenMetrics.dpToPx(16f)
                    }

            layout.addView(titleView)

            dismissButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            dismissButton.setBackgroundResource(drawable.music_share_dismiss)
            dismissButton.layoutParams =
                ConstraintLayout.LayoutParams(0, 0)
                    .apply {
                        width = ScreenMetrics.dpToPx(18f)
                        height = ScreenMetrics.dpToPx(18f)
                        // Top and bottom constraints to the title centre the button vertically on
                        // the title's row.
                        topToTop = titleView.id
                        bottomToBottom = titleView.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = ScreenMetrics.dpToPx(15f)
                    }

            layout.addView(dismissButton)

            shareList.adapter = adapter
            shareList.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // HORIZONTAL without reverse lays targets out left to right in adapter order.
            shareList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            shareList.layoutParams =
                ConstraintLayout.LayoutParams(0, 0)
                    .apply {
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        topMargin = ScreenMetrics.dpToPx(32f)
                        topToBottom = titleView.id
                    }

            layout.addView(shareList)

            // Runs after the list is added, so the caller's views can attach to it.
            layout.createCustomViewsBlock(shareList.id)
        }
        // A view can have only one parent, and addView throws if it already has one. The reused
        // rootView is therefore detached from any earlier parent before being returned.
        if (rootView.parent != null) {
            (rootView.parent as ViewGroup).removeView(rootView)
        }
        container?.removeView(rootView)

        return rootView
    }

    override fun getTheme(): Int {
        // Uses the Material bottom-sheet dialog theme; onStart relies on its design_bottom_sheet
        // id to find the sheet.
        return R.style.Theme_Design_BottomSheetDialog;
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog or no sheet container, sizing is skipped entirely.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val ph = peekHeight ?: ScreenMetrics.dpToPx(258f)
        // The sheet's height and its peek height are both set to ph, and the state is set to
        // expanded, so the sheet opens at that fixed height.
        bottomSheet.layoutParams.height = ph
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = ph
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if ((dimAmount ?: 0f) > 0f) {
            dialog?.window?.let {
                // The attributes object is changed in place and then assigned back to the window.
                // That reassignment is what makes the window apply the new dim amount.
                it.attributes.apply {
                    dimAmount = this@ShareSheetDialog.dimAmount!!
                }
                it.attributes = it.attributes
            }
        }
        else dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
