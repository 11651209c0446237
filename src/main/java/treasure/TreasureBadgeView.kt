/*
 * Renders a treasure indicator: an icon centered in a dark rounded backdrop, a pink pill badge
 * hanging below it, and a speech-bubble tip that pops out beside it. A TreasureTip observer
 * registered in init drives everything. Each state picks an icon and badge text through setIconRes
 * and setBadgeText, or animates a message in through showTip. The public boxMode and finished
 * flags record which phase the last state belonged to. While the "open it" prompt is showing,
 * pendingOpen and pendingState hold back countdown updates until ClaimCoin replays the latest one.
 */
package treasure

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import app.flow.AppContext
import app.flow.DateFormats
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeDip
import app.ui.view.ViewExtKt.setVisibilityState
import app.util.dimen.ScreenMetrics.dpToPx
import app.util.dimen.ScreenMetrics.getScreenWidth
import com.albevo.music.modules.treasure.impl.`R$drawable`
import com.albevo.music.modules.treasure.impl.`R$string`
import spans.PaddedSpan
import treasure.calculator.TreasureTip
import treasure.calculator.observeTreasureTips

// 金币小光点视图
class TreasureBadgeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * The lazy children are first touched in init, where each one is configured and added to this
     * layout.
     */
    private val icon by lazy { ImageView(context).apply { generateViewId() } }
    private val badgeView by lazy { TextView(context).apply { generateViewId() } }

    private val tip by lazy { TextView(context).apply { generateViewId() } }

    /**
     * Starts at 0, so a first call with 0 is ignored by the equality check in setIconRes.
     */
    @DrawableRes
    private var iconRes: Int = 0

    /**
     * True for the box states (RemainSeconds, HideTips, ClaimCoin, DismissTips) and false for the
     * watch and coin states; it is only written in this class.
     */
    @JvmField var boxMode = false
    /**
     * Set by HideTips and cleared by ClaimCoin; while it is set, RemainSeconds updates go to
     * pendingState so the countdown does not overwrite the "open it" prompt.
     */
    private var pendingOpen = false
    private var pendingState: TreasureTip? = null
    /**
     * Becomes true only on DismissTips; HideTips and ClaimCoin leave it unchanged.
     */
    @JvmField var finished = false

    fun setIconRes(resId: Int) {
        if (iconRes == resId) {
            return
        }
        this.iconRes = resId
        icon.setImageResource(resId)
    }

    /**
     * Builds either plain text or an icon-plus-text spanned string, skips the update when the
     * visible characters match, then sizes the badge by hand: text width + 12dp, plus 2dp and the
     * icon's intrinsic width when an icon is given. At 2x density, 30px of text gives 54px, or
     * 78px with a 20px-wide icon.
     */
    fun setBadgeText(@DrawableRes drawableId: Int?, text: String) {
        // This instance is only used for its intrinsicWidth in the width calculation; the span
        // gets a separate instance whose bounds are set.
        val drawable = if (drawableId == null) {
            null
        } else {
            DrawableFactory.getDrawable(drawableId)
        }
        val spanned: CharSequence = if (drawableId == null) {
            text
        } else {
            val padding = dpToPx(2f)
            val spanIcon = DrawableFactory.getDrawable(drawableId)
            // ImageSpan draws using the drawable's bounds, so the bounds are set before the
            // drawable is wrapped.
            DrawableFactory.setBounds(spanIcon, null, null)
            val builder = SpannableStringBuilder()
            // "_" 作为图标的占位字符
            val imageStart = builder.length
            builder.append("_")
            builder.setSpan(ImageSpan(spanIcon), imageStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val textStart = builder.length
            builder.append(text)
            // The 2dp padding on the text part matches the extra 2dp added to the badge width
            // below.
            builder.setSpan(PaddedSpan(-1, padding, 0, null, 1 or 4 or 8), textStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(builder)
        }

        // Compares plain characters, including the "_" placeholder, so identical repeated updates
        // return before visibility and layout are touched.
        if (getBadge().text.toString() == spanned.toString()) {
            return
        }

        setVisibilityState(getBadge(), true, false)
        getBadge().text = spanned

        // The width is written explicitly, replacing the WRAP_CONTENT set in init.
        getBadge().layoutParams.also {
            val ratio = if (drawable == null) {
                val textWidth = getBadge().paint.measureText(text)
                val padding = dpToPx(12f)
                textWidth + padding
            } else {
                val textWidth = getBadge().paint.measureText(text)
                val padding = dpToPx(12f + 2f)
                textWidth + padding + drawable.intrinsicWidth
            }
            it.width = ratio.toInt()
        }.let { getBadge().layoutParams = it }
    }

    /**
     * Anchors the bubble on the side of this view that faces screen center and swaps its
     * background to match. It starts at scale 0, offset 50dp back toward this view, then grows
     * over 300ms while sliding to a 4dp offset the other way. For example, on the left half it
     * moves from -50dp to +4dp.
     */
    fun showTip(showing: String) {
        tip.apply {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                // On the left half, the tip's start is tied to this view's end, so it sits to the
                // right; the other side of the constraint is cleared because a previous call may
                // have set it.
                if (isOnLeftSide()) {
                    this.startToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    this.endToStart = ConstraintLayout.LayoutParams.UNSET
                } else {
                    this.endToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    this.startToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }

            this.background = if (isOnLeftSide()) {
                DrawableFactory.getDrawable(`R$drawable`.music_treasure_tips_left)
            } else {
                DrawableFactory.getDrawable(`R$drawable`.music_treasure_tips)
            }

            text = showing

            val x = if (isOnLeftSide()) {
                -dpToPx(50f).toFloat()
            } else {
                dpToPx(50f).toFloat()
            }

            val translate = if (isOnLeftSide()) {
                dpToPx(4f).toFloat()
            } else {
                -dpToPx(4f).toFloat()
            }

            scaleX = 0f
            scaleY = 0f
            translationX = x
            setVisibilityState(tip, true, false)
            tip.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(translate)
                .setDuration(300)
                .setListener(GradientView(tip, x))
                .start()
        }
    }

    fun getBadge(): TextView {
        return badgeView
    }

    fun isOnLeftSide(): Boolean {
        // left is measured in the parent's coordinates and compared with half the screen width;
        // for example, on a 1080px screen, left = 400 gives true.
        return left < getScreenWidth(context) / 2
    }

    init {
        // Clipping of children is turned off; the badge (negative bottom margin) and the tip
        // (constrained past this view's edges) both extend outside its bounds.
        clipChildren = false

        // 半透明背景
        background = ShapeDrawableBuilder()
            .setShape(2)
            .solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_80262626)
            .build()

        this.icon.apply {
            this.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            addView(this)
        }.run {
            getBadge().apply {
                this.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, dpToPx(14f + 0f)
                ).apply {
                    this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // The 14dp-tall badge is pulled 9dp below the bottom edge, so it straddles the
                    // border.
                    this.bottomMargin = dpToPx(-9f + 0f)
                }

                // 背景
                background = ShapeDrawableBuilder()
                    .setShape(1)
                    .setCornerRadius(9f, true)
                    .solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B)
                    .build()

                this.gravity = Gravity.CENTER
                setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
                applyBoldFont()
                setTextSizeDip(12f)

                this.includeFontPadding = false
                // Hidden until setBadgeText first shows it.
                setVisibilityState(this, false, false)
                addView(this)
            }

        }.run {
            tip.apply {
                // Fixed 142dp wide and centered vertically; its horizontal constraints are left
                // for showTip to set for each side.
                this.layoutParams = ConstraintLayout.LayoutParams(
                    dpToPx(142f), ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                this.gravity = Gravity.CENTER_VERTICAL
                setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
                applyBoldFont()
                setTextSizeDip(12f)
                setVisibilityState(this, false, false)
                addView(this)
            }
        }

        observeTreasureTips {
            // The callback's receiver is the emitted state, which is captured here for smart
            // casts.
            when (val state = this) {
                is TreasureTip.WatchCount -> {
                    boxMode = false
                    finished = false
                    setIconRes(`R$drawable`.music_treasure_coin_small)
                    setBadgeText(`R$drawable`.music_treasure_video_tiny, "${state.watched}/${state.total}")
                }
                is TreasureTip.WatchCountTips -> {
                    boxMode = false
                    finished = false
                    // Counts above 1 use the plural string resource; 1 or less uses the singular.
                    if (state.count > 1) {
                        showTip(AppContext.appContext.getString(`R$string`.music_treasure_watch_mores, state.count.toString()))
                    } else {
                        showTip(AppContext.appContext.getString(`R$string`.music_treasure_watch_more, state.count.toString()))
                    }
                }
                is TreasureTip.DurationTips -> {
                    boxMode = false
                    finished = false
                    showTip(AppContext.appContext.getString(`R$string`.music_treasure_watch_each, state.duration.toString()))
                }
                is TreasureTip.ShowCoin -> {
                    boxMode = false
                    finished = false
                    setIconRes(`R$drawable`.music_treasure_coin_small)
                    // Shrinks the badge to 10% over 150ms; the lambda passed to BoxWidget sets the
                    // coin count as plain text with no icon.
                    getBadge().animate().scaleX(0.1f).scaleY(0.1f).setDuration(150)
                        .setListener(BoxWidget(getBadge()) {
                            setBadgeText(null, state.count.toString())
                        })
                        .start()
                }
                is TreasureTip.RemainSeconds -> {
                    boxMode = true
                    finished = false
                    // While the "open it" prompt is up, only the latest countdown is kept and
                    // nothing is redrawn.
                    if (pendingOpen) {
                        pendingState = state
                    } else {
                        setIconRes(`R$drawable`.music_treasure_box_small)
                        // Seconds are converted to milliseconds for the formatter; for example, 90
                        // becomes 90000.
                        setBadgeText(null, DateFormats.timeFormat.format(state.seconds * 1000L))
                    }
                }
                TreasureTip.HideTips.INSTANCE -> {
                    boxMode = true
                    pendingOpen = true
                    setIconRes(`R$drawable`.music_treasure_box_small)
                    setBadgeText(null, AppContext.appContext.getString(`R$string`.music_treasure_open_it))
                }
                TreasureTip.ClaimCoin.INSTANCE -> {
                    boxMode = true
                    pendingOpen = false
                    (pendingState as? TreasureTip.RemainSeconds)?.run {
                        setIconRes(`R$drawable`.music_treasure_box_small)
                        setBadgeText(null, DateFormats.timeFormat.format(seconds * 1000L))
                        pendingState = null
                    }
                }
                TreasureTip.DismissTips.INSTANCE -> {
                    boxMode = true
                    finished = true
                    setIconRes(`R$drawable`.music_treasure_box_small)
                    // Only the badge is hidden; the box icon stays visible.
                    setVisibilityState(getBadge(), false, false)
                }
                else -> {
                }
            }
        }
    }
}
