/*
 * Builds a full-screen task-completion dialog in code: a dark root holding a close button, a white
 * card with the task title, description, coin reward and either a plain get button or a
 * double-reward overlay, and a container below the card for a native feed ad. initView creates
 * every view from getTaskModel() and wires it. It then either starts a countdown through
 * viewModel2 or enables closing at once, and finally requests the feed ad. The view model answers
 * through handleEffect: countdown ticks lock the get button, and a double-reward success plays a
 * sound and raises the coin count. When an ad arrives, the completion image may slide up and the
 * ad container gets a maximum height so the card and ad fit; the same limit is recomputed on every
 * root layout change.
 */
package app.task

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ads9.AdViewEvent
import app.dialog.RewardModuleButton
import app.tracking2.AnalyticsTracker
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.applyRegularStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setRoundedOutline
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.ui2.showFragmentToast
import app.util.dimen.dpToPx
import app.util.dimen.ScreenMetrics.getSystemStatusBarHeight
import coil.Coil
import coil.request.ImageRequest
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.modules.task.`R$drawable`
import com.albevo.music.modules.task.`R$layout`
import com.albevo.music.modules.task.`R$string`
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import org.json.JSONObject
import com.albevo.music.foundation.widget.R as WidgetR
import com.albevo.music.guidelines.`R$color`

class PublishTaskCompleteOldDialogFragment : HiltFragmentBase() {

    /**
     * Holds the pool created on the latest double-reward success so the next success or onDestroy
     * can release it.
     */
    var soundPool2: SoundPool? = null

    /**
     * Each view is created lazily from requireContext(), so none may be touched before the
     * fragment is attached. Each gets an id when created because the constraints in initView refer
     * to siblings by id. Reading another view's id, as titleView does with subtitleView.id, also
     * forces that view into existence before it is added.
     */
    private val titleView by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    private val subtitleView by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    private val getButton by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    /**
     * Its top is animated by translationY when an ad loads, so it slides without changing its
     * constraints.
     */
    internal val completeImage by lazy { ImageView(requireContext()).apply { generateViewId() } }

    /**
     * Starts hidden in initView and becomes visible only when there is no countdown or a
     * CountDownTick reaches zero.
     */
    private val closeButton by lazy {
        ImageView(requireContext()).apply {
            generateViewId()
        }
    }

    /**
     * The white card; its measured height (bottom minus top) feeds every ad-height calculation
     * below.
     */
    internal val contentLayout by lazy { ConstraintLayout(requireContext()).apply { generateViewId() } }
    private val coinIcon by lazy { ImageView(requireContext()).apply { generateViewId() } }
    private val plusText2 by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    private val numberView by lazy { DynamicNumber(requireContext(), null).apply { generateViewId() } }
    /**
     * Hosts the native ad. Its matchConstraintMaxHeight is rewritten by adjustAdContainerHeight on
     * layout changes and by loadFeedAd when an ad is placed directly.
     */
    internal val adContainer by lazy { ConstraintLayout(requireContext()).apply { generateViewId() } }
    /**
     * Head of the packed vertical chain spacer, card, ad container. completeImage is pinned to its
     * top, and its top margin drops to margin6 when the ad container is taller than the allowed
     * height.
     */
    internal val spacerView by lazy {
        Space(requireContext()).apply {
            generateViewId()
        }
    }
    /**
     * Pinned to all four edges of getButton, so it covers the same area; initView shows exactly
     * one of the two.
     */
    private val doubleCoinLayout2 by lazy {
        ConstraintLayout(requireContext()).apply {
            generateViewId()
        }
    }
    private val doubleCoinText2 by lazy {
        AppCompatTextView(requireContext()).apply {
            generateViewId()
        }
    }

    /**
     * No window dimming is requested; the root view paints its own dark background in initView.
     */
    override fun getDimAmount(): Float = 0f

    /**
     * Scoped to this fragment and the only model returned from getModels; countdown and
     * double-reward results come back from it as effects.
     */
    private val viewModel2 by viewModels<TaskViewModel>()

