/*
 * Builds, in code, a ConstraintLayout that shows a byte count as a large number with a unit label
 * beside it, a description line above or below it, and an icon that replaces the number when the
 * count is zero and hiding is enabled. A reified helper creates each child view lazily by mapping
 * its class to a factory call, and the init block styles, constrains and adds four of them. The
 * public properties use observable delegates, so each assignment is applied to the children at
 * once. Their initial defaults are applied only on a first assignment.
 */
package com.albevo.music.modules.toolcenter.impl.widget

import android.content.Context
import android.support.v4.media.session.b_2
import android.support.v4.media.session.h_2
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.collapse.CollapsibleTextView
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.guidelines.`R$color`
import app.util.dimen.ScreenMetrics
import app.feed.FeedAdUtils
import json.JsonBuilder
import kotlin.properties.Delegates
import kotlin.reflect.KClass
import app.seekbar.VideoSeekBar
import app.ui.view.applyBoldStrokeFont
import app.ui.view.applyRegularFillFont
import app.ui.view.setTextColorRes
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.TextViewExtKt.setTextSizeSp
import app.ui.view.setVisibilityState
import app.ui.view.ViewExtKt.setVisibilityState

/** Lazily creates a view of type [T] from this view's context. */
private inline fun <reified T : View> View.viewByClass(): Lazy<T> {
    // The context is read now, but the lazy block runs later, when the delegated property is first
    // read.
    val viewContext: Context = context
    // NONE skips synchronization, so each view must first be read from a single thread; here the
    // init block reads them all.
    return lazy(LazyThreadSafetyMode.NONE) {
        val type: KClass<*> = T::class
        // Matching is by exact class, not subtype: an unlisted class falls to the else branch and
        // throws IllegalArgumentException when the property is first read.
        when (type) {
            View::class -> View(viewContext) as T
            TextView::class -> b_2.e(viewContext) as T
            EditText::class -> androidx.constraintlayout.core.a_2.c(viewContext) as T
            ImageView::class -> android.support.v4.media.a_2.b(viewContext) as T
            Barrier::class -> androidx.constraintlayout.core.a_2.d(viewContext) as T
            SeekBar::class -> h_2.a(viewContext) as T
            DynamicNumber::class -> android.support.v4.media.d_2.d(viewContext, null, 6) as T
            ProgressBar::class -> android.support.v4.media.d_2.b(viewContext) as T
            RecyclerView::class -> android.support.v4.media.a_2.c(viewContext) as T
            FrameLayout::class -> JsonBuilder.createFrameLayout(viewContext) as T
            LinearLayout::class -> androidx.appcompat.widget.l_2.b(viewContext) as T
            ConstraintLayout::class -> JsonBuilder.createConstraintLayout(viewContext) as T
            StatusBarPlaceHolder::class -> androidx.appcompat.widget.l_2.d(viewContext, null, 6) as T
            CollapsibleTextView::class -> h_2.b(viewContext, null) as T
            VideoSeekBar::class -> b_2.f(viewContext, null) as T
            LottieAnimationView::class -> LottieAnimationView(viewContext) as T
            else -> throw IllegalArgumentException(h_2.h(T::class, " not implement"))
        }
    }
}

/**
 * The children are not inflated from XML; attrs is passed only to the ConstraintLayout
 * constructor.
 */
class MemorySizeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Description line; its text comes from descriptionTextRes and its vertical position from
     * descriptionBottom.
     */
    private val valueView by viewByClass<TextView>()

    /**
     * The large number, sized by sizeSp and also reached through caption().
     */
    private val captionView by viewByClass<TextView>()

    private val subtitleView by viewByClass<TextView>()

    private val iconView by viewByClass<ImageView>()

    /**
     * Each assignment rewrites the number, its unit and whether the number or the icon shows.
     * useMb and hideWhenZero are read only here, so set them before memorySize; later changes show
     * only after memorySize is assigned again.
     */
    var memorySize: Long by Delegates.observable(0L) { _, _, newValue ->
        caption().text = if (useMb) {
            // Integer division truncates: 5,976,883 bytes gives "5.7";
            // 15,728,640 bytes gives "15".
            val mbSize = (newValue / (1024 * 1024)).toInt()
            // Sizes below 10 MB are shown with one decimal place
            if (newValue < 10 * 1024 * 1024) {
                // Multiplying before dividing keeps the first decimal: 1,572,864 bytes gives
                // tenths 15 and 15 % 10 = 5, so "1.5"; exactly 10,485,760 bytes takes the else
                // branch and gives "10".
                val tenths = (newValue * 10 / (1024 * 1024)).toInt()
                mbSize.toString() + "." + (tenths % 10)
            } else {
                mbSize.toString()
            }
        } else {
            // Without useMb, both the number and its unit come from FeedAdUtils, computed from the
            // same byte count.
            FeedAdUtils.formatSize(newValue)
        }

        subtitleView.text = if (useMb) "MB" else FeedAdUtils.sizeUnit(newValue)

        // Zero counts as empty only when hideWhenZero is set; otherwise 0 bytes with useMb shows
        // "0.0" and "MB".
        val zero = newValue == 0L && hideWhenZero
        // INVISIBLE rather than GONE keeps the caption measured in place, because the icon is
        // centered on the caption's edges.
        caption().visibility = if (zero) View.INVISIBLE else View.VISIBLE

        subtitleView.setVisibilityState(!zero, false)
        // The unit and the icon always take opposite visibility, so one of them shows in place of
        // the other.
        iconView.setVisibilityState(zero, false)
    }

    var descriptionTextRes: Int by Delegates.observable(0) { _, _, newValue ->
        valueView.setTextRes(newValue)
    }

    /**
     * True puts the description 8 dp below the number; false puts it at the top with the number 16
     * dp below it. The initial false applies only on assignment, so until then neither view has a
     * top constraint.
     */
    var descriptionBottom: Boolean by Delegates.observable(false) { _, _, newValue ->
        valueView.also { h ->
            val lp = h.layoutParams as ConstraintLayout.LayoutParams
            // 0 equals ConstraintLayout.LayoutParams.PARENT_ID, so this pins the top to the
            // parent.
            lp.topToTop = if (newValue) ConstraintLayout.LayoutParams.UNSET else 0
            lp.topToBottom = if (newValue) caption().id else ConstraintLayout.LayoutParams.UNSET
            lp.topMargin = if (newValue) ScreenMetrics.dpToPx(8.0f) else 0
            // Reassigning layoutParams requests a new layout, so the changed constraints take
            // effect.
            h.layoutParams = lp
        }
        captionView.also { h ->
            val lp = h.layoutParams as ConstraintLayout.LayoutParams
            lp.topToTop = if (newValue) 0 else ConstraintLayout.LayoutParams.UNSET
            lp.topToBottom = if (!newValue) valueView.id else ConstraintLayout.LayoutParams.UNSET
            lp.topMargin = if (!newValue) ScreenMetrics.dpToPx(16.0f) else 0
            h.layoutParams = lp
        }
    }

    /**
     * The 60 sp default reaches the caption only when sizeSp is assigned; init sets no text size
     * for it.
     */
    var sizeSp: Float by Delegates.observable(60.0f) { _, _, newValue ->
        captionView.setTextSizeSp(newValue)
    }

    fun caption() = captionView

    var useMb = true

    var hideWhenZero = false

    init {
        valueView.apply {
            setTextSizeSp(16.0f)
            setTextColorRes(`R$color`.music_guidelines_white)
            applyRegularFillFont()
            // MATCH_PARENT width with 15 dp margins on each side and centered gravity centers the
            // description across the view.
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lp.marginStart = ScreenMetrics.dpToPx(15.0f)
                lp.marginEnd = ScreenMetrics.dpToPx(15.0f)
                layoutParams = lp
            }
            gravity = Gravity.CENTER
        }
        addView(valueView)

        // A 105 dp square with all four edges tied to the caption, so it sits centered over the
        // number's position.
        iconView.apply {
            ConstraintLayout.LayoutParams(0, 0).also { lp ->
                lp.width = ScreenMetrics.dpToPx(105.0f)
                lp.height = ScreenMetrics.dpToPx(105.0f)
                lp.startToStart = caption().id
                lp.endToEnd = caption().id
                lp.topToTop = caption().id
                lp.bottomToBottom = caption().id
                layoutParams = lp
            }
            setImageResource(com.albevo.music.modules.toolcenter.impl.`R$drawable`.music_toolcenter_cleaner)
            // Hidden until a zero size with hideWhenZero swaps it in.
            setVisibilityState(false, false)
        }
        // Added before the caption, so the caption draws above it where they overlap.
        addView(iconView)

        captionView.apply {
            setTextColorRes(`R$color`.music_guidelines_white)
            applyBoldStrokeFont()
            ConstraintLayout.LayoutParams(0, 0).also { lp ->
                lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Start and end both tied to the parent center the wrap-content number
                // horizontally.
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = lp
            }
        }
        addView(captionView)

        subtitleView.apply {
            setTextSizeSp(16.0f)
            setTextColorRes(`R$color`.music_guidelines_white)
            applyRegularFillFont()
            ConstraintLayout.LayoutParams(0, 0).also { lp ->
                lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Sits to the right of the number, top-aligned with it and pushed down 12 dp.
                lp.topToTop = captionView.id
                lp.startToEnd = captionView.id
                lp.marginStart = ScreenMetrics.dpToPx(8.0f)
                lp.topMargin = ScreenMetrics.dpToPx(12.0f)
                layoutParams = lp
            }
        }
        addView(subtitleView)
    }
}
