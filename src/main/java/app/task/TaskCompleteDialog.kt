/*
 * Builds and drives the full-screen dialog shown when a task's reward is granted. It draws a card
 * with a title, a description, an animated coin amount and one of several reward buttons, plus an
 * illustration, an ad slot and a close icon with a countdown badge. onCreate reads the arguments,
 * initView builds the whole view tree in code from them, and handleEffect reacts to view-model
 * effects: countdown ticks gate the close icon and action button, and a successful double reward
 * rebuilds the card. On each resume loadFeedAd asks for a native ad and slides the card up before
 * placing the ad under it. The nested click listeners open deep links, dismiss the dialog, or ask
 * the view model to show the double-reward flow.
 */
package app.task

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.modules.task.`R$drawable`
import com.albevo.music.modules.task.`R$layout`
import com.albevo.music.modules.task.`R$string`
import com.albevo.music.guidelines.`R$color`
import com.sydavo.ui.app.mvi.R as MviR
import app.dialog.DailyTaskRewardModule
import app.dialog.RewardModuleButton
import app.dialog.TaskRewardCallback
import app.ads9.AdRequester
import app.ads9.AdViewEvent
import app.tracking2.AnalyticsTracker
import app.ui.view.*
import app.ui2.showFragmentToast
import app.util.dimen.ScreenMetrics
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import coil.Coil
import coil.request.ImageRequest
import app.crypto.AppUtils
import org.json.JSONObject

/**
 * Overrides getModels, render, handleEffect, initView, getDimAmount and isFullWidth from its base
 * class, and reads the base's rootView as the parent of every view it builds. taskCompleteModel
 * and taskId are lateinit and are set only when onCreate finds arguments, so a dialog created
 * without a Bundle throws UninitializedPropertyAccessException as soon as initView reads the
 * model.
 */
open class TaskCompleteDialog : HiltAppFragmentBase() {
    /**
     * Always returns this fragment, so both the store and the factory below come from the dialog
     * itself and the view model is scoped to this dialog, not to its activity.
     */
    private val ownerProvider = FragmentOwnerProvider(this)
    /**
     * Created lazily by createViewModelLazy on first access, using the dialog's own ViewModelStore
     * and the factory chosen by ViewModelFactoryProvider.
     */
    private val viewModel by createViewModelLazy(
        TaskViewModel::class,
        storeProducer = ViewModelStoreProvider(ownerProvider),
        factoryProducer = ViewModelFactoryProvider(ownerProvider, this)
    )
    /**
     * lateinit, so loadFeedAd and the double-reward click throw
     * UninitializedPropertyAccessException if nothing has set it before they run.
     */
    lateinit var btAd: AdRequester
    /**
     * Keeps the object carried by the latest AdViewLoaded event, separate from the native view
     * that goes into containerLayout.
     */
    private var adView: Any? = null
    /**
     * When non-null, a tap on the double-coin button calls its submit() instead of sending the
     * "double" analytics event.
     */
    @JvmField var rewardHandler: TaskRewardCallback? = null
    /**
     * Set on entry to loadFeedAd and cleared in the ad callback, so repeated onResume calls don't
     * start overlapping requests while one is in flight.
     */
    protected var adLoading = false
    private lateinit var taskCompleteModel: DailyTaskRewardModule
    private lateinit var taskId: String

    /**
     * Returns the model read from the arguments in onCreate; calling it earlier throws because the
     * field is lateinit.
     */
    fun getTaskModel(): DailyTaskRewardModule = taskCompleteModel

    /**
     * Holds "" when the argument Bundle lacks "taskId"; the value is sent as "remarks" in every
     * analytics event and is part of the fallback ad position.
     */
    fun getTaskId(): String = taskId
    private var pageTitle: String? = null
    /**
     * Starts as an empty lambda and is invoked from onDismiss before the sound pool is released;
     * callers may replace it or set it to null.
     */
    @JvmField var onDismissCallback: (() -> Unit)? = {}
    /**
     * Ad position used before the reward is doubled. loadFeedAd uses it only when
     * appDoubleNativePosition is also non-null; otherwise it builds a position string itself.
     */
    protected var appNativePosition: String? = null
    /**
     * Ad position used once viewModel.loaded is true, under the same rule that both custom
     * positions must be non-null.
     */
    protected var appDoubleNativePosition: String? = null
    /**
     * Passed unchanged to the ShowRewardDialog intent when the double-coin button is tapped.
     */
    protected var appDoubleRewardPosition: String? = null
    /**
     * Holds the pool built for the coin sound in the double-success branch, so the next success
     * and onDismiss can release it.
     */
    private var soundPool: SoundPool? = null

