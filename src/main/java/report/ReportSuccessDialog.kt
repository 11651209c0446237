/*
 * Shows a success notice built entirely in code: an icon, a title and a description stacked top to
 * bottom inside the root view. Each view is created lazily, and its id is set up when it is
 * created, so the next view can constrain itself to the one above it. Each view sits below the one
 * before it and is centred on it horizontally. A coroutine closes the dialog on its own, and every
 * dismissal runs dismissCallback. A touch outside the dialog also closes it.
 */
package report

import android.content.DialogInterface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.report.impl.`R$drawable`
import com.albevo.music.modules.report.impl.`R$string`
import dialog.BaseDialogFragment
import app.util.dimen.ScreenMetrics
import app.task.AppUtils
import app.ui.view.generateViewId
import app.ui.view.setBackgroundResourceExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import java.util.Objects

class ReportSuccessDialog : BaseDialogFragment() {

    /**
     * This view is built on first access in initView, and its id is set up then, before titleView
     * reads iconView.id for its constraints.
     */
    private val iconView by lazy {
        AppCompatImageView(requireContext()).apply { generateViewId() }
    }

    private val titleView by lazy {
        AppCompatTextView(requireContext()).apply { generateViewId() }
    }

    private val descView by lazy {
        AppCompatTextView(requireContext()).apply { generateViewId() }
    }

    /**
     * Defaults to a no-op object, so onDismiss can call it without a caller setting one; assigning
     * null also makes the call a no-op through the safe call.
     */
    var dismissCallback: (() -> Unit)? = DefaultDismissCallback

    override fun initView() {
        rootView.apply {
            iconView.apply {
                setBackgroundResourceExt(`R$drawable`.music_report_success_icon)
                // A 32dp square pinned to the parent's start, end and top, which centres the icon
                // horizontally at the top.
                val sizeLayoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(32F),
                    ScreenMetrics.dpToPx(32F)
                )
                sizeLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                sizeLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                sizeLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = sizeLayoutParams
            }.also(this::addView)

            titleView.apply {
                setTextRes(`R$string`.music_report_success_title)
                setTextSizeSp(14F)
                setTextColorRes(`R$color`.music_guidelines_white)
                val wrapContent = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // Tying both start and end to the icon centres the title on the icon's horizontal
                // middle, 24dp below it.
                wrapContent.endToEnd = iconView.id
                wrapContent.startToStart = iconView.id
                wrapContent.topToBottom = iconView.id
                wrapContent.topMargin = ScreenMetrics.dpToPx(24F)
                layoutParams = wrapContent
            }.also(this::addView)

            descView.apply {
                setTextRes(`R$string`.music_report_success_desc)
                setTextSizeSp(14F)
                // The 300dp cap makes long text wrap, and CENTER_HORIZONTAL centres each wrapped
                // line.
                maxWidth = ScreenMetrics.dpToPx(300F)
                gravity = Gravity.CENTER_HORIZONTAL
                setTextColorRes(`R$color`.music_guidelines_A6FFFFFF)
                val wrapContent = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // Uses the same centring against the title, with a 20dp gap.
                wrapContent.endToEnd = titleView.id
                wrapContent.startToStart = titleView.id
                wrapContent.topToBottom = titleView.id
                wrapContent.topMargin = ScreenMetrics.dpToPx(20F)
                layoutParams = wrapContent
            }.also(this::addView)
        }
        // Close the dialog on its own five seconds after it is shown.
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed holds the coroutine while the dialog is below RESUMED, so the five
            // seconds can run longer if the dialog is paused.
            AppUtils.delayMillis(5000L)
            // The state-loss variant avoids an exception if the fragment's state was already saved
            // when the timer ends.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Objects.toString(dismissCallback)
        // Runs after the framework's own dismissal handling, whether the dialog was closed by the
        // timer or by a touch outside.
        dismissCallback?.invoke()
    }

    object DefaultDismissCallback : () -> Unit {
        override fun invoke() {
        }
    }

    override fun getDimAmount(): Float {
        // Dims the content behind the dialog to 90%.
        return 0.9F
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }
}
