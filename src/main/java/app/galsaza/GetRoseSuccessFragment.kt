/*
 * Shows a short-lived dialog reporting a successful rose gain: a rounded panel centred in the root
 * view holds a bold title above a count line made of an icon followed by "+count", and the dialog
 * then closes itself. newInstance stores the count in the arguments bundle, and initView reads it
 * back when it builds the count text. Both text views are created lazily with generated ids, so
 * each can refer to the other's id in its constraints before either is added. After the panel is
 * attached, a coroutine on the fragment's lifecycle scope waits 2.5 seconds and then dismisses the
 * dialog, allowing state loss.
 */
package app.galsaza

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.flow.AppContext
import app.task.AppUtils
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.util.dimen.ScreenMetrics
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.rose.impl.`R$drawable`
import com.albevo.music.modules.rose.impl.`R$string`
import dialog.BaseDialogFragment
import kotlinx.coroutines.launch
import spans.PaddedSpan

class GetRoseSuccessFragment : BaseDialogFragment() {
    companion object {
        /**
         * The "count" key written here must match the key that initView reads from the arguments.
         */
        fun newInstance(count: Int): GetRoseSuccessFragment {
            val fragment = GetRoseSuccessFragment()
            fragment.arguments = bundleOf(
                "count" to count
            )
            return fragment
        }
    }

    /**
     * Lazy creation defers requireContext until the fragment is first used in initView, and the
     * generated id lets the count view constrain its top to this view.
     */
    private val titleView: TextView by lazy {
        TextView(requireContext())
            .also { it.generateViewId() }
    }
    private val countView: TextView by lazy {
        TextView(requireContext())
            .also { it.generateViewId() }
    }

    override fun initView() {
        val rootView = this.rootView
        // The panel wraps its content, and constraining all four edges to the parent centres it in
        // rootView.
        val section = ConstraintLayout(rootView.context)
        section.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        section.background = ShapeDrawableBuilder()
            .apply {
                setCornerRadius(4f, true)
                solidColor(`R$color`.music_guidelines_CC000000)
            }
            .build()

        val title = titleView
        title.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Reading countView.id here forces countView to be created first. Together with the
            // count's topToBottom on this title, it links the two views vertically.
            bottomToTop = countView.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            val marginStart = ScreenMetrics.dpToPx(44f)
            val marginEnd = ScreenMetrics.dpToPx(44f)
            // The 44dp side margins set the panel width around the title. The 20dp top is matched
            // by the count's 20dp bottom, and 12dp separates the title from the count.
            setMargins(marginStart, ScreenMetrics.dpToPx(20f), marginEnd, ScreenMetrics.dpToPx(12f))
        }
        title.setTextSizeSp(16f)
        title.setTextColorRes(`R$color`.music_guidelines_white)
        title.applyBoldFont()
        title.setTextRes(`R$string`.music_rose_write_congratulations)
        title.includeFontPadding = false
        section.addView(title)

        countView.run {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = titleView.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Only the bottom margin is changed to 20dp; the other three keep their current
                // values.
                setMargins(leftMargin, topMargin, rightMargin, ScreenMetrics.dpToPx(20f))
            }
            setTextSizeSp(16f)
            setTextColorRes(`R$color`.music_guidelines_FFFADF2D)
            applyBoldFont()
            // With no arguments bundle the count text is left unset; with a bundle but no "count"
            // key, getInt yields 0, which shows as "+0".
            arguments?.getInt("count")?.also {
                val spannable = SpannableStringBuilder()
                val icon = DrawableFactory.getDrawable(`R$drawable`.music_rose_icon_26)
                    .apply {
                        // The 22dp square bounds give the ImageSpan its drawn size, since the span
                        // draws the drawable at its bounds.
                        DrawableFactory.setBounds(this, ScreenMetrics.dpToPx(22f), ScreenMetrics.dpToPx(22f))
                    }

                // Rose icon in front of the count
                val span = ImageSpan(icon, ImageSpan.ALIGN_CENTER)
                // The "_" is only a placeholder character that the ImageSpan draws over.
                // EXCLUSIVE_EXCLUSIVE keeps the text appended next from taking on this span.
                spannable.append("_", span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Right padding takes its default (mask 4).
                val paddedSpan = PaddedSpan(
                    ScreenMetrics.dpToPx(18f),
                    ScreenMetrics.dpToPx(6f),
                    0,
                    AppContext.appContext.getColor(`R$color`.music_guidelines_FFFADF2D),
                    4
                )
                // For count 5, the builder holds "_+5", shown as the icon followed by "+5".
                spannable.append("+$it", paddedSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = SpannedString(spannable)
            }
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            section.addView(this)
        }

        rootView.addView(section)
        // Because the coroutine runs in lifecycleScope, it is cancelled if the lifecycle is
        // destroyed before the delay ends.
        lifecycleScope.launch {
            AppUtils.delayMillis(2500L)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns zero as the dim amount for the area behind the dialog.
     */
    override fun getDimAmount(): Float {
        return 0f
    }
}
