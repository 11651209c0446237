/*
 * Builds a reward button that docks to a screen edge. A fixed-size backdrop view anchors a
 * CircleProgressView, a pin image and a coin bubble, and all of them are constrained to the
 * backdrop's id. RewardStore.rewardInfo, read once at construction, decides the view's visibility,
 * the coin amount and the fill time. startPokeReward drives the progress from a main-thread
 * coroutine flow in 150 ms steps; on normal completion it marks the cycle completed, animates the
 * pin and the "+coin" bubble, and later asks RewardStore whether to reset the visuals. Dock
 * changes re-anchor the backdrop to the docked side and reposition any popup created by showPopup.
 */
package app.soltalin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import app.ads9.AdManager
import app.ads9.WealthData
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.reward.impl.`R$drawable`
import app.dialog.RewardDialogHost
import app.util.dimen.ScreenMetrics.dpToPx
import app.floatview.EdgeDockLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.reward.widget.CircleProgressView
import app.reward2.RewardStore
import shape.ShapeDrawableBuilder
import app.tracking2.AnalyticsTracker
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setBackgroundResourceExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState

/**
 * 可贴边停靠的奖励悬浮按钮：进度走满后播放开箱动画并展示获得的金币数。
 */
class RewardBalanceFloatView(context: Context, attributeSet: AttributeSet?) : EdgeDockLayout(context, attributeSet) {

    @JvmField var rewardConfig: RewardDialogHost? = null

    /** FragmentManager */
    @JvmField var fragmentManager: FragmentManager? = null

    @JvmField var onShow: (() -> Unit)? = null

    @JvmField var onHide: (() -> Unit)? = null

    /** 控件埋点 */
    @JvmField var tracker: AdManager? = null

    /** 气泡弹窗，由 [showPopup] 创建 */
    @JvmField internal var popup: RewardBalanceView? = null

    @JvmField var pendingHeight = 0

    companion object Companion {
        const val DEFAULT_POS = 0

        @JvmStatic
        @JvmName("attachPopup")
        fun RewardBalanceFloatView.showPopup(data: WealthData?) {
            // Only one popup exists at a time; if one is already attached, the call does nothing.
            val existView = popup
            if (existView == null) {
                val newPopup = RewardBalanceView(context, null)
                // Showing is posted so it runs after layout, when backdropView.height has been
                // measured rather than still 0.
                post {
                    newPopup.show(this, backdropView.height, isDockedRight, false)
                }
                // The identity check keeps a stale popup's dismissal from clearing a newer popup
                // stored in the field.
                newPopup.onDismiss = {
                    if (popup === newPopup) {
                        popup = null
                    }
                }
                // The field is set right away, before the posted show runs, so a second call made
                // before layout finds it and creates no duplicate.
                popup = newPopup
            }
        }
    }

    /**
     * Every other child constrains itself to this view's id (pinId), so moving this view moves the
     * ring, the pin and the bubble together.
     */
    private val backdropView: View by lazy { View(context) }

    private var pinId: Int = 0

    @JvmField val maxPokeSteps = 5

    @JvmField var pokeJob: Job? = null

    /**
     * First value of the progress range emitted by startPokeReward; the flow counts up from here.
     */
    @JvmField var pokeProgress = 0

    @JvmField var pokeCount = 0

    @JvmField var completed: Boolean = false

    /** 已请求开始，数据就绪后才会真正开始 */
    @JvmField var pendingPoke: Boolean = false

    /**
     * True while a fill flow is running; it is reset in onCompletion whether the flow ends
     * normally or not.
     */
    @JvmField var poking: Boolean = false

    /**
     * -1 means the reward data has not been loaded; startPokeReward refuses to start until this is
     * 0 or more.
     */
    @JvmField var rewardAmount: Int = -1

    /**
     * End of the progress range and also the CircleProgressView max, so each emitted step maps
     * straight onto the ring.
     */
    @JvmField var pokeIntervalMs = 0

