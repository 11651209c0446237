/*
 * Renders a list of details items as RecyclerView rows whose child views are built in code at bind
 * time rather than inflated from layouts. The adapter gives every content row the same view
 * holder, and bind clears that holder's ConstraintLayout before rebuilding it from the item's
 * fields. It adds a centered profile header when the item has a profile, a row with avatar,
 * nickname and contribution label when it has a record, and a card stretched to the screen bottom
 * when it has an empty marker. The record branch reads the adapter's item at index 1 to decide
 * whether its card gets rounded top corners. Avatars load asynchronously through Coil into the
 * newly created ImageViews.
 */
package app.cleaner.compare

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.flow.AppContext
import app.profile.model.DetailsItem
import app.task.AppUtils
import app.text.formatNumber
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import json.JsonBuilder.createConstraintLayout as createLayout
import app.ui.view.applyBoldFont
import app.ui.view.applyRegularFillFont
import app.ui.view.generateViewId
import app.ui.view.setBackgroundColorRes
import app.ui.view.setCompoundDrawablesExt
import app.ui.view.setTextColorRes
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.TextViewExtKt.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.TextViewExtKt.setTextSizeSp
import app.util.dimen.ScreenMetrics
import com.albevo.music.modules.rose.impl.`R$drawable`
import com.albevo.music.modules.rose.impl.`R$string`
import com.albevo.music.modules.rose.impl.ui.details.DetailsActivity
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import loadmore.ItemViewHolder
import loadmore.LoadMoreAdapter
import spans.PaddedSpan

/**
 * Item comparison is handed to the LoadMoreAdapter base through ItemPairEquality, and content rows
 * come from createContentViewHolder.
 */
