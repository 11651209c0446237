/*
 * Displays GalsaZaItem values in a RecyclerView where each row is one ConstraintLayout whose
 * children, layout params and spans are all created in code while binding. ListAdapter diffs
 * submitted lists with VideoItemDiffCallback. onCreateViewHolder always returns an empty
 * RoseViewHolder, and onBindViewHolder clears that container and adds the balance header views,
 * the task card views, or both. Clicks on the help icon go to RosesRulesClickListener, and clicks
 * on the task button go to GalsaZaClickListener, which also receives the adapter itself. The
 * balance field is shared state that binding overwrites whenever a bound item carries a balance.
 */
package app.roses

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.AppHelper
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import app.flow.AppContext as Apps
import json.JsonBuilder
import app.profile.model.GalsaZaItem
import app.task.AppUtils
import app.text.formatNumber
import app.ui.view.applyBoldFont
import app.ui.view.applyRegularFillFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.util.dimen.ScreenMetrics
import coil.imageLoader
import coil.request.ImageRequest
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.rose.impl.`R$drawable`
import com.albevo.music.modules.rose.impl.`R$string`
import com.albevo.music.modules.rose.impl.ui.galsaza.ActivityIntentDispatcher
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity
import rose.widget.ProgressBarView

/**
 * Renders each GalsaZaItem into one ConstraintLayout row whose children are rebuilt in code on
 * every bind. An item may carry a balance header, a task card or both.
 */
