/*
 * Shows a docked reward chest that fills a circular progress ring, then opens and shows the coin
 * amount, and fetches the next reward cycle. The layout is built once in init and seeded from
 * RewardStore.rewardInfo. After that, refreshReward and startPokeReward drive it through shared
 * flags. startPokeReward records a request in pokeRequested, and the countdown only starts once
 * reward data has set rewardAmount to zero or more. When the countdown finishes normally, the
 * chest opens and refreshReward runs 1.5 s later, so the cycle repeats for as long as fetches
 * return data.
 */
package app.reward.widget

import app.ads9.AdManager
import app.tracking2.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import app.crypto.AppUtils
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.reward.impl.`R$drawable`
import app.reward.widget.ChallengeController
import app.dialog.RewardDialogHost
import app.util.dimen.ScreenMetrics
import app.floatview.EdgeDockLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.reward2.RewardStore
import app.reward2.launchSendCoin
import shape.ShapeDrawableBuilder
import app.ui.view.ThrottledClickListener
import app.ui.view.applyRegularStrokeFont
import app.ui.view.ImageViewExtKt.setBackgroundResourceExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp

/**
 * 右侧悬浮宝箱
 */

class RewardFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : EdgeDockLayout(context, attrs) {
    private val pinView by lazy { AppCompatImageView(context).apply { } }
    private val amountText: AppCompatTextView by lazy { AppCompatTextView(context).apply {  } }
    private val amountLayout: ConstraintLayout by lazy { ConstraintLayout(context).apply { } }
    val progressView: CircleProgressView by lazy { CircleProgressView(context).apply {} }
    /**
     * SupervisorJob stops a failed child from cancelling the other coroutines. Main.immediate lets
     * view updates inside the flow run directly on the main thread.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    /**
     * -1 marks that no reward data has loaded yet; startPokeReward refuses to run while it is
     * negative.
     */
    private var rewardAmount = -1
    /**
     * Countdown length in milliseconds. For example, a duration of 30 seconds gives 30000, which
     * is also used as the ring maximum.
     */
    private var durationMillis = 0
    /**
     * The millisecond value the next countdown starts from. onPokeStart saves the ring position
     * here, so a paused countdown resumes rather than restarting.
     */
    @JvmField var progress = 0

    /**
     * Set when a countdown completes normally. It blocks further countdowns until a refresh or a
     * retry reset clears it.
     */
    private var rewardClaimed = false
    @JvmField var pokeRunning = false
    private var retryCount = 0
    /**
     * retryCount is incremented before the comparison, so at most four retries are launched; the
     * fifth empty result takes the reset branch.
     */
    private val maxRetries = 5

    @JvmField var pokeJob: Job? = null
    @JvmField var pokeRequested = false
    @JvmField var reloadPending = false
    @JvmField var listener: AdManager? = null
    /**
     * When false, refreshReward only records reloadPending and fetches nothing.
     */
    @JvmField var initialized = true
    @JvmField var dialogHost: RewardDialogHost? = null
    @JvmField var fragmentManager: FragmentManager? = null
    @JvmField var onPokeStart: (() -> Unit)? = null
    @JvmField var onPokeEnd: (() -> Unit)? = null

    private var viewId = 0
    init {
        val border = View(getContext())
        // The border's generated id is the anchor that the ring, the pin and the amount badge all
        // constrain to.
        viewId = ViewCompat.generateViewId()
        border.setId(viewId)

        border.setBackground(
            ShapeDrawableBuilder().apply {
                setShape(2)
                solidColor(`R$color`.music_guidelines_80262626)
            }.build())
        val p = ConstraintLayout.LayoutParams(
            ScreenMetrics.dpToPx(59f),
            ScreenMetrics.dpToPx(59f)
        ).apply {
            topToTop = 0
            startToStart = 0
            endToEnd = 0
            topMargin = ScreenMetrics.dpToPx(1.5f)
        }
        border.setLayoutParams(p)
        addView(border)

        // Every edge of the ring is constrained to the border with MATCH_CONSTRAINT, so it exactly
        // covers the 59dp square.
        val ring = progressView.apply {
            setId(ViewCompat.generateViewId())
            val p = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = viewId
                startToStart = viewId
                endToEnd = viewId
                bottomToBottom = viewId
            }
            setLayoutParams(p)
        }
        addView(ring)