    /**
     * Starts one fill cycle. A call while a fill runs is ignored, a call after completion or
     * before data arrives is only remembered in pendingPoke, and otherwise the bubble is hidden,
     * the pin is reset to its closed drawable and the flow is launched into pokeJob.
     */
    fun startPokeReward() {
        if (poking) {
            Log.e("SoltaLinView", "startPokeReward return cause is poking")
            return
        }
        // Set before the completed and data checks so a request that cannot start yet is still
        // recorded.
        pendingPoke = true
        if (completed) {
            Log.e("SoltaLinView", "startPokeReward return cause is completed,wait next circle")
            return
        }
        if (rewardAmount < 0) {
            Log.e("SoltaLinView", "startPokeReward return cause data is not ready")
            return
        }
        poking = true

        // 清理上次数据
        balanceLayout.visibility = View.INVISIBLE
        coinText.text = ""
        pinImage.setBackgroundResourceExt(`R$drawable`.music_reward_pin_view_closed)

        pokeJob = coroutineScope.launch {
            flow<Int> {
                // With pokeProgress 0 and pokeIntervalMs 3000 this emits 0, 150, … 3000, which is
                // 21 values over about 3.15 s. If pokeIntervalMs is below pokeProgress, the range
                // is empty and the flow completes at once.
                for (step in pokeProgress..pokeIntervalMs step 150) {
                    emit(step)
                    delay(150)
                }
            }.onCompletion { e ->

                poking = false
                // e is null only when the range finishes. Cancelling pokeJob delivers a
                // CancellationException, so completed stays false and pendingPoke stays true.
                if (e == null) {
                    completed = true
                    // 显示动画
                    val target = pinImage
                    val targetRes = `R$drawable`.music_reward_pin_view_open
                    val duration = 150L
                    // The pin shrinks to 10% over 150 ms; the listener receives the open drawable
                    // to apply once the shrink ends.
                    target.animate().scaleX(0.1f).scaleY(0.1f).setDuration(duration)
                        .setListener(ImageScaleEndListener(target, targetRes)).start()
                    // The ring resets to empty as soon as the fill ends.
                    pinController.setProgress(0f)
                    coinText.text = "+$rewardAmount"
                    coroutineScope.launch { NextCircleJob(this@RewardBalanceFloatView).run() }
                    coroutineScope.launch {
                        // The bubble starts about 360 ms after the fill ends, once the 150 ms pin
                        // shrink is over.
                        delay(360)
                        with(balanceLayout) {
                            // The bubble starts from zero scale and no offset so that each cycle
                            // grows from the same point, then rises 20 dp over 200 ms.
                            scaleX = 0f
                            scaleY = 0f
                            translationY = 0f
                            setVisibilityState(true, false)
                            animate().scaleX(1f).scaleY(1f)
                                .translationY(-dpToPx(20f).toFloat())
                                .setDuration(200).setListener(DelayedHideListener(this))
                                .start()
                        }

                    }

                    coroutineScope.launch {
                        delay(1500L)

                        // The callback runs about 1.5 s after completion. Only status true
                        // restores the bubble and the pin, but pendingPoke is cleared in every
                        // case.
                        RewardStore.launch { status ->
                            if (status == true) {
                                // 停止气泡动画
                                balanceLayout.clearAnimation()
                                balanceLayout.setVisibilityState(false, false)
                                balanceLayout.setScaleX(1f)
                                balanceLayout.setScaleY(1f)
                                balanceLayout.setTranslationY(0f)

                                // 初始化珠子动画
                                coinText.text = ""
                                pinImage.scaleX = 1f
                                pinImage.scaleY = 1f
                            }
                            // completed is cleared by the next circle's answer (NextCircleJob,
                            // launched when the ring filled), not here.
                            pendingPoke = false
                        }
                    }
                }

            }.collect { step ->
                pinController.setProgress(step.toFloat())
            }
        }
    }

    val pinController: CircleProgressView by lazy { CircleProgressView(context) }

    val balanceLayout: ConstraintLayout by lazy { ConstraintLayout(context) }

    val pinImage: AppCompatImageView by lazy { AppCompatImageView(context) }