    /**
     * Converted to pixels once at construction; used as the spacer's reduced top margin and
     * subtracted in each ad-height formula.
     */
    internal val margin6 = 6f.dpToPx()

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel2)
    }

    /**
     * Left empty because every UI change in this dialog is driven by effects rather than state.
     */
    override fun render(newMVIState: MviState) {
    }

    /**
     * Releasing before super frees the native audio resources. Nulling the field stops
     * handleEffect or a second destroy from releasing the same pool twice.
     */
    override fun onDestroy() {
        soundPool2?.release()
        soundPool2 = null
        super.onDestroy()
    }

    /**
     * initView lays out the whole dialog and must run after rootView exists, because every view is
     * added to it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        val textH = 20f.dpToPx()
        val textMarginH = 40f.dpToPx()
        // Requires buttons to hold at least one entry, and the first entry must be a
        // RewardModuleButton; otherwise the index or the cast on the next line throws.
        val taskModelButton = getTaskModel().buttons[0]
        val firstModule = taskModelButton as RewardModuleButton
        // The status-bar top padding and 20dp bottom padding set here are subtracted again in the
        // height formulas, so the two must change together.
        rootView.apply {
            setPadding(0, getSystemStatusBarHeight(), 0, 20f.dpToPx())
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            background = ShapeDrawableBuilder().apply {
                solidColor(`R$color`.music_guidelines_CC000000)
            }.build()
        }.also { layout ->
            closeButton.apply {
                layoutParams = ConstraintLayout.LayoutParams(32f.dpToPx(), 32f.dpToPx()).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = margin6
                    rightMargin = 15f.dpToPx()
                }
                // The close icon is loaded asynchronously with Coil straight into this view.
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(`R$drawable`.music_task_dialog_close)
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
                setVisibilityState(false, false)
                // Dismissal allows state loss, so a click after the state is saved still closes
                // the dialog.
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(view: View) {
                        dismissAllowingStateLoss()
                    }
                })
            }.also { layout.addView(it) }
            // Zero width between both parent edges fills the width. With CHAIN_PACKED, the spacer,
            // card and ad container stay together as one block placed in the free vertical space.
            spacerView.apply {
                layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = contentLayout.id
                    verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                }
            }.also { layout.addView(it) }
            // The card sits 40dp inside each side and 40dp below the spacer. An empty Space
            // measures zero height, so the 110dp completion image starting at the spacer top
            // overlaps the card's top 70dp. The title's 78dp top margin clears it by 8dp.
            contentLayout.apply {
                layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = textMarginH
                    rightMargin = textMarginH
                    topMargin = 40f.dpToPx()
                    topToBottom = spacerView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = adContainer.id
                }
                background = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_white)
                    setCornerRadius(4f, true)
                }.build()
            }
            contentLayout.addView(titleView.apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 78f.dpToPx()
                    marginStart = textH
                    marginEnd = textH
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = subtitleView.id
                }
                setTextColorRes(`R$color`.music_guidelines_black)
                setTextSizeSp(18f)
                applyRegularStrokeFont()
                text = getTaskModel().title
            })
            // constrainedWidth keeps a long description wrapping inside the side margins.
            // LinkMovementMethod makes links in desc clickable, and the transparent highlight
            // keeps a tapped link from being tinted.
            contentLayout.addView(subtitleView.apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 6f.dpToPx()
                    topToBottom = titleView.id
                    leftMargin = textH
                    rightMargin = textH
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    constrainedWidth = true
                }
                setTextColorRes(`R$color`.music_guidelines_FF666666)
                setTextSizeSp(14f)
                gravity = Gravity.CENTER
                text = getTaskModel().desc
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            })
            // The coin icon, plus sign and number form a packed horizontal chain, so the three
            // stay centred together whatever width the number takes.
            contentLayout.addView(coinIcon.apply {
                layoutParams = ConstraintLayout.LayoutParams(32f.dpToPx(), 32f.dpToPx()).apply {
                    topMargin = 24.5f.dpToPx()
                    topToBottom = subtitleView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = plusText2.id
                    horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                }
                setImageDrawable(ContextCompat.getDrawable(context, `R$drawable`.music_task_coin_big))
            })
            contentLayout.addView(plusText2.apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = coinIcon.id
                    bottomToBottom = coinIcon.id
                    startToEnd = coinIcon.id
                    endToStart = numberView.id
                    leftMargin = 6f.dpToPx()
                }
                includeFontPadding = false
                setTextColorRes(`R$color`.music_guidelines_FFF5A300)
                gravity = Gravity.CENTER
                setTextSizeSp(34f)
                text = "+"
                applyBoldFont()
            })
            // Paint text size is in pixels, so 34dp is converted before it is set, which roughly
            // matches the 34sp plus sign.
            contentLayout.addView(numberView.apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = plusText2.id
                    startToEnd = plusText2.id
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = plusText2.id
                }
                style = 0
                duration = 400L
                getPaint().apply {
                    color = context.getColor(`R$color`.music_guidelines_FFF5A300)
                    textSize = 34f.dpToPx().toFloat()
                }
                // Both values are the reward amount, so the number simply shows it. A null amount
                // shows 0. A later double-reward success passes the reward and the reward plus the
                // double amount.
                animateTo(getTaskModel().rewardAmount?.toFloat() ?: 0f, getTaskModel().rewardAmount?.toFloat() ?: 0f)
            })
            // At a fixed 40dp high with a 24dp bottom margin to the card's bottom, this button
            // fixes where the card ends. Its click tracks a get event carrying the task id, then
            // closes the dialog.
            contentLayout.addView(getButton.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    40f.dpToPx()
                ).apply {
                    topMargin = 28.5f.dpToPx()
                    topToBottom = coinIcon.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = textH
                    bottomMargin = 24f.dpToPx()
                    rightMargin = textH
                }
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(view: View) {
                        AnalyticsTracker.queue.track(
                            "element_click", JSONObject().apply {
                                put("page_title", "tickTask")
                                put("channel", "congr")
                                put("element_name", "get")
                                put("remarks", getTaskId())
                            }
                        )
                        dismissAllowingStateLoss()
                    }
                })
                setTextColorRes(`R$color`.music_guidelines_white)
                gravity = Gravity.CENTER
                val enabledBackground = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_FFFF247B)
                    setCornerRadius(4f, true)
                }.build()
                val disabledBackground = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_4DFF247B)
                    setCornerRadius(4f, true)
                }.build()
                // StateListDrawable uses the first entry that matches. The disabled entry must
                // come before the empty wildcard, or the wildcard would match every state and the
                // disabled colour would never show.
                background = StateListDrawable().apply {
                    addState(intArrayOf(-android.R.attr.state_enabled), disabledBackground)
                    addState(intArrayOf(), enabledBackground)
                }
                setTextSizeSp(14f)
                text = firstModule.buttonTxt
                applyRegularStrokeFont()
            })
            // Clicking the overlay always dispatches ShowRewardDialog with the activity, btAd,
            // model, task id and appDoubleRewardPosition. The click is tracked only when
            // rewardHandler is null; otherwise the handler's submit() runs in its place. The
            // outcome returns as a RequestDouble effect.
            contentLayout.addView(doubleCoinLayout2.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToTop = getButton.id
                    startToStart = getButton.id
                    endToEnd = getButton.id
                    bottomToBottom = getButton.id
                }
                setPadding(0, 0, 0, 4f.dpToPx())
                background = ContextCompat.getDrawable(context, `R$drawable`.music_task_complete_double_coin)
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(view: View) {
                        val handler = rewardHandler
                        if (handler == null) {
                            AnalyticsTracker.queue.track(
                                "element_click", JSONObject().apply {
                                    put("page_title", "tickTask")
                                    put("channel", "congr")
                                    put("element_name", "double")
                                    put("remarks", getTaskId())
                                }
                            )
                        } else {
                            handler.submit()
                        }
                        viewModel2.dispatchIntent(
                            TaskCompleteAction.ShowRewardDialog(
                                this@PublishTaskCompleteOldDialogFragment.requireActivity(),
                                btAd,
                                getTaskModel(),
                                getTaskId(),
                                appDoubleRewardPosition
                            )
                        )
                    }
                })
                // -2 is WRAP_CONTENT and 0 is PARENT_ID. constrainedWidth with single-line end
                // ellipsizing keeps a long label, plus its video tag, inside the 6dp side margins.
                addView(doubleCoinText2.apply {
                    includeFontPadding = false
                    layoutParams = ConstraintLayout.LayoutParams(
                        -2,
                        -2
                    ).apply {
                        topToTop = 0
                        startToStart = 0
                        endToEnd = 0
                        bottomToBottom = 0
                        constrainedWidth = true
                        marginStart = 6f.dpToPx()
                        marginEnd = 6f.dpToPx()
                    }
                    setSingleLine(true)
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColorRes(`R$color`.music_guidelines_white)
                    gravity = Gravity.CENTER
                    setCompoundDrawablesWithIntrinsicBounds(`R$drawable`.music_task_complete_video_tag, 0, 0, 0)
                    compoundDrawablePadding = 8f.dpToPx()
                    setTextSizeSp(14f)
                    text = firstModule.buttonTxt
                    applyRegularStrokeFont()
                })
            })
            // completeImage is added after the card, so it draws above the card where they
            // overlap.
            layout.addView(contentLayout)
            layout.apply {
                completeImage.apply {
                    layoutParams = ConstraintLayout.LayoutParams(175f.dpToPx(), 110f.dpToPx()).apply {
                        topToTop = spacerView.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(com.albevo.music.guidelines.`R$drawable`.music_guidelines_dialog_task_complete)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }.also { addView(it) }
                adContainer.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 12f.dpToPx()
                        topToBottom = contentLayout.id
                        leftMargin = textMarginH
                        rightMargin = textMarginH
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    // Clips the container, and the ad placed inside it, to 4dp rounded corners.
                    setRoundedOutline(4f.dpToPx().toFloat())
                }.also { addView(it) }
            }
        }

        // 设置关闭按钮的倒计时
        val countdown = getTaskModel().closeTimeSec ?: 0
        // A null closeTimeSec counts as 0. With a positive value, the view model drives the
        // countdown and reports each step as CountDownTick. Otherwise closing and the get button
        // are enabled immediately.
        if (countdown > 0) {
            // 开始倒计时
            viewModel2.dispatchIntent(TaskCompleteAction.AwardPoints(countdown))
        } else {
            closeButton.setVisibilityState(true, false)
            getButton.isEnabled = true
        }
        // Only the button type "click" shows the plain get button; any other value shows the
        // double-reward overlay in its place.
        getButton.setVisibilityState(taskModelButton.buttonType == "click", true)
        doubleCoinLayout2.setVisibilityState(taskModelButton.buttonType != "click", false)
        // Runs on every root layout pass. adjustAdContainerHeight writes layout params only when
        // its computed limit changes, so the relayout it causes settles instead of repeating.
        rootView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            adjustAdContainerHeight(this, view)
        }
        // Requested last because the ad callback reads the measured sizes of views created above.
        loadFeedAd()
    }

    /**
     * Effects not listed below are ignored.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is TaskDialogEvent.CountDownTick -> {
                // Zero or below ends the countdown and restores the plain label. A positive time
                // keeps the button disabled and appends the seconds left; for time 3 the label
                // reads the button text followed by (3s).
                if (newMVIEffect.time <= 0) {
                    closeButton.setVisibilityState(true, false)
                    getButton.isEnabled = true
                    getButton.text = getTaskModel().buttons[0].buttonTxt.toString()
                } else {
                    getButton.isEnabled = false
                    getButton.text =
                        "${(getTaskModel().buttons[0] as RewardModuleButton).buttonTxt}(${newMVIEffect.time}s)"
                }
            }
            is TaskDialogEvent.RequestDoubleSuccess -> {
                // Releasing the previous pool keeps repeated successes from leaving old pools
                // open.
                soundPool2?.release()
                val context = this.context
                val audioResId = WidgetR.raw.music_foundation_widget_add_coin_animate
                // 创建音频属性
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                // 创建 SoundPool 实例
                val soundPool = SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .build()
                // 设置 SoundPool 的加载完成监听器
                soundPool.setOnLoadCompleteListener(
                    LoadCompletePlayer()
                )
                // With no context, for example after detaching, nothing is loaded, but the pool is
                // still stored so onDestroy releases it.
                if (context != null) {
                    soundPool.load(context, audioResId, 1)
                }
                soundPool2 = soundPool

                // A null amount counts as 0. A reward of 100 with a double amount of 100 passes
                // 100 and 200.
                numberView.animateTo(
                    newMVIEffect.rewardModule.rewardAmount?.toFloat() ?: 0f,
                    (newMVIEffect.rewardModule.rewardAmount?.toFloat() ?: 0f) +
                            (newMVIEffect.rewardModule.doubleVideoRewardAmount?.toFloat() ?: 0f),
                )
                // After doubling, the overlay gives way to the get button, whose click closes the
                // dialog, and both texts switch to the doubled-coins strings.
                getButton.setVisibilityState(true, false)
                subtitleView.text = getString(`R$string`.music_task_congratulations_default_doubled_coins)
                getButton.text = getString(`R$string`.music_task_congratulations_default_button)
                doubleCoinLayout2.setVisibilityState(false, false)
            }
            is TaskDialogEvent.RequestDoubleApiError -> {
                // Failures only show a toast; the overlay stays, so the user can try again.
                showFragmentToast(newMVIEffect.error)
            }
            is TaskDialogEvent.RequestDoubleAdError -> {
                showFragmentToast(newMVIEffect.error)
            }
            else -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    var lastAdView: Any? = null
    /**
     * adLoading blocks a second request while one is in flight and is cleared in the callback
     * whatever the result. A missing or empty ad id skips the request entirely.
     */
    override fun loadFeedAd() {
        if (adLoading) {
            return
        }
        val adName = getTaskModel().informationFlowAdGroup?.adId ?: ""
        if (adName.isEmpty()) {
            return
        }
        adLoading = true
        // viewModel2.loaded selects the double or plain variant. When both app positions are set,
        // they take precedence over these strings.
        val loadPosition = if (viewModel2.loaded) {
            "tickTask;dailyTask;congr;${getTaskId()};double;"
        } else {
            "tickTask;congr;dailyTask;${getTaskId()}"
        }
        val loadPosition2 =
            if (appNativePosition != null && appDoubleNativePosition != null) {
                (if (viewModel2.loaded) {
                    appDoubleNativePosition
                } else {
                    appNativePosition
                }).toString()
            } else {
                loadPosition
            }
        btAd.requestBannerAd(
            "rd_feed_ad",
            loadPosition2,
            adName,
            `R$layout`.music_task_max_native_ad_layout
        ) { result ->
            adLoading = false
            result.onSuccess { ad ->
                when (ad) {
                    AdViewEvent.Empty.INSTANCE -> {
                    }
                    is AdViewEvent.AdViewLoaded -> {
                        // Keeps the last loaded ad object reachable from the fragment.
                        lastAdView = ad.obj
                        val adView = ad.nativeView
                        // Measuring with UNSPECIFIED gives the ad's natural size. A zero width
                        // means nothing can be shown, and the ad is dropped.
                        adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        if (adView.measuredWidth != 0) {
                            val adContainerWidthTarget = adView.measuredWidth
                            val adContainerHeightTarget = adView.measuredHeight
                            // This branch runs only when the container has been laid out and is
                            // still empty; otherwise the ad is placed at once in the else branch.
                            val supportOriginalSize = adContainer.measuredWidth > 0 && adContainer.childCount <= 0
                            if (supportOriginalSize) {
                                val rootHeight = rootView.bottom
                                val paddingTop = contentLayout.bottom - contentLayout.top
                                val adContainerPaddingTop = 40f.dpToPx()
                                val spacing = 12f.dpToPx()
                                // The height left for the ad. Example at density 3: root bottom
                                // 2000, card 600, 40dp = 120, 12dp = 36, margin6 = 18, status bar
                                // 75, 20dp = 60 gives 2000 - 720 - 36 - 18 - 75 - 60 = 1091.
                                val targetImageTop = rootHeight - (paddingTop + adContainerPaddingTop) - spacing - margin6 - getSystemStatusBarHeight() - 20f.dpToPx()

                                // 完成图片上移后的目标位置
                                var targetImageTop2 = rootView.bottom - (contentLayout.bottom - contentLayout.top + 40f.dpToPx()) - 12f.dpToPx() - adContainerHeightTarget - 20f.dpToPx() - getSystemStatusBarHeight() - 20f.dpToPx()
                                // When the ad is taller than the available height, the available
                                // height replaces the ad height in the image-top formula, and
                                // margin6 is added back.
                                if (adView.measuredHeight > targetImageTop) {
                                    targetImageTop2 = rootView.bottom - (contentLayout.bottom - contentLayout.top + 40f.dpToPx()) - 12f.dpToPx() - targetImageTop - 20f.dpToPx() + margin6 - getSystemStatusBarHeight() - 20f.dpToPx()
                                }

                                Log.e(
                                    "PublishTaskCompleteOldDialogFragment",
                                    "===onAdLoaded ${adContainerWidthTarget}----- $adContainerHeightTarget  " +
                                            "$adView " +
                                            "${adContainer.childCount}"
                                )
                                // The image moves by end minus start. With a top of 400 and a
                                // target of 149, offset is -251, so it rises 251px over 300ms. The
                                // listener receives the ad view, which this branch does not add to
                                // the container itself.
                                val start = completeImage.top
                                val end = targetImageTop2
                                val offset = -(start - end)
                                val animator = ValueAnimator.ofFloat(0f, offset.toFloat())
                                animator.duration = 300 // 动画时长
                                animator.addUpdateListener {
                                    completeImage.translationY = it.animatedValue as Float
                                }
                                animator.addListener(LayoutAdjustListener(this@PublishTaskCompleteOldDialogFragment, adView))
                                animator.start()
                            } else {
                                val rootHeight = rootView.bottom
                                val paddingTop = contentLayout.bottom - contentLayout.top
                                val adContainerPaddingTop = 40f.dpToPx()
                                val spacing = 12f.dpToPx()
                                // Same limit as adjustAdContainerHeight, applied here because the
                                // container is about to receive the ad without the animation.
                                val targetHeight = rootHeight - (paddingTop + adContainerPaddingTop) - spacing - margin6 - getSystemStatusBarHeight() - 20f.dpToPx()
                                (adContainer.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                                    (spacerView.layoutParams as ConstraintLayout.LayoutParams).also { spacerParams ->
                                        if (layoutParams.matchConstraintMaxHeight != targetHeight) {
                                            layoutParams.matchConstraintMaxHeight = targetHeight
                                            adContainer.layoutParams = layoutParams
                                            // height is the size from the last layout pass, before
                                            // the new maximum takes effect.
                                            if (adContainer.height > targetHeight) {
                                                spacerParams.topMargin = margin6
                                                spacerView.layoutParams = spacerParams
                                            }
                                        }
                                    }
                                }
                                // Clearing first ensures the container holds only this ad.
                                adContainer.removeAllViews()
                                // Wrapped and pinned to all four parent edges, so the ad is
                                // centred in the container.
                                adContainer.addView(adView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                })
                            }
                        }
                    }
                    AdViewEvent.Idle.INSTANCE -> {
                    }
                    else -> {
                    }
                }
            }.onFailure { }
        }
    }

    companion object {

        const val DEFAULT_MARGIN_FLAG = 0

        // 限制广告容器的最大高度，超出时收紧顶部间距
        private fun adjustAdContainerHeight(fragment: PublishTaskCompleteOldDialogFragment, view: View) {
            // view is the root passed by the layout listener, so its bottom is the root height
            // just laid out.
            val rootHeight = view.bottom
            val paddingTop = fragment.contentLayout.bottom - fragment.contentLayout.top
            val adContainerPaddingTop = 40f.dpToPx()
            val spacing = 12f.dpToPx()
            val targetImageTop = rootHeight - (paddingTop + adContainerPaddingTop) - spacing - fragment.margin6 - getSystemStatusBarHeight() - 20f.dpToPx()

            (fragment.adContainer.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                (fragment.spacerView.layoutParams as ConstraintLayout.LayoutParams).also { spacerParams ->
                    if (layoutParams.matchConstraintMaxHeight != targetImageTop) {
                        layoutParams.matchConstraintMaxHeight = targetImageTop
                        fragment.adContainer.layoutParams = layoutParams
                        // The spacer top margin is set to margin6 only when the container's
                        // current height exceeds the new limit.
                        if (fragment.adContainer.height > targetImageTop) {
                            spacerParams.topMargin = fragment.margin6
                            fragment.spacerView.layoutParams = spacerParams
                        }
                    }
                }
            }
        }
    }
}
