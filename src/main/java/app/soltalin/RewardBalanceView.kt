/*
 * Shows a reward balance pill that slides into a RewardBalanceFloatView beside a ring, with a dark
 * rounded background that has a circular notch cut out on the ring side. show() must run first: it
 * stores the ring size and the side, which hide(), onMeasure() and onDraw() then read. It also
 * sets the margins, adds the view under the parent's other children and animates it in. Unless
 * quiet, it may load a sound and schedules a ParentCheckRunnable after the configured runtime.
 * hide() animates the view back out and then removes the parent's popup, and the SoundPool is
 * released on detach.
 */
package app.soltalin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.flow.AppContext
import app.persist.PersistentManager
import app.reward.RewardSceneName
import app.util.dimen.dpToPx
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.modules.reward.impl.`R$id`
import com.albevo.music.modules.reward.impl.`R$layout`
import kotlin.math.max

class RewardBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * This value is shared by every instance and stays 0 until the first show(), so measuring
         * or drawing before then uses a zero ring.
         */
        var ringSize = 0
        @JvmField
        var iconScale = 0f

        private val insetDp = 4f.dpToPx()
        private val marginDp = 3f.dpToPx()
        private val iconStartMargin = 16f.dpToPx()
        private val endPaddingDp = 10f.dpToPx()
    }

    private val titleView: TextView
    private val iconView: ImageView
    private val unitView: TextView
    private val balanceView: DynamicNumber
    private var soundPool: SoundPool? = null

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = AppContext.appContext.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_80000000)
            setLayerType(LAYER_TYPE_NONE, this)
        }
    }
    private val clearXfermode by lazy { PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val layerRect by lazy { RectF() }
    private val circleRect by lazy { RectF() }

    private var alignedRight = true
    var onDismiss: () -> Unit = { }

    init {
        // A ViewGroup skips onDraw by default, so without this call the background and notch would
        // never be painted.
        setWillNotDraw(false)

        inflate(context, `R$layout`.music_reward_balance_view, this)
        titleView = findViewById(`R$id`.title)!!
        iconView = findViewById(`R$id`.icon)!!
        unitView = findViewById(`R$id`.unit)!!
        balanceView = findViewById(`R$id`.balance)!!

        val groupView: Group = findViewById(`R$id`.content)!!
        // Every view in the content group dismisses on tap, and onDismiss is read at click time,
        // so assigning it after construction still works.
        groupView.referencedIds.forEach {
            findViewById<View>(it)!!.setOnClickListener { onDismiss() }
        }
    }

    fun show(parent: RewardBalanceFloatView, size: Int, alignRight: Boolean, quiet: Boolean) {
        // Removing the view first lets show() be called again on the same parent without adding it
        // twice.
        parent.removeView(this)
        ringSize = size
        // The height is the ring plus a margin on each side; for example, ringSize 120 with
        // marginDp 9 gives 138.
        val margin = ringSize.plus(marginDp.times(2))
        val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin)
        this.alignedRight = alignRight
        lp.apply {
            topToTop = 0
            bottomToBottom = 0
            topMargin = marginDp
            bottomMargin = marginDp
            constrainedWidth = true
        }
        // The balance's end margin, or the icon's start margin when aligned left, reserves the
        // ring width plus padding so the text stays clear of the notch.
        if (alignedRight) {
            (iconView.layoutParams as LayoutParams).marginStart = iconStartMargin
            (balanceView.layoutParams as LayoutParams).marginEnd = ringSize + 2 * marginDp + endPaddingDp
            with(lp) { endToEnd = 0 }
            iconView.requestLayout()
        } else {
            (iconView.layoutParams as LayoutParams).marginStart = ringSize + 2 * marginDp + endPaddingDp / 2
            (balanceView.layoutParams as LayoutParams).marginEnd = endPaddingDp / 2 + iconStartMargin
            with(lp) {  startToStart = 0 }
            iconView.requestLayout()
        }
        // Index 0 places this view beneath the parent's other children, so the ring draws on top
        // of the notch.
        parent.addView(this, 0, lp)

        // The view starts transparent, shifted by the ring width toward the ring side, and slides
        // to marginDp over 200 ms. setListener(null) drops any removal listener left by an earlier
        // hide().
        alpha = 0f
        val targetX = ringSize.toFloat() + marginDp
        translationX = if (alignedRight) targetX else -targetX
        animate().setListener(null).translationX(if (alignedRight) marginDp.toFloat() else -marginDp.toFloat()).alpha(1f).setDuration(200L).start()

        if (!quiet) {
            val manager = PersistentManager.InstanceHolder.instance

            // 规避资源重复加载和播放
            val bool =
                manager.getPersistent(RewardSceneName::class.java).getBool("enableRing", false)
            // The pool is built only when enableRing is set and none exists yet, so repeated shows
            // do not reload the sound; playback is left to the load listener.
            if (bool && soundPool == null) {
                val build = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                val poolBuilder = SoundPool.Builder()
                    .setAudioAttributes(build).build()
                soundPool = poolBuilder
                soundPool?.setOnLoadCompleteListener(SoundPlayOnLoad())
                soundPool?.load(
                    context,
                    com.albevo.music.foundation.widget.R.raw.music_foundation_widget_add_coin_animate,
                    1
                )
            }

            val runtime =
                manager.getPersistent(RewardSceneName::class.java).getInt("balanceRuntime", 5)
            // Runtimes below 1 are raised to 1, so the delay is at least 1000 ms; the default of 5
            // gives 5000 ms.
            val l3 = (if (runtime >= 1) runtime else 1) * 1000L
            this.postDelayed(ParentCheckRunnable(this, parent), l3) // 显示时长由 balanceRuntime 配置控制
        }
    }

    fun hide(parent: ConstraintLayout) {
        val targetX = ringSize.toFloat() + marginDp
        animate().translationX(if (alignedRight) targetX else -targetX).alpha(0f).setDuration(200L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the listener keeps later animations on this view from repeating the
                    // removal.
                    animate().setListener(null)
                    // Only a RewardBalanceFloatView parent has its popup removed; any other parent
                    // just sees the fade-out.
                    val floatingViewHolder: RewardBalanceFloatView? = if (parent is RewardBalanceFloatView) parent else null
                    floatingViewHolder?.removeView(floatingViewHolder.popup)
                    floatingViewHolder?.popup = null
                }
            }).start()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling the pool means a later show() after reattachment builds and loads a new one.
        soundPool?.release()
        soundPool = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 背景
        layerRect.left = 0f
        // The background is inset top and bottom by insetDp + marginDp, so it is shorter than the
        // view while the notch circle spans the full height.
        layerRect.top = (insetDp + marginDp).toFloat()
        layerRect.right = width.toFloat()
        layerRect.bottom = height - layerRect.top
        // The offscreen layer keeps the CLEAR draw below from erasing anything outside this view's
        // own background.
        val saveLayer = canvas.saveLayer(layerRect, null)

        // fill with color
        paint.color = AppContext.appContext.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_80262626)
        // The corner radius is ringSize − 2·insetDp, which rounds the pill's ends.
        canvas.drawRoundRect(layerRect, (ringSize - 2f * insetDp), (ringSize - 2f * insetDp), paint)

        // 缺口
        val size = ringSize + marginDp * 2
        // The notch diameter equals the view height set in show(), placed at the right or left
        // edge to match the ring side.
        circleRect.left = if (alignedRight) (width - size).toFloat() else 0f
        circleRect.top = 0f
        circleRect.right = circleRect.left + size
        circleRect.bottom = circleRect.top + size

        paint.xfermode = clearXfermode
        paint.color = Color.TRANSPARENT // any color
        // With CLEAR, the pixels inside the circle are erased whatever the paint color.
        canvas.drawCircle(circleRect.centerX(), circleRect.centerY(), size / 2f, paint)
        paint.xfermode = null

        canvas.restoreToCount(saveLayer)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the wider of the title or the icon, unit and balance row plus 4 dp, plus
        // the two margins set in show(); the height is taken from the spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0f
        width += max(
            titleView.measuredWidth,
            iconView.measuredWidth + unitView.measuredWidth + balanceView.measuredWidth + 4f.dpToPx()
        )
        width += (iconView.layoutParams as LayoutParams).marginStart
        width += (balanceView.layoutParams as LayoutParams).marginEnd
        setMeasuredDimension(width.toInt(), MeasureSpec.getSize(heightMeasureSpec))
    }
}