    val coinText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            this.generateViewId()
        }
    }

    private val coinImage: ImageView by lazy {
        ImageView(context).apply {
            this.generateViewId()
        }
    }

    /**
     * SupervisorJob keeps a failure in one launched animation from cancelling the others.
     * Main.immediate runs UI updates on the main thread without a re-dispatch when already there.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    init {
        edgeMargin = dpToPx(6f).toFloat()
        // Lets the bubble draw outside this layout after it rises above the backdrop.
        clipChildren = false
        backdropView.apply {
            pinId = ViewCompat.generateViewId()
            id = pinId

            // The backdrop is filled with a single color resource through ShapeDrawableBuilder.
            background = ShapeDrawableBuilder().apply {
                setShape(2)
                solidColor(`R$color`.music_guidelines_80262626)
            }.build()

        }
        updateBackdropLayout()
        addView(backdropView)
        // 进度控制器
        with(pinController) {

            id = ViewCompat.generateViewId()
            // A size of 0 with constraints on all four sides makes the constraint layout stretch
            // the ring over the 52 dp backdrop.
            layoutParams = LayoutParams(0, 0).apply {
                topToTop = pinId
                startToStart = pinId
                endToEnd = pinId
                bottomToBottom = pinId
            }

            this@RewardBalanceFloatView.addView(this)

        }


        with(pinImage) {
            // A tap on the pin, throttled to one per second, is forwarded to this view's own click
            // listener, so both targets behave the same.
            setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    this@RewardBalanceFloatView.callOnClick()
                }
            })
            layoutParams = LayoutParams(dpToPx(49f), dpToPx(49f)).apply {
                topToTop = pinId
                bottomToBottom = pinId
                startToStart = pinId
                endToEnd = pinId
            }
            setBackgroundResource(`R$drawable`.music_reward_pin_view_closed)
            // Children are added in the order backdrop, ring, pin, bubble, so the pin draws above
            // the ring and the bubble draws on top.
            addView(this)
        }

        // 进度文字
        with(balanceLayout) {
            this.visibility = INVISIBLE
            // The 18 dp bubble is pinned to the backdrop's top edge and centered horizontally on
            // it.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx(18f)).apply {
                topToTop = pinId
                startToStart = pinId
                endToEnd = pinId
            }
            // coin 图像
            with(this@RewardBalanceFloatView.coinImage) {
                layoutParams = ConstraintLayout.LayoutParams(dpToPx(15f), dpToPx(15f)).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    // The coin icon and the text reference each other's ids to form a horizontal
                    // pair that stays centered inside the bubble.
                    endToStart = coinText.id
                }
                setBackgroundResource(`R$drawable`.music_reward_coin)
                addView(this)
            }
            // 文案

            with(this@RewardBalanceFloatView.coinText) {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 0 equals ConstraintLayout.LayoutParams.PARENT_ID, so the text is centered
                    // vertically in the bubble.
                    topToTop = 0
                    bottomToBottom = 0
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = coinImage.id
                    marginStart = dpToPx(2f)
                }
                gravity = Gravity.CENTER
                applyBoldFont()
                setTextColorRes(`R$color`.music_guidelines_FFFADF2D)
                setTextSizeSp(14f)
                addView(this)
            }


            this@RewardBalanceFloatView.addView(this)
        }


        // With no reward info, the view keeps its defaults and rewardAmount stays -1, so
        // startPokeReward only records the request.
        RewardStore.rewardInfo?.let { info ->
            if (info.status == 0) {
                visibility = GONE
                return@let
            }

            visibility = View.VISIBLE
            rewardAmount = info.coin
            // The duration is multiplied by 1000 for the millisecond range; for example, 3 gives
            // 3000, which also becomes the ring max.
            pokeIntervalMs = info.duration * 1000
            pinController.max = pokeIntervalMs.toFloat()
            if (pendingPoke) {
                startPokeReward()
            }
        }

        // A throttled click hides any popup, opens the reward target link and sends two tracking
        // events.
        setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {

                popup?.hide(this@RewardBalanceFloatView)

                RewardStore.rewardInfo?.let { info ->

                    app.crypto.AppUtils.openDeepLink(context, info.targetUrl, null)
                }

                // 上报控件点击
                AnalyticsTracker.queue.track(
                    "element_click",
                    JSONObject().apply {
                        put("page_title", "home")
                        put("element_name", "box")
                    }
                )
                // tracker is optional; when it is null, only the AnalyticsTracker event is sent.
                tracker?.trackEvent("cpAppTreasureBox", LinkedHashMap<String, Any>().apply { put("page_title", "app") })
            }
        })



        // 监听拖拽
        onDockChanged = { state ->
            // 拖拽时更新跟随View位置
            updateBackdropLayout()
            // 气泡弹窗跟随 backdropView 位置刷新；未创建则无需处理
            popup?.show(this, backdropView.height, isDockedRight, true)
        }

        RewardBalanceView.iconScale = 0f

    }

    /**
     * Replaces the backdrop's layout params with a 52 dp box that is centered vertically and
     * attached to the docked side. It runs at init and on every dock change.
     */
    private fun updateBackdropLayout() {
        backdropView.apply {
            layoutParams = LayoutParams(dpToPx(52f), dpToPx(52f))
                .apply {
                    topToTop = 0
                    // -1 is ConstraintLayout's UNSET, which drops the constraint for the side the
                    // view is not docked to.
                    endToEnd = if (isDockedRight) 0 else -1
                    startToStart = if (isDockedRight) -1 else 0
                    bottomToBottom = 0
                }
        }
    }
}