    /**
     * Every view below is built lazily with requireContext(), so its first access must come after
     * the fragment is attached. generateViewId is called on each view, and initView wires the
     * constraints by the views' ids.
     */
    private val titleText by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }
    private val descriptionText by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }
    /**
     * Main button. The countdown disables it, and GetButtonClickListener tracks a "get" click and
     * dismisses the dialog.
     */
    private val actionButton by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }
    /**
     * Label inside doubleCoinLayout, with the video tag drawable at its start and the first
     * button's text.
     */
    private val doubleCoinText by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }
    /**
     * Label inside firstRewardLayout, filled from opButtons after a double success.
     */
    private val firstRewardText by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }
    /**
     * Label inside secondRewardLayout, filled with the first of two opButtons after a double
     * success.
     */
    private val secondRewardText by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }
    /**
     * Public, so callers outside the class can reach it. It stays off until a countdown reaches 0
     * or no countdown is configured.
     */
    val closeImage by lazy { ImageView(requireContext()).also { it.generateViewId() } }
    /**
     * Illustration loaded through Coil. Its top is pinned to the spacer, so it sits over the upper
     * edge of the card.
     */
    val dialogImage by lazy { ImageView(requireContext()).also { it.generateViewId() } }
    /**
     * Fixed 32dp coin icon that heads the packed horizontal chain coin → "+" → amount.
     */
    private val coinImage by lazy { ImageView(requireContext()).also { it.generateViewId() } }
    /**
     * Head of the packed vertical chain spacer → card → ad container → close icon. Space wraps to
     * zero height, so it only anchors the chain and the illustration.
     */
    private val spacer by lazy { Space(requireContext()).also { it.generateViewId() } }

    /**
     * Seconds badge drawn exactly over closeImage, with the same 32dp size and constraints on all
     * four sides to it.
     */
    val counterText by lazy { TextView(requireContext()).also { it.generateViewId() } }
    /**
     * White-text card that holds the title, the description, the coin row and the reward buttons.
     * loadFeedAd reads its height and animates its translationY.
     */
    private val contentLayout by lazy { ConstraintLayout(requireContext()).also { it.generateViewId() } }
    /** The card layout the enter animation offsets; DialogTransitionListener clears that offset. */
    fun getContentView(): ConstraintLayout = contentLayout
    /**
     * Double-coin button that covers the action button's bounds. It is shown instead of
     * actionButton when the first button's type is not "click".
     */
    private val doubleCoinLayout by lazy { ConstraintLayout(requireContext()).also { it.generateViewId() } }
    /**
     * Button with the same bounds as actionButton, shown only when opButtons has two entries.
     */
    private val secondRewardLayout by lazy { ConstraintLayout(requireContext()).also { it.generateViewId() } }
    /**
     * Red button placed 8dp below actionButton. goneTopMargin keeps it in the same spot when
     * actionButton is gone.
     */
    private val firstRewardLayout by lazy { ConstraintLayout(requireContext()).also { it.generateViewId() } }
    /**
     * Public ad slot between the card and the close icon. It starts GONE, and loadFeedAd turns it
     * on when it inserts an ad view.
     */
    val containerLayout by lazy { ConstraintLayout(requireContext()).also { it.generateViewId() } }

    /**
     * Number view that animates between two float values within 400ms. It first shows the base
     * reward and counts up to base plus double after a double success.
     */
    private val coinNumberView by lazy { DynamicNumber(requireContext(), null).also { it.generateViewId() } }
    /**
     * Yellow "+" sign between the coin icon and the number, vertically centred on the coin icon.
     */
    private val plusText by lazy { AppCompatTextView(requireContext()).also { it.generateViewId() } }

    /**
     * setStyle must run here, before the dialog is created, or the no-title bottom style is not
     * applied. The serializable cast throws if "taskCompleteModel" is missing or of another type,
     * while the optional positions and title simply stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, MviR.style.StonexMviAppCompatBottom)
        arguments?.let {
            taskCompleteModel = it.getSerializable("taskCompleteModel") as DailyTaskRewardModule
            taskId = it.getString("taskId", "")
            appNativePosition = it.getString("appNativePosition")
            pageTitle = it.getString("pageTitle")
            appDoubleNativePosition = it.getString("appDoubleNativePosition")
            appDoubleRewardPosition = it.getString("appDoubleRewardPosition")
        }
    }

    /**
     * Changes the dialog window each time it starts so content can draw edge to edge under a
     * transparent status bar. dialog!! throws if the fragment has no dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            // layoutInDisplayCutoutMode exists only from API 28. The attributes are read, changed
            // and assigned back because the window applies changes only when attributes is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutAttributes = attributes
                layoutAttributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = layoutAttributes
            }
            // A transparent statusBarColor takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent-status flag cleared, hence
            // the flag changes that follow.
            statusBarColor = Color.TRANSPARENT
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN puts content under the status bar, which is why initView pads the
            // root's top by the status bar height. LIGHT_STATUS_BAR asks for dark status icons.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * The only model this dialog exposes, so its effects are the only ones that reach
     * handleEffect.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(viewModel)

    /**
     * State is ignored here; every UI change in this dialog comes from effects.
     */
    override fun render(newMVIState: MviState) {}

    /**
     * Handles four effects: countdown ticks, a successful double reward, and two error kinds that
     * both show a toast.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        if (newMVIEffect is TaskDialogEvent.CountDownTick) {
            // A tick of 0 or less ends the countdown: close icon on, badge off, action button
            // enabled. For example, a tick of 3 disables the button and shows "3" on the badge.
            if (newMVIEffect.time <= 0) {
                closeImage.setVisibilityState(true, false)
                counterText.setVisibilityState(false, false)
                actionButton.isEnabled = true
            } else {
                actionButton.isEnabled = false
                counterText.text = newMVIEffect.time.toString()
                counterText.setVisibilityState(true, false)
            }
        } else if (newMVIEffect is TaskDialogEvent.RequestDoubleSuccess) {
            // Releases any pool from an earlier success before building a new one, so each success
            // keeps at most one pool.
            soundPool?.release()
            // Read once. If the fragment is detached, no sound is loaded, but the rest of the UI
            // update still runs.
            val context = context
            val resId = com.albevo.music.foundation.widget.R.raw.music_foundation_widget_add_coin_animate
            val attrs =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                ).build()
            val sp = SoundPool.Builder().setAudioAttributes(attrs).build().apply {
                // load() is asynchronous, so the sound plays from the completion callback. Status
                // 0 means the load succeeded, and the sample plays once at full volume in both
                // channels, with priority 1, no loop and normal rate.
                setOnLoadCompleteListener { pool, sampleId, status ->
                    if (status == 0) {
                        pool.play(sampleId, 1F, 1F, 1, 0, 1F)
                    }
                }
                if (context != null) {
                    load(context, resId, 1)
                }
            }
            // Stored so that the next success or onDismiss releases it.
            soundPool = sp
            // Counts up from the base reward to base plus double, with null amounts treated as 0.
            // For example, rewardAmount 50 and doubleVideoRewardAmount 50 animate from 50 to 100.
            coinNumberView.animateTo(
                newMVIEffect.rewardModule.rewardAmount?.toFloat() ?: 0F,
                (newMVIEffect.rewardModule.rewardAmount?.toFloat()
                    ?: 0F) + (newMVIEffect.rewardModule.doubleVideoRewardAmount?.toFloat() ?: 0F)
            )
            titleText.text = newMVIEffect.rewardModule.doubleTitle
            descriptionText.text = newMVIEffect.rewardModule.doubleDesc
            // The double offer has been used, so its button is turned off.
            doubleCoinLayout.setVisibilityState(false, false)
            // A null opButtons list becomes empty and falls through to the default branch below.
            val options = taskCompleteModel.opButtons ?: listOf()
            // With a single option only firstRewardLayout stays. Because actionButton is gone,
            // goneTopMargin moves firstRewardLayout up into the action button's place.
            if (options.size == 1) {
                firstRewardLayout.setVisibilityState(true, false)
                secondRewardLayout.setVisibilityState(false, false)
                actionButton.setVisibilityState(false, false)
                firstRewardText.text = options[0].buttonTxt
                firstRewardLayout.setOnClickListener(
                    SingleItemClickListener(
                        firstRewardLayout,
                        options,
                        this
                    )
                )
            } else if (options.size == 2) {
                secondRewardLayout.setVisibilityState(true, false)
                firstRewardLayout.setVisibilityState(true, false)
                secondRewardText.text = options[0].buttonTxt
                firstRewardText.text = options[1].buttonTxt
                secondRewardLayout.setOnClickListener(
                    FirstItemClickListener(
                        secondRewardLayout,
                        options,
                        this
                    )
                )
                firstRewardLayout.setOnClickListener(
                    SecondItemClickListener(
                        firstRewardLayout,
                        options,
                        this
                    )
                )
            } else {
                secondRewardLayout.setVisibilityState(false, false)
                firstRewardLayout.setVisibilityState(false, false)
                actionButton.setVisibilityState(true, false)
                actionButton.text =
                    getString(`R$string`.music_task_congratulations_default_button)
            }
            // A null doubleCloseTimeSec counts as 0. A positive value starts a new countdown:
            // close icon off, badge on, and the seconds sent to the view model. The CountDownTick
            // branch above re-enables the close icon and button when the count reaches 0.
            val countDown = (taskCompleteModel.doubleCloseTimeSec ?: 0)
            if (countDown > 0) {
                closeImage.setVisibilityState(false, true)
                counterText.setVisibilityState(true, false)
                viewModel.dispatchIntent(
                    TaskCompleteAction.AwardPoints(
                        countDown
                    )
                )
            } else {
                closeImage.setVisibilityState(true, false)
                counterText.setVisibilityState(false, false)
                actionButton.isEnabled = true
            }
            // Logs that the doubled state was shown. page_title falls back to "tickTask" when
            // pageTitle is null or empty, the same fallback used by the click listeners.
            AnalyticsTracker.queue.track(
                "element_click", JSONObject().apply {
                    put("page_title", if (pageTitle.isNullOrEmpty()) "tickTask" else pageTitle)
                    put("element_name", "doubleShow")
                    put("remarks", taskId)
                }
            )
        } else if (newMVIEffect is TaskDialogEvent.RequestDoubleApiError) {
            // Both error effects only show their message as a toast and leave the dialog as it is.
            showFragmentToast(newMVIEffect.error)
        } else if (newMVIEffect is TaskDialogEvent.RequestDoubleAdError) {
            showFragmentToast(newMVIEffect.error)
        }
    }

    /**
     * Requests one native ad for containerLayout. The first ad slides the card up and is added
     * when the animation ends; a later ad replaces the current one in place with no animation.
     */
    open fun loadFeedAd() {
        if (adLoading) return
        adLoading = true
        // Custom positions are used only when both are non-null, chosen by viewModel.loaded.
        // Otherwise the position is built from the task id: taskId "t1" gives
        // "tickTask;dailyTask;congr;t1;" before loading and "tickTask;dailyTask;congr;t1;double;"
        // after.
        val feedPosition = if (appNativePosition != null && appDoubleNativePosition != null) {
            if (viewModel.loaded) {
                appDoubleNativePosition
            } else {
                appNativePosition
            }
        } else {
            "tickTask;dailyTask;congr;" + taskId + (if (viewModel.loaded) ";double;" else ";")
        }
        // A missing or empty ad id means no request is made.
        if ((taskCompleteModel.informationFlowAdGroup?.adId ?: "").isEmpty()) {
            return
        }
        // The result arrives in a callback as a Kotlin Result, and the native view is inflated
        // into the given layout.
        btAd.requestBannerAd(
            "rd_feed_ad",
            feedPosition.toString(),
            (taskCompleteModel.informationFlowAdGroup?.adId ?: ""),
            `R$layout`.music_task_max_native_ad_layout,
        ) { result ->
            adLoading = false
            result.onSuccess {
                when (it) {
                    // Empty and Idle events leave the dialog unchanged.
                    AdViewEvent.Empty.INSTANCE -> {
                    }
                    is AdViewEvent.AdViewLoaded -> {
                        adView = it.obj
                        it.nativeView.apply {
                            // Measured with UNSPECIFIED specs to get the ad's natural size before
                            // it is attached. A zero width ends the handling and no ad is shown.
                            measure(
                                View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            if (measuredWidth == 0) {
                                return@onSuccess
                            }
                            containerLayout.width
                            measuredWidth
                            measuredWidth
                            measuredHeight
                            containerLayout.measuredWidth
                            containerLayout.measuredHeight
                            this is ViewGroup
                            containerLayout.childCount
                            // An ad is already in the container, so the new one simply replaces
                            // it, centred on all four sides, with no slide animation.
                            if (containerLayout.childCount > 0) {
                                containerLayout.children.forEach { }
                                containerLayout.setVisibilityState(true, false)
                                containerLayout.removeAllViews()
                                containerLayout.addView(
                                    this, ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    }
                                )
                            } else {
                                // Room left for the ad equals the root's bottom minus everything
                                // else in the vertical chain: the card's 40dp top margin, the card
                                // height, the container's 12dp top margin, the 32dp close icon,
                                // its 20dp top margin, the 20dp bottom padding and the status bar
                                // height. For example, a 2000px root minus 1300px of those leaves
                                // maxHeight 700, so an ad 900px tall is counted as 700.
                                val nativeHeight = measuredHeight
                                val rootViewHeight = this@TaskCompleteDialog.rootView.bottom
                                val verticalPadding =
                                    ScreenMetrics.dpToPx(40F) + (contentLayout.bottom - contentLayout.top) + ScreenMetrics.dpToPx(
                                        12F
                                    ) + ScreenMetrics.dpToPx(32F) + ScreenMetrics.dpToPx(20F) + ScreenMetrics.dpToPx(
                                        20F
                                    ) + ScreenMetrics.getSystemStatusBarHeight()
                                // The cap limits only how far the card slides. The ad itself is
                                // still added at wrap_content size.
                                val maxHeight = rootViewHeight - verticalPadding
                                val contentHeight =
                                    if (measuredHeight > maxHeight) maxHeight else nativeHeight
                                // Moves the card up by half the ad's height over 300ms. For a
                                // 600px ad, translationY goes from 0 to -300. Once the ad joins
                                // the packed chain, the chain re-centres and the card lands in the
                                // same place, and the layout listener in initView then resets
                                // translationY to 0.
                                ValueAnimator.ofFloat(
                                    0F,
                                    -(contentHeight / 2).toFloat()
                                ).apply {
                                    duration = 300
                                    addUpdateListener { animation ->
                                        contentLayout.translationY =
                                            animation.animatedValue as Float
                                    }
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            super.onAnimationEnd(animation)
                                            // The ad is inserted only after the slide ends, so the
                                            // re-centring layout and the finished animation line
                                            // up.
                                            containerLayout.setVisibilityState(true, false)
                                            it.nativeView.apply {
                                                // A view that still has a parent cannot be added
                                                // elsewhere (addView throws IllegalStateException),
                                                // so it is detached from its current parent first.
                                                if (parent != null) {
                                                    (parent as ViewGroup).removeAllViews()
                                                }
                                                containerLayout.addView(
                                                    this, ConstraintLayout.LayoutParams(
                                                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                                                    ).apply {
                                                        startToStart =
                                                            ConstraintLayout.LayoutParams.PARENT_ID
                                                        endToEnd =
                                                            ConstraintLayout.LayoutParams.PARENT_ID
                                                        topToTop =
                                                            ConstraintLayout.LayoutParams.PARENT_ID
                                                        bottomToBottom =
                                                            ConstraintLayout.LayoutParams.PARENT_ID
                                                    }
                                                )
                                            }
                                        }
                                    })
                                }.start()
                            }
                        }
                    }
                    // Idle is handled the same way as Empty.
                    AdViewEvent.Idle.INSTANCE -> {
                    }
                }
            }.onFailure {
                it.toString()
            }
        }
    }

    /**
     * Builds every view in code inside rootView. The vertical chain is spacer → card → ad
     * container → close icon, packed and centred. The card holds the title, description, coin row
     * and four overlapping button variants, and the countdown is started last. xMargin (20dp) pads
     * content inside the card, and yMargin (40dp) is used as the horizontal margin of the card and
     * of the ad container.
     */
    override fun initView() {
        val xMargin = ScreenMetrics.dpToPx(20F).toInt()
        val yMargin = ScreenMetrics.dpToPx(40F).toInt()
        // Reads buttons[0], which throws if the model has no buttons. Its text and buttonType
        // decide whether actionButton or doubleCoinLayout is used.
        val firstOptionButton = taskCompleteModel.buttons[0]
        rootView.apply {
            val topPadding = ScreenMetrics.getSystemStatusBarHeight()
            val bottomPadding = ScreenMetrics.dpToPx(20F).toInt()
            // MATCH_PARENT fills the dialog. The setPadding call inside this apply sets padding on
            // rootView itself: the top inset equals the status bar height, which onStart lets
            // content draw under, and the bottom inset is 20dp.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setPadding(
                    0, topPadding, 0, bottomPadding
                )
            }
            // The root's own fill acts as the backdrop, because getDimAmount returns 0 and the
            // window adds no dim.
            background = ShapeDrawableBuilder().apply {
                solidColor(`R$color`.music_guidelines_CC000000)
            }.build()
            // CHAIN_PACKED is set on the chain's head, so the whole vertical chain packs together
            // and is centred between the parent's top and bottom.
            addView(spacer.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = contentLayout.id
                    verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                }
            })
            addView(contentLayout.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // Middle link of the vertical chain. The 40dp top margin sets the card down
                    // from the spacer, leaving room for the illustration.
                    topToBottom = spacer.id
                    bottomToTop = containerLayout.id
                    // Despite its name, yMargin (40dp) is used here as the card's horizontal
                    // margin.
                    leftMargin = yMargin
                    rightMargin = yMargin
                    topMargin = ScreenMetrics.dpToPx(40F)
                }
                background = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_FF13101A)
                    setCornerRadius(4F, true)
                }.build()
                // The illustration is 110dp tall and starts at the spacer, which is 40dp above the
                // card, so it reaches 70dp into the card. The 78dp top margin puts the title 8dp
                // below it.
                addView(titleText.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = descriptionText.id
                        marginStart = xMargin
                        marginEnd = xMargin
                        topMargin = ScreenMetrics.dpToPx(78F)
                    }
                    setTextColorRes(`R$color`.music_guidelines_white)
                    setTextSizeSp(18F)
                    applyRegularStrokeFont()
                    text = taskCompleteModel.title
                })
                // constrainedWidth keeps long text inside the 20dp margins instead of overflowing.
                // LinkMovementMethod makes link spans in desc clickable, and the transparent
                // highlight hides the press highlight on them.
                addView(descriptionText.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = titleText.id
                        leftMargin = xMargin
                        rightMargin = xMargin
                        topMargin = ScreenMetrics.dpToPx(6F)
                        constrainedWidth = true
                    }
                    setTextColorRes(`R$color`.music_guidelines_80FFFFFF)
                    setTextSizeSp(14F)
                    gravity = Gravity.CENTER
                    text = taskCompleteModel.desc
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                })
                // Head of the packed horizontal chain, so the coin, the "+" and the number are
                // centred as a group under the description.
                addView(coinImage.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ScreenMetrics.dpToPx(32F).toInt(),
                        ScreenMetrics.dpToPx(32F).toInt()
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToStart = plusText.id
                        topToBottom = descriptionText.id
                        horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                        topMargin = ScreenMetrics.dpToPx(24.5F)
                    }
                    setImageDrawable(ContextCompat.getDrawable(context, `R$drawable`.music_task_coin_big))
                })
                addView(plusText.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        startToEnd = coinImage.id
                        endToStart = coinNumberView.id
                        topToTop = coinImage.id
                        bottomToBottom = coinImage.id
                        leftMargin = ScreenMetrics.dpToPx(6F)
                    }
                    setIncludeFontPadding(false)
                    setTextColorRes(`R$color`.music_guidelines_FFE6CF00)
                    gravity = Gravity.CENTER
                    setTextSizeSp(34F)
                    text = "+"
                    applyBoldFont()
                })
                // Starting and ending at the same value shows the base reward without a count-up.
                // A null rewardAmount shows 0.
                addView(coinNumberView.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        startToEnd = plusText.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = plusText.id
                        bottomToBottom = plusText.id
                    }
                    style = 0
                    duration = 400
                    getPaint().color = context.getColor(`R$color`.music_guidelines_FFE6CF00)
                    getPaint().textSize = ScreenMetrics.dpToPx(34F).toFloat()
                    animateTo(
                        taskCompleteModel.rewardAmount?.toFloat() ?: 0F,
                        taskCompleteModel.rewardAmount?.toFloat() ?: 0F
                    )
                })
                // MATCH_CONSTRAINT between 20dp margins. goneBottomMargin keeps a 24dp gap at the
                // bottom when firstRewardLayout, the view below it, is gone.
                addView(actionButton.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ScreenMetrics.dpToPx(40F).toInt()
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = coinImage.id
                        bottomToTop = firstRewardLayout.id
                        goneBottomMargin = ScreenMetrics.dpToPx(24F).toInt()
                        leftMargin = xMargin
                        rightMargin = xMargin
                        topMargin = ScreenMetrics.dpToPx(28.5F)
                    }
                    // Clicks are throttled to one per 1000ms, track a "get" event and dismiss the
                    // dialog.
                    setOnClickListener(GetButtonClickListener(this, this@TaskCompleteDialog))
                    setTextColorRes(`R$color`.music_guidelines_white)
                    gravity = Gravity.CENTER
                    // Both the disabled state and the default state use the same pink shape, so a
                    // disabled button looks unchanged while the countdown blocks it.
                    background = StateListDrawable().apply {
                        addState(
                            intArrayOf(-android.R.attr.state_enabled),
                            ShapeDrawableBuilder().apply {
                                solidColor(`R$color`.music_guidelines_FFFF247B)
                                setCornerRadius(4F, true)
                            }.build()
                        )
                        addState(
                            intArrayOf(),
                            ShapeDrawableBuilder().apply {
                                solidColor(`R$color`.music_guidelines_FFFF247B)
                                setCornerRadius(4F, true)
                            }.build()
                        )
                    }
                    setTextSizeSp(14F)
                    text = firstOptionButton.buttonTxt
                    setSingleLine(true)
                    ellipsize = TextUtils.TruncateAt.END
                    applyRegularStrokeFont()
                })
                // Constrained to all four edges of actionButton, so it takes exactly the same
                // place. initView turns it on only when the first button's type is not "click".
                addView(doubleCoinLayout.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    ).apply {
                        startToStart = actionButton.id
                        endToEnd = actionButton.id
                        topToTop = actionButton.id
                        bottomToBottom = actionButton.id
                    }
                    setPadding(0, 0, 0, ScreenMetrics.dpToPx(4F).toInt())
                    background = ContextCompat.getDrawable(
                        this.context, `R$drawable`.music_task_complete_double_coin
                    )
                    // Starts the double-reward flow through DoubleRewardClickListener.
                    setOnClickListener(DoubleRewardClickListener(this, this@TaskCompleteDialog))
                    addView(doubleCoinText.apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            constrainedWidth = true
                            marginStart = ScreenMetrics.dpToPx(6F).toInt()
                            marginEnd = ScreenMetrics.dpToPx(6F).toInt()
                        }
                        setIncludeFontPadding(false)
                        setSingleLine(true)
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColorRes(`R$color`.music_guidelines_white)
                        gravity = Gravity.CENTER
                        setCompoundDrawablesWithIntrinsicBounds(
                            `R$drawable`.music_task_complete_video_tag,
                            0,
                            0,
                            0
                        )
                        compoundDrawablePadding = ScreenMetrics.dpToPx(8F).toInt()
                        setTextSizeSp(14F)
                        text = firstOptionButton.buttonTxt
                        applyRegularStrokeFont()
                    })
                })
                // Also laid over actionButton's bounds. It starts off and is used only for the
                // two-option case after doubling.
                addView(secondRewardLayout.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    ).apply {
                        startToStart = actionButton.id
                        endToEnd = actionButton.id
                        topToTop = actionButton.id
                        bottomToBottom = actionButton.id
                    }
                    setVisibilityState(false, false)
                    setPadding(0, 0, 0, ScreenMetrics.dpToPx(4F).toInt())
                    background = ContextCompat.getDrawable(
                        this.context, `R$drawable`.music_task_complete_double_coin
                    )
                    addView(secondRewardText.apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            constrainedWidth = true
                            marginStart = ScreenMetrics.dpToPx(6F).toInt()
                            marginEnd = ScreenMetrics.dpToPx(6F).toInt()
                        }
                        setIncludeFontPadding(false)
                        setSingleLine(true)
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColorRes(`R$color`.music_guidelines_white)
                        gravity = Gravity.CENTER
                        compoundDrawablePadding = ScreenMetrics.dpToPx(8F).toInt()
                        setTextSizeSp(14F)
                        applyRegularStrokeFont()
                    })
                })
                // Sits 8dp below actionButton and is the last link at the bottom of the card, with
                // a 24dp bottom margin. goneTopMargin of 28.5dp equals actionButton's own top
                // margin, so the button stays in the same spot when actionButton is gone.
                addView(firstRewardLayout.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ScreenMetrics.dpToPx(40F).toInt()
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = actionButton.id
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        leftMargin = xMargin
                        rightMargin = xMargin
                        topMargin = ScreenMetrics.dpToPx(8F).toInt()
                        bottomMargin = ScreenMetrics.dpToPx(24F).toInt()
                        // Applies only while actionButton is gone, which happens in the
                        // single-option case.
                        goneTopMargin = ScreenMetrics.dpToPx(28.5F).toInt()
                    }
                    setVisibilityState(false, false)
                    setPadding(0, 0, 0, ScreenMetrics.dpToPx(4F).toInt())
                    background = ContextCompat.getDrawable(
                        this.context, `R$drawable`.music_task_complete_red
                    )
                    addView(firstRewardText.apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            constrainedWidth = true
                            marginStart = ScreenMetrics.dpToPx(6F).toInt()
                            marginEnd = ScreenMetrics.dpToPx(6F).toInt()
                        }
                        setIncludeFontPadding(false)
                        setSingleLine(true)
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColorRes(`R$color`.music_guidelines_white)
                        gravity = Gravity.CENTER
                        compoundDrawablePadding = ScreenMetrics.dpToPx(8F).toInt()
                        setTextSizeSp(14F)
                        applyRegularStrokeFont()
                    })
                })
            })
            // 175×110dp, centred horizontally with its top at the spacer. Coil loads the drawable
            // asynchronously into this ImageView.
            addView(dialogImage.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(175F).toInt(),
                    ScreenMetrics.dpToPx(110F).toInt()
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = spacer.id
                }
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(com.albevo.music.guidelines.`R$drawable`.music_guidelines_dialog_task_complete)
                    .target(this)
                imageLoader.enqueue(request.build())
            })
            // Holds the native ad between the card and the close icon. It stays GONE until
            // loadFeedAd adds an ad, and its outline is rounded by 4dp.
            addView(containerLayout.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = contentLayout.id
                    bottomToTop = closeImage.id
                    leftMargin = yMargin
                    rightMargin = yMargin
                    topMargin = ScreenMetrics.dpToPx(12F).toInt()
                }
                visibility = View.GONE
                setRoundedOutline(ScreenMetrics.dpToPx(4F).toFloat())
            })
            // Last link of the vertical chain, pinned to the parent's bottom, 20dp below the ad
            // container. It starts off and is turned on when the countdown ends or when there is
            // no countdown.
            addView(closeImage.apply {
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        ScreenMetrics.dpToPx(32F).toInt(),
                        ScreenMetrics.dpToPx(32F).toInt()
                    )
                        .apply {
                            topToBottom = containerLayout.id
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topMargin = ScreenMetrics.dpToPx(20F).toInt()
                        }
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(`R$drawable`.music_task_dialog_close)
                    .target(this)
                imageLoader.enqueue(request.build())
                setVisibilityState(false, true)
                setOnClickListener(CloseClickListener(this, this@TaskCompleteDialog))
            })
            // Covers the close icon exactly while the countdown runs; CountDownTick effects set
            // its text and visibility.
            addView(counterText.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(32F).toInt(),
                    ScreenMetrics.dpToPx(32F).toInt()
                )
                    .apply {
                        topToTop = closeImage.id
                        endToEnd = closeImage.id
                        bottomToBottom = closeImage.id
                        startToStart = closeImage.id
                    }
                gravity = Gravity.CENTER
                setTextColorRes(`R$color`.music_guidelines_white)
                setTextSizeSp(20F)
                background = ShapeDrawableBuilder().apply {
                    setShape(2)
                    solidColor(`R$color`.music_guidelines_40FFFFFF)
                }.build()
                setVisibilityState(false, false)
            })
            (taskCompleteModel.closeTimeSec ?: 0).run {
                if (this > 0) {
                    viewModel.dispatchIntent(
                        TaskCompleteAction.AwardPoints(
                            this
                        )
                    )
                } else {
                    closeImage.setVisibilityState(true, false)
                    counterText.setVisibilityState(false, false)
                    actionButton.isEnabled = true
                }
            }
        }
        // Only a buttonType of exactly "click" gets the plain action button; any other value,
        // including null, gets the double-coin button over the same bounds.
        actionButton.setVisibilityState(firstOptionButton.buttonType == "click", true)
        doubleCoinLayout.setVisibilityState(firstOptionButton.buttonType != "click", false)
        // Once the ad sits in its container the chain re-centres the card, so the temporary offset is dropped
        rootView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (containerLayout.visibility == View.VISIBLE) {
                contentLayout.translationY = 0F
            }
        }
    }

    /**
     * The callback runs before the sound pool is released and cleared, and a null callback is
     * skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        containerLayout.children.forEach { }
        onDismissCallback?.invoke()
        soundPool?.release()
        soundPool = null
    }

    /**
     * Runs on every resume except for PublishTaskCompleteOldDialogFragment. The adLoading guard
     * inside loadFeedAd stops overlapping requests.
     */
    override fun onResume() {
        super.onResume()
        if (this !is PublishTaskCompleteOldDialogFragment) {
            loadFeedAd()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Turns off window dimming; the root's dark background is the only backdrop.
     */
    override fun getDimAmount() = 0F

    override fun isFullWidth() = true

    /**
     * Store producer for createViewModelLazy; it returns the ViewModelStore of whatever fragment
     * the owner lambda gives.
     */
    private class ViewModelStoreProvider(private val ownerProducer: () -> Fragment) : () -> ViewModelStore {
        override fun invoke() = ownerProducer().viewModelStore
    }

    /**
     * Uses the owner's default factory when the owner has one, and the given fragment's default
     * factory otherwise. With FragmentOwnerProvider both are this dialog.
     */
    private class ViewModelFactoryProvider(
        private val ownerProducer: () -> Fragment,
        private val fragment: Fragment,
    ) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerProducer()
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    /**
     * Always returns the fragment it was built with.
     */
    private class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke() = fragment
    }

    /**
     * Throttled with 1000ms, and dismissAllowingStateLoss lets the close work even after the
     * host's state has been saved.
     */
    private class CloseClickListener(
        private val anchor: ImageView,
        private val owner: TaskCompleteDialog,
    ) : ThrottledClickListener(1000) {

        override fun onClickThrottled(v: View) {
            owner.dismissAllowingStateLoss()
        }
    }

    /**
     * Used when there is exactly one option. A non-empty link opens as a deep link and leaves the
     * dialog open; an empty link dismisses the dialog.
     */
    private class SingleItemClickListener(
        private val anchor: ConstraintLayout,
        private val buttons: List<RewardModuleButton>,
        private val owner: TaskCompleteDialog,
    ) : ThrottledClickListener(1000) {

        override fun onClickThrottled(v: View) {
            if (buttons[0].buttonLink.isNotEmpty()) {
                AppUtils.openDeepLink(owner.requireContext(), buttons[0].buttonLink, null)
            } else {
                owner.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * In the two-option case this handles options[0], which is shown on secondRewardLayout; it
     * opens that link or dismisses.
     */
    private class FirstItemClickListener(
        private val anchor: ConstraintLayout,
        private val buttons: List<RewardModuleButton>,
        private val owner: TaskCompleteDialog,
    ) : ThrottledClickListener(1000) {

        override fun onClickThrottled(v: View) {
            if (buttons[0].buttonLink.isNotEmpty()) {
                AppUtils.openDeepLink(owner.requireContext(), buttons[0].buttonLink, null)
            } else {
                owner.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Handles options[1], which is shown on firstRewardLayout in the two-option case; it opens
     * that link or dismisses.
     */
    private class SecondItemClickListener(
        private val anchor: ConstraintLayout,
        private val buttons: List<RewardModuleButton>,
        private val owner: TaskCompleteDialog,
    ) : ThrottledClickListener(1000) {

        override fun onClickThrottled(v: View) {
            if (buttons[1].buttonLink.isNotEmpty()) {
                AppUtils.openDeepLink(owner.requireContext(), buttons[1].buttonLink, null)
            } else {
                owner.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Calls rewardHandler.submit() when a handler is set, or sends the "double" analytics event
     * otherwise. In both cases it then dispatches ShowRewardDialog with the activity, the ad
     * requester, the model, the task id and the double-reward position.
     */
    private class DoubleRewardClickListener(
        private val anchor: ConstraintLayout,
        private val owner: TaskCompleteDialog,
    ) : ThrottledClickListener(1000) {

        override fun onClickThrottled(v: View) {
            owner.run {
                if (rewardHandler != null) {
                    rewardHandler?.submit()
                } else {
                    AnalyticsTracker.queue.track(
                        "element_click", JSONObject()
                            .apply {
                                put(
                                    "page_title",
                                    if (pageTitle.isNullOrEmpty()) "tickTask" else pageTitle
                                )
                                put("channel", "congr")
                                put("element_name", "double")
                                put("remarks", taskId)
                            }
                    )
                }
                // Needs btAd to be set and the fragment to be attached to an activity, because
                // requireActivity() throws otherwise.
                viewModel.dispatchIntent(
                    TaskCompleteAction.ShowRewardDialog(
                        requireActivity(),
                        btAd,
                        taskCompleteModel,
                        taskId,
                        appDoubleRewardPosition,
                    )
                )
            }
        }
    }

    /**
     * Sends the "get" analytics event with the same page_title fallback, then dismisses the dialog
     * even if state is already saved.
     */
    private class GetButtonClickListener(
        private val anchor: View,
        private val owner: TaskCompleteDialog,
    ) : ThrottledClickListener(1000) {

        override fun onClickThrottled(v: View) {
            owner.run {
                AnalyticsTracker.queue.track(
                    "element_click", JSONObject()
                        .apply {
                            put(
                                "page_title",
                                if (pageTitle.isNullOrEmpty()) "tickTask" else pageTitle
                            )
                            put("channel", "congr")
                            put("element_name", "get")
                            put("remarks", taskId)
                        }
                )
                dismissAllowingStateLoss()
            }
        }
    }
}