class RoseListAdapter(
    context: DetailsActivity
) : LoadMoreAdapter<DetailsItem>(ItemPairEquality) {

    /**
     * The activity is stored as a plain Context and used to create each holder's root layout, in
     * place of the parent RecyclerView's context.
     */
    val context: Context = context

    /**
     * parent and viewType are ignored, so every content row shares one holder type, and bind alone
     * decides the row's look from which fields of the item are set.
     */
    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<DetailsItem> {
        return RoseViewHolder(context)
    }

    /**
     * Declared inner so that bind can call the adapter's getItem when styling record rows.
     */
    inner class RoseViewHolder(context: Context) : ItemViewHolder<DetailsItem>(
        createLayout(context).apply {
            /**
             * Full width and wrap-content height; every branch of bind replaces these params, so
             * they hold only until the first bind that matches a branch.
             */
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    ) {
        // itemView is the layout passed to the super constructor, so this cast holds only while
        // createLayout returns a ConstraintLayout.
        val layout = itemView as ConstraintLayout

        override fun bind(data: DetailsItem) {
            // Holders are recycled, so the previous item's children must be dropped first; without
            // this, views from earlier items would pile up in the same row.
            layout.removeAllViews()
            // The profile, record and empty checks are independent rather than else-branches: an
            // item with several fields set gets the views of each, and the layout params and
            // background of the last matching branch win.
            data.profile?.let { profile ->
                val avatarView = ImageView(layout.context).apply { generateViewId() }
                val nicknameView = TextView(layout.context).apply { generateViewId() }
                val balanceView = TextView(layout.context).apply { generateViewId() }
                val contributorsView = TextView(layout.context).apply { generateViewId() }
                val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                // Zero start and end margins let the header run edge to edge, while record and
                // empty cards are inset by 15dp on each side.
                val marginStart = ScreenMetrics.dpToPx(0f)
                val marginEnd = ScreenMetrics.dpToPx(0f)
                layoutParams.setMargins(marginStart, layoutParams.topMargin, marginEnd, layoutParams.bottomMargin)
                layout.layoutParams = layoutParams
                val background = DrawableFactory.getDrawable(`R$drawable`.music_rose_details_background)
                DrawableFactory.setBounds(background, null, null)
                layout.background = background

                val avatarParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(90f), ScreenMetrics.dpToPx(90f))
                avatarParams.topToTop = PARENT_ID
                avatarParams.startToStart = PARENT_ID
                avatarParams.endToEnd = PARENT_ID
                val statusBarHeight = ScreenMetrics.getStatusBarHeight(avatarView.context)
                // The avatar is pushed below the status bar: with a 24dp bar the top margin is
                // 44dp + 24dp, so the avatar starts 68dp from the top of the row.
                val avatarTop = ScreenMetrics.dpToPx(44f) + statusBarHeight
                avatarParams.setMargins(avatarParams.leftMargin, avatarTop, avatarParams.rightMargin, avatarParams.bottomMargin)
                avatarView.layoutParams = avatarParams
                val avatarForeground = ShapeDrawableBuilder()
                avatarForeground.setShape(2)
                avatarForeground.setStroke(com.albevo.music.guidelines.`R$color`.music_guidelines_white, 2f)
                avatarView.foreground = avatarForeground.build()
                // The request runs asynchronously; the placeholder shows until the image arrives,
                // and the same drawable is shown if loading fails.
                val imageLoader = Coil.imageLoader(avatarView.context)
                val request = ImageRequest.Builder(avatarView.context)
                request.data(profile.avatar)
                request.target(avatarView)
                request.crossfade(100)
                request.transformations(CircleCropTransformation())
                val placeholder = com.albevo.music.guidelines.`R$drawable`.music_guidelines_avatar_placeholder1
                request.placeholder(placeholder)
                request.error(placeholder)
                // Memory, disk and network caching are all enabled, so rebinding the same avatar
                // source can be served from cache.
                val cachePolicy = CachePolicy.ENABLED
                request.memoryCachePolicy(cachePolicy)
                request.diskCachePolicy(cachePolicy)
                request.networkCachePolicy(cachePolicy)
                imageLoader.enqueue(request.build())
                layout.addView(avatarView)

                val nicknameParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                // topToBottom chains nickname, balance and contributors beneath the avatar, each
                // centered horizontally by its start and end constraints to the parent.
                nicknameParams.topToBottom = avatarView.id
                nicknameParams.startToStart = PARENT_ID
                nicknameParams.endToEnd = PARENT_ID
                val nicknameTop = ScreenMetrics.dpToPx(6f)
                nicknameParams.setMargins(nicknameParams.leftMargin, nicknameTop, nicknameParams.rightMargin, nicknameParams.bottomMargin)
                nicknameView.layoutParams = nicknameParams
                nicknameView.setTextSizeSp(14f)
                nicknameView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                nicknameView.applyRegularFillFont()
                // One line with an end ellipsis keeps a long nickname from wrapping inside the
                // header.
                nicknameView.setLines(1)
                nicknameView.ellipsize = TextUtils.TruncateAt.END
                nicknameView.text = profile.nickname
                layout.addView(nicknameView)

                val balanceParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                balanceParams.topToBottom = nicknameView.id
                balanceParams.startToStart = PARENT_ID
                balanceParams.endToEnd = PARENT_ID
                val balanceTop = ScreenMetrics.dpToPx(2f)
                balanceParams.setMargins(balanceParams.leftMargin, balanceTop, balanceParams.rightMargin, balanceParams.bottomMargin)
                balanceView.layoutParams = balanceParams
                balanceView.text = formatNumber(profile.balance)
                balanceView.setTextSizeSp(32f)
                balanceView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                balanceView.applyBoldFont()
                layout.addView(balanceView)

                val contributorsParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                contributorsParams.topToBottom = balanceView.id
                contributorsParams.startToStart = PARENT_ID
                contributorsParams.endToEnd = PARENT_ID
                val paddingTop = ScreenMetrics.dpToPx(12f)
                val paddingBottom = ScreenMetrics.dpToPx(20f)
                // Padding rather than margin: the 20dp bottom padding on this last view gives the
                // wrap-content header its bottom spacing.
                contributorsView.setPadding(contributorsView.paddingLeft, paddingTop, contributorsView.paddingRight, paddingBottom)
                contributorsView.layoutParams = contributorsParams
                contributorsView.applyRegularFillFont()
                val contributors = profile.contributors
                val suffix = AppContext.appContext.getString(`R$string`.music_rose_details_contributors)
                // Builds the count followed by the suffix with only the count colored; for 12
                // contributors the span covers "12" at indices 0 to 2, and the suffix starts at
                // index 2.
                contributorsView.text = SpannableStringBuilder().run {
                    val highlightColor = AppContext.appContext.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B)
                    val countSpan = ForegroundColorSpan(highlightColor)
                    val countStart = this.length
                    append(contributors.toString())
                    // INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at its
                    // end, so the suffix added next stays uncolored.
                    setSpan(countSpan, countStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(suffix)
                    // SpannedString takes an immutable copy of the builder's text and spans for
                    // the TextView.
                    return@run SpannedString(this)
                }
                // This base color shows on the suffix; the count keeps its ForegroundColorSpan,
                // which draws over the view's text color.
                contributorsView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                layout.addView(contributorsView)
            }
            data.record?.let { record ->
                val position = data.position ?: 0
                val avatarView = ImageView(layout.context).apply { generateViewId() }
                val nicknameView = TextView(layout.context).apply { generateViewId() }
                val contributesView = TextView(layout.context).apply { generateViewId() }
                val line = View(layout.context).apply { generateViewId() }
                // Only the first record gets rounded top corners
                var isBoldLine = false
                // Both the record (by equals) and the position must match item 1, so an equal
                // record at another position stays square-cornered. Because only this side
                // defaults null to 0, an item 1 whose position is null never matches, not even
                // when it is this same item.
                if (getItem(1)?.data?.record == record) {
                    if (getItem(1)?.data?.position == position) {
                        isBoldLine = true
                    }
                }
                val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                val marginStart = ScreenMetrics.dpToPx(15f)
                val marginEnd = ScreenMetrics.dpToPx(15f)
                layoutParams.setMargins(marginStart, layoutParams.topMargin, marginEnd, layoutParams.bottomMargin)
                layout.layoutParams = layoutParams
                val background = ShapeDrawableBuilder()
                // The 4f radius goes on the first two corners only when isBoldLine; every other
                // record row gets square corners so stacked rows read as one continuous card.
                background.setCornerRadii(if (isBoldLine) 4f else 0f, if (isBoldLine) 4f else 0f, 0f, 0f)
                background.solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
                layout.background = background.build()

                // The row height comes from the avatar: 12dp top margin + 28dp + 12dp bottom
                // margin gives 52dp, with the avatar centered by its top and bottom constraints to
                // the parent.
                val avatarParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(28f), ScreenMetrics.dpToPx(28f))
                avatarParams.startToStart = PARENT_ID
                avatarParams.topToTop = PARENT_ID
                avatarParams.bottomToBottom = PARENT_ID
                val avatarStart = ScreenMetrics.dpToPx(15f)
                val avatarTop = ScreenMetrics.dpToPx(12f)
                val avatarBottom = ScreenMetrics.dpToPx(12f)
                avatarParams.setMargins(avatarStart, avatarTop, avatarParams.rightMargin, avatarBottom)
                avatarView.layoutParams = avatarParams
                val imageLoader = Coil.imageLoader(avatarView.context)
                val request = ImageRequest.Builder(avatarView.context)
                request.data(record.avatar)
                request.target(avatarView)
                request.crossfade(100)
                request.transformations(CircleCropTransformation())
                val placeholder = com.albevo.music.guidelines.`R$drawable`.music_guidelines_avatar_placeholder1
                request.placeholder(placeholder)
                request.error(placeholder)
                val cachePolicy = CachePolicy.ENABLED
                request.memoryCachePolicy(cachePolicy)
                request.diskCachePolicy(cachePolicy)
                request.networkCachePolicy(cachePolicy)
                imageLoader.enqueue(request.build())
                layout.addView(avatarView)

                // Width 0 makes the nickname fill the space between the avatar's end and the
                // label's start, less the 6dp and 30dp margins; -2 is WRAP_CONTENT.
                val nicknameParams = ConstraintLayout.LayoutParams(0, -2)
                nicknameParams.topToTop = avatarView.id
                // contributesView is added later, but its id is already set, and ConstraintLayout
                // resolves these references when it lays out its children.
                nicknameParams.endToStart = contributesView.id
                nicknameParams.bottomToBottom = avatarView.id
                nicknameParams.startToEnd = avatarView.id
                val nicknameStart = ScreenMetrics.dpToPx(6f)
                val nicknameEnd = ScreenMetrics.dpToPx(30f)
                nicknameParams.setMargins(nicknameStart, nicknameParams.topMargin, nicknameEnd, nicknameParams.bottomMargin)
                nicknameView.layoutParams = nicknameParams
                nicknameView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                nicknameView.applyRegularFillFont()
                nicknameView.setTextSizeSp(14f)
                nicknameView.setLines(1)
                nicknameView.ellipsize = TextUtils.TruncateAt.END
                nicknameView.text = record.nickname
                layout.addView(nicknameView)

                // Top and bottom tie to the avatar so the label is centered in the row, and
                // endToEnd pins it 15dp from the card's end.
                val contributesParams = ConstraintLayout.LayoutParams(0, -2)
                contributesParams.topToTop = avatarView.id
                contributesParams.bottomToBottom = avatarView.id
                contributesParams.endToEnd = PARENT_ID
                val contributesEnd = ScreenMetrics.dpToPx(15f)
                contributesParams.setMargins(contributesParams.leftMargin, contributesParams.topMargin, contributesEnd, contributesParams.bottomMargin)
                contributesView.layoutParams = contributesParams
                contributesView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                contributesView.applyRegularFillFont()
                contributesView.setTextSizeSp(14f)
                // A positive contributes value picks one color resource, and zero or negative
                // picks the other; the chosen color goes only to the count's span.
                val color = AppContext.appContext.getColor(
                    if (record.contributes > 0) com.albevo.music.guidelines.`R$color`.music_guidelines_FFF5A300
                    else com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B
                )
                // ImageSpan sizes itself from the drawable's bounds, so the bounds are handled
                // here before the span is built.
                val drawable = DrawableFactory.getDrawable(`R$drawable`.music_rose_icon_16)
                DrawableFactory.setBounds(drawable, null, null)
                // Builds type, then count, then icon; for a type "gift" and contributes 5 the text
                // is "gift5_", with the type span over 0 to 4, bold and colored count spans over 4
                // to 5, and the icon over 5 to 6.
                contributesView.text = SpannableStringBuilder().run {
                    val typeSpan = PaddedSpan(0, ScreenMetrics.dpToPx(4f), 0, null, 1 or 4 or 8)
                    val typeStart = this.length
                    append(record.type)
                    setSpan(typeSpan, typeStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val countSpan = PaddedSpan(0, ScreenMetrics.dpToPx(4f), 0, color, 1 or 4)
                    val countStart = this.length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val boldStart = this.length
                    append(record.contributes.toString())
                    setSpan(boldSpan, boldStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The bold and padded count spans share one range: both start at the length
                    // before the digits and end after them.
                    setSpan(countSpan, countStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The placeholder character is replaced by the rose icon
                    val iconSpan = ImageSpan(drawable, 2)
                    val iconStart = this.length
                    // The ImageSpan draws the icon in place of this single character; the
                    // alignment value 2 passed to it is DynamicDrawableSpan.ALIGN_CENTER.
                    append("_")
                    setSpan(iconSpan, iconStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    return@run SpannedString(this)
                }
                layout.addView(contributesView)

                // The divider is 0.5dp tall and runs from the avatar's start to the label's end,
                // so it sits inset on the row's bottom edge.
                setBackgroundColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFE0E0E0, line)
                val lineParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(0.5f))
                lineParams.startToStart = avatarView.id
                lineParams.endToEnd = contributesView.id
                lineParams.bottomToBottom = PARENT_ID
                line.layoutParams = lineParams
                layout.addView(line)
            }
            // The empty card replaces the row background with a white shape with a 4f corner
            // radius and fills the rest of the screen below it.
            data.empty?.let {
                val background = ShapeDrawableBuilder()
                background.setCornerRadius(4f, true)
                background.solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
                layout.background = background.build()
                // -1 is MATCH_PARENT; the full screen height is only a first guess, used until the
                // card's real position on screen is known after layout.
                val layoutParams = RecyclerView.LayoutParams(-1, ScreenMetrics.getScreenHeight(layout.context))
                val marginStart = ScreenMetrics.dpToPx(15f)
                val marginEnd = ScreenMetrics.dpToPx(15f)
                layoutParams.setMargins(marginStart, layoutParams.topMargin, marginEnd, layoutParams.bottomMargin)
                layout.layoutParams = layoutParams
                // Stretch the card from its position on screen down to the bottom of the screen
                layout.doOnLayout {
                    layout.updateLayoutParams {
                        val location = intArrayOf(0, 0)
                        layout.getLocationOnScreen(location)
                        // For a 2400px screen with the card's top at 900px on screen, the height
                        // becomes 1500px, so the card ends at the screen bottom. doOnLayout fires
                        // once per bind, so the height is not updated again on later layouts.
                        height = ScreenMetrics.getScreenHeight(layout.context) - location[1]
                    }
                }
                val emptyView = AppCompatTextView(layout.context).apply {
                    val emptyParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    emptyParams.topToTop = PARENT_ID
                    emptyParams.startToStart = PARENT_ID
                    emptyParams.endToEnd = PARENT_ID
                    // The message and its icon begin 139.5dp below the card's top, centered
                    // horizontally.
                    val emptyTop = ScreenMetrics.dpToPx(139.5f)
                    emptyParams.setMargins(emptyParams.leftMargin, emptyTop, emptyParams.rightMargin, emptyParams.bottomMargin)
                    this.layoutParams = emptyParams
                    setTextSizeSp(14f)
                    setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                    applyRegularFillFont()
                    gravity = Gravity.CENTER
                    val icon = DrawableFactory.getDrawable(`R$drawable`.music_rose_no_rose)
                    DrawableFactory.setBounds(icon, null, null)
                    // The no-rose icon is drawn above the text with 12dp of padding between them.
                    setCompoundDrawablesExt(top = icon, drawablePadding = ScreenMetrics.dpToPx(12f))
                    setTextRes(`R$string`.music_rose_profile_not_received)
                }
                layout.addView(emptyView)
            }
        }
    }
}