internal class GalsaZaAdapter(
    val context: GalsaZaActivity,
    @JvmField val onItemClick: ActivityIntentDispatcher
) : ListAdapter<GalsaZaItem, RecyclerView.ViewHolder>(VideoItemDiffCallback()) {

    /**
     * Last balance seen while binding. It stays 0 until an item with a balance is bound and is not
     * reset when later items lack one, so with several balance items it holds whichever was bound
     * most recently.
     */
    @JvmField var balance = 0L

    /**
     * viewType is ignored: every row gets the same empty container, and all content is decided in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoseViewHolder(context)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates RoseViewHolder.
        val holder0 = holder as RoseViewHolder
        val item = getItem(position)
        item.balance?.let {
            balance = it.balance
        }
        val container = holder0.container
        // A recycled holder still has the previous item's children. Clearing first keeps views
        // from piling up across binds, and the views below are created fresh each time rather than
        // reused.
        container.removeAllViews()
        item.balance?.let { b ->
            val context = container.context
            val title = TextView(context)
            // Each view gets an id so that later layout params can point at it, as the subtitle
            // does with title.id.
            title.generateViewId()

            val subtitle = TextView(container.context)
            subtitle.generateViewId()

            val helpIcon = ImageView(container.context)
            helpIcon.generateViewId()

            // Clears any card background left by a task row that used this container before. If
            // this item also has a task, the task block below sets the white background again.
            container.background = null

            val constraintLayout = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            constraintLayout.topToTop = ConstraintSet.PARENT_ID
            constraintLayout.startToStart = ConstraintSet.PARENT_ID
            // setMargins takes left, top, right, bottom in pixels. Passing the params' own right
            // and bottom margins keeps those unchanged while setting a 5dp start and a 20dp top.
            constraintLayout.setMargins(
                ScreenMetrics.dpToPx(5F),
                ScreenMetrics.dpToPx(20F),
                constraintLayout.rightMargin,
                constraintLayout.bottomMargin
            )
            title.layoutParams = constraintLayout
            title.setTextRes(`R$string`.music_rose_my_balance)
            title.setTextColorRes(`R$color`.music_guidelines_FF666666)
            title.setTextSizeSp(14F)
            title.applyRegularFillFont()
            container.addView(title)

            val constraintLayout1 = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // The large number sits under the title and is also tied to the parent bottom, so its
            // 22.5dp bottom margin decides where the header row ends.
            constraintLayout1.topToBottom = title.id
            constraintLayout1.startToStart = ConstraintSet.PARENT_ID
            constraintLayout1.bottomToBottom = ConstraintSet.PARENT_ID
            constraintLayout1.setMargins(
                ScreenMetrics.dpToPx(5F),
                ScreenMetrics.dpToPx(6F),
                constraintLayout1.rightMargin,
                ScreenMetrics.dpToPx(22.5F)
            )
            subtitle.layoutParams = constraintLayout1
            subtitle.text = formatNumber(b.balance)
            subtitle.setTextColorRes(`R$color`.music_guidelines_FF13101A)
            subtitle.setTextSizeSp(32f)
            subtitle.applyBoldFont()
            container.addView(subtitle)

            val constraintLayout2 = ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(22F),
                ScreenMetrics.dpToPx(22F),
            )
            // Constraining both top and bottom to the title centres the 22dp icon vertically on
            // the title line, at the row's end edge.
            constraintLayout2.topToTop = title.id
            constraintLayout2.bottomToBottom = title.id
            constraintLayout2.endToEnd = ConstraintSet.PARENT_ID
            helpIcon.layoutParams = constraintLayout2
            val helpIcon1 = DrawableFactory.getDrawable(`R$drawable`.music_rose_help)
            // The drawable is tinted with the same grey as the title before it is set.
            helpIcon1.setTint(AppHelper.getApplication().getColor(`R$color`.music_guidelines_FF666666))
            helpIcon.setImageDrawable(helpIcon1)
            helpIcon.setOnClickListener(
                RosesRulesClickListener(helpIcon)
            )
            container.addView(helpIcon)
        }

        // Builds the task card: icon, action button, title, subtitle with rose count, and for two
        // task types an extra bottom line. When the item also has a balance, these views are added
        // to the same container after the header views.
        item.task?.let { task ->
            val context = container.context
            val icon = ImageView(context)
            icon.generateViewId()

            val title = TextView(container.context)
            title.generateViewId()

            val subtitle = TextView(container.context)
            subtitle.generateViewId()

            val progressBar = ProgressBarView(container.context)
            progressBar.generateViewId()

            val bottomTitle = TextView(container.context)
            bottomTitle.generateViewId()

            val button = TextView(container.context)
            button.generateViewId()

            val containerShapeBuilder = ShapeDrawableBuilder()
            containerShapeBuilder.setCornerRadius(4F, true)
            containerShapeBuilder.solidColor(`R$color`.music_guidelines_white)
            // A task row gets a white rounded card background, replacing the null set by the
            // balance block.
            container.background = containerShapeBuilder.build()

            val constraintLayoutIcon = ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(24F),
                ScreenMetrics.dpToPx(24F),
            )
            constraintLayoutIcon.startToStart = ConstraintSet.PARENT_ID
            constraintLayoutIcon.topToTop = ConstraintSet.PARENT_ID
            constraintLayoutIcon.setMargins(
                ScreenMetrics.dpToPx(12F),
                ScreenMetrics.dpToPx(12F),
                constraintLayoutIcon.rightMargin,
                constraintLayoutIcon.bottomMargin
            )
            icon.layoutParams = constraintLayoutIcon
            // The icon is loaded asynchronously from task.icon into the newly created ImageView
            // through Coil's image loader.
            val imageLoader = icon.context.imageLoader
            val request = ImageRequest.Builder(icon.context)
                .data(task.icon)
                .target(icon)
                .build()
            imageLoader.enqueue(request)
            container.addView(icon)

            // The 71x30dp button is centred vertically at the end edge, 15dp in from it. The
            // title's right margin is sized from these numbers.
            val constraintLayoutButton = ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(71F),
                ScreenMetrics.dpToPx(30F),
            )
            constraintLayoutButton.endToEnd = ConstraintSet.PARENT_ID
            constraintLayoutButton.topToTop = ConstraintSet.PARENT_ID
            constraintLayoutButton.bottomToBottom = ConstraintSet.PARENT_ID
            constraintLayoutButton.setMargins(
                constraintLayoutButton.leftMargin,
                constraintLayoutButton.topMargin,
                ScreenMetrics.dpToPx(15F),
                constraintLayoutButton.bottomMargin
            )
            button.layoutParams = constraintLayoutButton
            button.setTextColorRes(`R$color`.music_guidelines_white)
            button.setTextSizeSp(14f)
            button.applyBoldFont()
            button.gravity = Gravity.CENTER
            val buttonContainer = ShapeDrawableBuilder()
            // A completed task shows a grey button with the done text; any other task shows a pink
            // one with the go text. The click listener is attached in both cases.
            buttonContainer.solidColor(if (task.completed) `R$color`.music_guidelines_FFCCCCCC else `R$color`.music_guidelines_FFFF247B)
            buttonContainer.setCornerRadius(2F, true)
            button.background = buttonContainer.build()
            button.setTextRes(if (task.completed) `R$string`.music_rose_task_done else `R$string`.music_rose_task_go)
            button.setOnClickListener(
                GalsaZaClickListener(button, task, this)
            )
            container.addView(button)

            // Width 0 lets the title stretch between the icon's end and the parent end. Its 106dp
            // right margin covers the button's 71dp plus its 15dp end margin, 86dp in all, leaving
            // a 20dp gap so long titles wrap before reaching the button.
            val constraintLayoutTitle = ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            constraintLayoutTitle.topToTop = ConstraintSet.PARENT_ID
            constraintLayoutTitle.endToEnd = ConstraintSet.PARENT_ID
            constraintLayoutTitle.bottomToTop = subtitle.id
            constraintLayoutTitle.startToEnd = icon.id
            // Title bottomToTop subtitle and subtitle topToBottom title form a vertical chain with
            // the title as head. The packed style keeps the two together instead of spreading them
            // over the row height.
            constraintLayoutTitle.verticalChainStyle = ConstraintSet.CHAIN_PACKED
            constraintLayoutTitle.setMargins(
                ScreenMetrics.dpToPx(8F),
                ScreenMetrics.dpToPx(15F),
                ScreenMetrics.dpToPx(106F),
                ScreenMetrics.dpToPx(6F)
            )
            title.layoutParams = constraintLayoutTitle
            title.setTextColorRes(`R$color`.music_guidelines_FF13101A)
            title.applyBoldFont()
            title.setTextSizeSp(15F)
            title.text = task.title
            container.addView(title)

            val constraintSubtitle = ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            // Tying start and end to the title gives the subtitle the same width and left edge as
            // the title.
            constraintSubtitle.topToBottom = title.id
            constraintSubtitle.endToEnd = title.id
            constraintSubtitle.startToStart = title.id
            constraintSubtitle.bottomToBottom = ConstraintSet.PARENT_ID
            constraintSubtitle.setMargins(
                constraintSubtitle.leftMargin,
                constraintSubtitle.topMargin,
                constraintSubtitle.rightMargin,
                ScreenMetrics.dpToPx(16F)
            )
            subtitle.layoutParams = constraintSubtitle
            subtitle.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
            subtitle.applyRegularFillFont()
            subtitle.setTextSizeSp(13F)
            val roseString = task.description
            val rose = task.rosesCount
            val subtitleDrawable = DrawableFactory.getDrawable(`R$drawable`.music_rose_icon_with_bounds)
            DrawableFactory.setBounds(subtitleDrawable, null, null)
            // Builds the description, then the icon, then the count in orange. For a description
            // "Watch videos" and rosesCount 5, the text is "Watch videos_x5", with the icon drawn
            // over "_" and "x5" coloured.
            val subtitleString = SpannableStringBuilder().apply {
                append(roseString)
                // "_" is only a placeholder that the rose icon is drawn over
                val imageSpan = ImageSpan(subtitleDrawable, DynamicDrawableSpan.ALIGN_BOTTOM)
                val imageStart = length
                append(
                    "_",
                )
                // Each span runs from the length recorded before an append to the length after it,
                // so it marks exactly the characters just added.
                setSpan(imageSpan, imageStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val roseColorSpan = ForegroundColorSpan(
                    Apps.appContext.getColor(`R$color`.music_guidelines_FFF5A300)
                )
                val roseStart = length
                append(
                    "x" + rose
                )
                setSpan(roseColorSpan, roseStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The builder is copied into an immutable SpannedString before being set.
            subtitle.text = SpannedString(subtitleString)
            container.addView(subtitle)

            // Only these two type strings add a third line. For any other type, the subtitle stays
            // tied to the parent bottom with its 16dp margin.
            if (task.type == "watch_video") {
                val constraintProgress = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(200F),
                    ScreenMetrics.dpToPx(16F)
                )
                constraintProgress.topToBottom = subtitle.id
                constraintProgress.bottomToBottom = ConstraintSet.PARENT_ID
                constraintProgress.startToStart = title.id
                constraintProgress.setMargins(
                    constraintProgress.leftMargin,
                    constraintProgress.topMargin,
                    constraintProgress.rightMargin,
                    ScreenMetrics.dpToPx(15F)
                )
                progressBar.layoutParams = constraintProgress
                // The bar takes current and maximum progress as one pair; invalidate asks it to
                // redraw with the new values.
                progressBar.progress = Pair(task.progress, task.maxProgress)
                progressBar.invalidate()
                container.addView(progressBar)

                // The subtitle's params are edited in place. Its parent-bottom anchor is unset so
                // that its only bottom constraint is the top of the progress bar, and its bottom
                // margin shrinks from 16dp to 6dp because the bar now ends the row.
                val constraintSubtitle = subtitle.layoutParams as ConstraintLayout.LayoutParams
                constraintSubtitle.bottomToBottom = ConstraintSet.UNSET
                constraintSubtitle.bottomToTop = progressBar.id
                constraintSubtitle.setMargins(
                    constraintSubtitle.leftMargin,
                    constraintSubtitle.topMargin,
                    constraintSubtitle.rightMargin,
                    ScreenMetrics.dpToPx(6f)
                )
                subtitle.layoutParams = constraintSubtitle
            } else if (task.type == "share_invite_link") {
                val constraintInviteSubtitle = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                )
                constraintInviteSubtitle.topToBottom = subtitle.id
                constraintInviteSubtitle.bottomToBottom = ConstraintSet.PARENT_ID
                constraintInviteSubtitle.startToStart = title.id
                constraintInviteSubtitle.setMargins(
                    constraintInviteSubtitle.leftMargin,
                    constraintInviteSubtitle.topMargin,
                    constraintInviteSubtitle.rightMargin,
                    ScreenMetrics.dpToPx(16F)
                )
                bottomTitle.layoutParams = constraintInviteSubtitle
                bottomTitle.setTextSizeSp(13F)
                bottomTitle.applyRegularFillFont()
                bottomTitle.setTextColorRes(`R$color`.music_guidelines_FF666666)
                // task.progress serves as the invited count: it fills the format argument and is
                // also the text highlighted in pink.
                val invite = task.progress
                val inviteSimpleString = Apps.appContext.getString(
                    `R$string`.music_rose_friends_invited,
                    invite
                )
                // Splitting the formatted text at the number shows where to colour it. If the
                // number occurs exactly once there are two parts: for example, "Invited 3 friends"
                // with 3 gives "Invited " and " friends", and the number is coloured in place. If
                // it occurs zero or several times, the size differs, and the else branch puts a
                // coloured number before the whole unsplit string.
                val language = inviteSimpleString.split(invite.toString())
                val inviteString = if (language.size == 2) {
                    val inviteSpanString = SpannableStringBuilder().apply {
                        append(language[0])
                        val inviteColorSpan = ForegroundColorSpan(
                            Apps.appContext.getColor(`R$color`.music_guidelines_FFFF247B)
                        )
                        val inviteStart = length
                        append(
                            invite.toString()
                        )
                        setSpan(inviteColorSpan, inviteStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(language[1])
                    }
                    SpannedString(inviteSpanString)
                } else {
                    val inviteSpanString = SpannableStringBuilder().apply {
                        val inviteColorSpan = ForegroundColorSpan(
                            Apps.appContext.getColor(`R$color`.music_guidelines_FFFF247B)
                        )
                        val inviteStart = length
                        append(
                            invite.toString()
                        )
                        setSpan(inviteColorSpan, inviteStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(inviteSimpleString)
                    }
                    SpannedString(inviteSpanString)
                }
                bottomTitle.text = inviteString
                container.addView(bottomTitle)

                // As with the progress bar, the subtitle drops its parent-bottom anchor and sits
                // 6dp above the invite line, which now closes the row.
                val constraintSubtitle = subtitle.layoutParams as ConstraintLayout.LayoutParams
                constraintSubtitle.bottomToBottom = ConstraintSet.UNSET
                constraintSubtitle.bottomToTop = bottomTitle.id
                constraintSubtitle.setMargins(
                    constraintSubtitle.leftMargin,
                    constraintSubtitle.topMargin,
                    constraintSubtitle.rightMargin,
                    ScreenMetrics.dpToPx(6f)
                )
                subtitle.layoutParams = constraintSubtitle
            }
        }
    }

    /**
     * The holder view is an empty ConstraintLayout from JsonBuilder, full width and wrapping its
     * content, with 15dp side margins and a 12dp gap below each row.
     */
    internal inner class RoseViewHolder(context: Context) :
        RecyclerView.ViewHolder(
            JsonBuilder.createConstraintLayout(context)
                .apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            ScreenMetrics.dpToPx(15F),
                            topMargin,
                            ScreenMetrics.dpToPx(15F),
                            ScreenMetrics.dpToPx(12F)
                        )
                    }
                }) {
        // Typed view of itemView that onBindViewHolder clears and fills on every bind.
        internal val container = itemView as ConstraintLayout

    }
}