        val pin = pinView.apply {
            // 拦截点击
            setOnClickListener(object : ThrottledClickListener(1_000) {
                override fun onClickThrottled(v: View) {
                    this@RewardFloatView.callOnClick()
                }
            })
            val p = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = viewId
                bottomToBottom = viewId
                startToStart = viewId
                endToEnd = viewId
                val left = ScreenMetrics.dpToPx(2f)
                // Only the start margin changes; the other three margins are passed back
                // unchanged.
                setMargins(left, topMargin, rightMargin, bottomMargin)
            }
            setLayoutParams(p)
            setBackgroundResource(`R$drawable`.music_reward_pin_view_closed)
        }
        addView(pin)
        // This local name shadows the amountText field, which is why the text view below is
        // reached through this@RewardFloatView.
        val amountText = amountLayout.apply {
            setVisibility(INVISIBLE)
            val container = LinearLayout(getContext()).apply {
                gravity = Gravity.CENTER_VERTICAL
                val p = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = 0
                    bottomToBottom = 0
                    startToStart = 0
                    endToEnd = 0
                    val dp4 = ScreenMetrics.dpToPx(4f)
                    // This call runs inside the layout-params apply block, so it pads the
                    // LinearLayout itself, not the params.
                    setPadding(dp4, 0, dp4, 0)
                }
                setLayoutParams(p)
                orientation = LinearLayout.HORIZONTAL
                setBackground(ShapeDrawableBuilder().apply {
                    setShape(1)
                    setCornerRadius(9f, true)
                    solidColor(`R$color`.music_guidelines_white)
                }.build())
            }
            container.addView(AppCompatImageView(container.getContext()).apply {
                val p = LinearLayout.LayoutParams(
                    ScreenMetrics.dpToPx(13f),
                    ScreenMetrics.dpToPx(13f)
                ).apply {
                    marginEnd = ScreenMetrics.dpToPx(3f)
                    gravity = Gravity.CENTER_VERTICAL
                }
                setLayoutParams(p)
                setBackgroundResource(`R$drawable`.music_reward_coin)
            })
            container.addView(this@RewardFloatView.amountText.apply {
                gravity = Gravity.CENTER
                applyRegularStrokeFont()
                setTextColorRes(`R$color`.music_guidelines_FFFF247B)
                setTextSizeSp(12f)
            })
            addView(container)
            val p = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ScreenMetrics.dpToPx(18f)
            ).apply {
                bottomToBottom = viewId
                // The negative bottom margin of 9dp is half of the 18dp height, so the badge
                // straddles the bottom edge of the border.
                startToStart = viewId // id的左右必须添加,否则不居中
                endToEnd = viewId // id的左右必须添加,否则不居中
                bottomMargin = ScreenMetrics.dpToPx(-9f)
            }
            setLayoutParams(p)
        }
        addView(amountText)

        // 之前的数据渲染
        val reward = RewardStore.rewardInfo
        // A null store value leaves the view visible with rewardAmount at -1, so a requested
        // countdown waits for refreshReward.
        reward?.let {
            if (it.status == 0) {  // 入口不展示
                setVisibility(View.GONE)
            } else {
                setVisibility(View.VISIBLE)
                // 数据保存
                val amount = it.coin  // 领取金币数量
                val second = it.duration  // 倒计时秒数
                rewardAmount = amount
                durationMillis = second * 1_000
                progressView.max = durationMillis.toFloat()

                // The countdown only starts here if it was requested before this view was built
                // with data.
                if (pokeRequested) {
                    startPokeReward()
                }
            }
        }

        setOnClickListener(object : ThrottledClickListener(1_000) {
            override fun onClickThrottled(v: View) {
                // The deep link comes from the store at click time, not from the values captured
                // in init.
                RewardStore.rewardInfo?.let {
                    AppUtils.openDeepLink(context, it.targetUrl, null)
                }
                val remark = JSONObject().apply {
                    put("page_title", "home")
                    put("element_name", "box")
                }
                AnalyticsTracker.queue.track("element_click", remark)
                listener?.trackEvent("cpAppTreasureBox", LinkedHashMap<String, Any>().apply { put("page_title", "app") })
            }
        })

    }

    /**
     * 填充奖励信息
     */
    fun refreshReward() {
        if (!initialized) {
            reloadPending = true
            return
        }
        // launchSendCoin supplies the reward info and a scope. The scope is cancelled once the
        // result is handled, except on the retry path, where the retry coroutine still runs in it.
        launchSendCoin { info, requestScope ->
            val level = info.level
            val duration = info.duration
            val coin = info.coin
            // An info with level, duration and coin all zero is treated as a failed send.
            if (level == 0 && duration == 0 && coin == 0) {
                if (++retryCount < maxRetries) {
                    Log.e("RewardFloatView", "send failed, retry : $retryCount")
                    requestScope.launch {
                        refreshReward()
                    }
                } else {
                    // 刷新一次
                    progress = DEFAULT_INDEX
                    retryCount = DEFAULT_INDEX
                    rewardClaimed = false
                    pokeRunning = false
                    startPokeReward()
                    requestScope.cancel()
                }
                return@launchSendCoin
            }
            retryCount = DEFAULT_INDEX

            // 开始挑战任务
            if (info.taskCompleteInfo != null) {
                // fragmentManager is force-unwrapped, so it must be set whenever dialogHost is
                // set.
                if (dialogHost != null) {
                    dialogHost?.showDialog(fragmentManager!!,
                        info.taskCompleteInfo!!.taskId,
                        info.taskCompleteInfo!!.dailyTaskRewardModule,
                        "home",
                        "home;challenge;;${level - 1};",
                        "home;challenge;congr;double;",
                        "home;challenge;;${level - 1};",
                        // The controller pauses the poke while the dialog shows and restarts it
                        // when the dialog closes, through this view's hooks.
                        ChallengeController(this@RewardFloatView).also {
                            // The position is saved only if a countdown is actually running. This
                            // stops a stale ring value from overwriting progress when nothing was
                            // counting.
                            onPokeStart = { if (pokeRunning) progress = progressView.progress.toInt(); pokeJob?.cancel(); pokeRunning = false }
                            onPokeEnd = { startPokeReward() }
                        })
                }

                AnalyticsTracker.queue.track(
                    "element_click",
                    JSONObject().apply {
                        put("element_name", "challengeShow")
                        put("page_title", "home")
                        // The tracked level and the dialog's tags both use level minus one.
                        put("remarks", (level - 1).toString())
                    }
                )
            }
            when (info.status) {
                0 ->  // 入口不展示
                    setVisibility(View.GONE)
                // Status 2 empties the ring and hides the badge, but keeps the view visible and
                // leaves the flags and timing unchanged.
                2 -> {
                    progressView.setProgress(0f)
                    setBackgroundResourceExt(pinView, `R$drawable`.music_reward_pin_view_closed)
                    amountText.text = ""
                    amountLayout.setVisibility(INVISIBLE)
                }
                else -> {
                    setVisibility(View.VISIBLE)
                    setBackgroundResourceExt(
                        pinView,
                        `R$drawable`.music_reward_pin_view_closed
                    )
                    // New data starts a fresh cycle: progress back to zero, rewardClaimed cleared,
                    // and the amount and duration replaced.
                    progress = DEFAULT_INDEX
                    rewardClaimed = false
                    rewardAmount = info.coin
                    durationMillis = info.duration * 1_000
                    progressView.max = durationMillis.toFloat()

                    if (pokeRequested) {
                        startPokeReward()
                    }
                    listener?.release()
                }
            }

            requestScope.cancel()
        }
    }

    fun startPokeReward() {
        // This check comes before pokeRequested is set, so a call while a countdown is running
        // records nothing.
        if (pokeRunning) {
            Log.e("RewardFloatView", "startPokeReward return cause is poking")
            return
        }
        // The request is recorded before the claimed and data checks. That way a later data load
        // in init or refreshReward can start the countdown that was blocked here.
        pokeRequested = true
        if (rewardClaimed) {
            Log.e("RewardFloatView", "startPokeReward return cause is completed,wait next circle")
            return
        }
        if (rewardAmount < 0) {
            Log.e("RewardFloatView", "startPokeReward return cause data is not ready")
            return
        }
        pokeRunning = true

        // 重置到初始状态
        amountLayout.setVisibility(INVISIBLE)
        amountText.text = ""
        setBackgroundResourceExt(pinView, `R$drawable`.music_reward_pin_view_closed)

        pokeJob = scope.launch {
            flow {
                val delay = 150L
                val step = delay.toInt()
                // Emits every 150 ms from progress up to durationMillis. For example, 0 to 3000
                // emits 0, 150, …, 3000, which is 21 values over about 3.15 s. If progress is
                // already past durationMillis, the range is empty and the flow completes at once.
                for (v in progress..durationMillis step step) {
                    emit(v)
                    kotlinx.coroutines.delay(delay)
                }
            }.onCompletion {
                // This runs on both normal completion and cancellation, so a paused countdown also
                // clears pokeRunning.
                pokeRunning = false
                // 完成值
                if (it == null) {
                    rewardClaimed = true
                    // 宝箱展开
                    setBackgroundResourceExt(pinView, `R$drawable`.music_reward_pin_view_open)
                    // 清空进度
                    progressView.setProgress(0f)
                    amountText.text = "+$rewardAmount"
                    amountLayout.setVisibility(VISIBLE)
                    // The refresh runs in the view's own scope, so cancelling pokeJob later does
                    // not stop it.
                    scope.launch {
                        delay(1500)
                        refreshReward()
                    }
                }
            }.collect {
                progressView.setProgress(it.toFloat())
            }
        }

    }
    companion object {
        /**
         * Reset value for progress and retryCount.
         */
        const val DEFAULT_INDEX = 0
    }
}
