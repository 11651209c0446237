/*
 * A bottom sheet for sending roses for a video. It builds its whole view tree in code and switches
 * between three content modes as the view model's reward data changes. render takes each ready
 * state, adds the title and help icon once, and then lets updateContent choose between a rose
 * carousel with an action button, a watch-ad button, or a loading placeholder. handleEffect
 * handles one-off effects: errors, a newly selected count, and reward results. The caller must set
 * rose before onCreate runs, and the "video" and "pageTitle" arguments must be present. A reward
 * result that arrives while the sheet is hidden is kept in pendingCount and shown after the next
 * resume.
 */
package reward

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.content.model.VideoItemData
import com.albevo.music.foundation.http.BusinessException
import app.persist.PersistentManager
import app.rose.RoseItem
import app.crypto.AppUtils
import app.text.RoseTextFormatter
import shape.ShapeDrawableBuilder
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setBackgroundColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.ui2.showFragmentToast
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.widget.progress.LoadingView
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel
import dialog.MviEffect
import dialog.MviState
import intent.RewardIntent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import profile.ProfileBridge
import java.lang.ref.WeakReference

class RewardFragment : BaseHiltFragment() {
    /**
     * Built on the first createView call and then reused, so the children that render adds stay in
     * place if the view is created again.
     */
    private lateinit var rootView: ConstraintLayout
    private val titleView: TextView by lazy {
        TextView(context).generateViewId()
    }
    private val helpIcon: ImageView by lazy {
        ImageView(context).generateViewId()
    }
    private val countView: TextView by lazy {
        TextView(context).generateViewId()
    }
    private val rosesRecycler by lazy {
        RecyclerView(requireContext()).generateViewId()
    }
    private val actionButton by lazy {
        TextView(context).generateViewId()
    }
    /**
     * The footer text is refreshed from three places: the CountSelected effect, later ready states
     * in render, and addFooter.
     */
    val footerText by lazy {
        TextView(context).generateViewId()
    }
    private val contentLayout by lazy {
        ConstraintLayout(requireContext()).generateViewId()
    }
    private val loadingView by lazy {
        LoadingView(requireContext(), null).generateViewId()
    }

    val viewModel by viewModels<RewardViewModel>()

    /**
     * -1 means no reward result is waiting. onResume shows the dialog only for values above 0, so
     * a stored 0 is never shown either.
     */
    private var pendingCount = -1

    // 动态参数
    lateinit var videoItemData: VideoItemData
    lateinit var videoPageTitle: String
    /**
     * Must be assigned from outside before onCreate, because onCreate passes it to the view model.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rose: ProfileBridge

    // 关闭回调
    @JvmField
    var onFinished: () -> Unit = {}

    /**
     * Only the first call creates the root. It is full width with wrapped height, and
     * BottomSheetLayoutListener is given this fragment and the root to track layout changes. Later
     * calls return the same instance.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (!this::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundColorRes(`R$color`.music_guidelines_white, this)
                addOnLayoutChangeListener(BottomSheetLayoutListener(this@RewardFragment, this))
            }
        }
        return rootView
    }

    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is DataError -> {
                // A BusinessException shows its own message. Any other throwable falls back to the
                // generic network error string.
                val throwable = newMVIEffect.throwable
                if (throwable is BusinessException) {
                    showFragmentToast(throwable.errorMessage)
                } else {
                    showFragmentToast(
                        com.albevo.music.foundation.http.R.string.music_http_network_error
                    )
                }
            }
            // 选择数量后
            is CountSelected -> {
                // Both the footer and the button are rebound from the new data, so the button's
                // click handler and text match the new selection and balance.
                footerText.text = RoseTextFormatter.formatRewardSummary(newMVIEffect.data)
                bindActionButton(newMVIEffect.data)
            }
            // 打赏成功
            is RewardedResult -> {
                // The message is sent with the code before the visibility check, so it goes out
                // even when the dialog is put off.
                rose.showMessage(newMVIEffect.code)
                // While hidden, only the count is stored and the method returns. The free-rose
                // toast is skipped for this result, and onResume later shows just the dialog.
                if (!isVisible) {
                    pendingCount = newMVIEffect.count
                    return
                }
                if (newMVIEffect.byFreeRose) {
                    showFragmentToast(
                        com.albevo.music.modules.rose.impl.`R$string`.music_rose_free_reward
                    )
                }
                showRewardDialog(newMVIEffect.count)
            }

            DataLoading.INSTANCE -> {
                // The video's code, or an empty one, is passed to the message, and the rewarded
                // toast is shown.
                rose.showMessage(videoItemData.getCodeOrEmpty())
                showFragmentToast(
                    com.albevo.music.modules.rose.impl.`R$string`.music_rose_rewarded
                )
            }
        }
    }

    /**
     * Only DataReady is handled. Any other state leaves the views as they are.
     */
    override fun render(newMVIState: MviState) {
        when (newMVIState) {
            is RewardDataState.DataReady -> {
                val newState = newMVIState.data
                newState.selectedRewardCount.toString()

                // A title that is not yet attached marks the first ready state. That pass builds
                // the title and help icon once, and later states only update the text.
                if (rootView.indexOfChild(titleView) == -1) {
                    titleView.apply {
                        applyBoldFont()
                        setTextColorRes(`R$color`.music_guidelines_FF13101A)
                        setTextSizeSp(14f)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        text =
                            getString(
                                com.albevo.music.modules.rose.impl.`R$string`.music_rose_reward_to,
                                newState.username
                            )

                        val layoutParams = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            // constrainedWidth makes the wrap-content title respect the 50dp side
                            // margins, so a long username is cut off with an ellipsis on one line
                            // instead of overflowing.
                            constrainedWidth = true
                            setMargins(
                                ScreenMetrics.dpToPx(50f),
                                ScreenMetrics.dpToPx(15f),
                                ScreenMetrics.dpToPx(50f),
                                this.bottomMargin
                            )
                        }
                        this.layoutParams = layoutParams
                    }
                    rootView.addView(titleView)

                    // 帮助图标
                    helpIcon.apply {
                        setImageResource(com.albevo.music.modules.rose.impl.`R$drawable`.music_rose_help)
                        val layoutParams = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            // Pinned to the top-end corner, 12dp from the top and 15dp from the
                            // end, which overlaps the title's 50dp end margin area.
                            setMargins(
                                this.leftMargin,
                                ScreenMetrics.dpToPx(12f),
                                ScreenMetrics.dpToPx(15f),
                                this.bottomMargin
                            )
                        }
                        this.layoutParams = layoutParams
                        setOnClickListener(RosesRulesClickListener(this))

                    }
                    rootView.addView(helpIcon)
                    updateContent(rootView, newState)
                } else {
                    titleView.text =
                        getString(
                            com.albevo.music.modules.rose.impl.`R$string`.music_rose_reward_to,
                            newState.username
                        )
                    // 刷新页尾
                    footerText.text = RoseTextFormatter.formatRewardSummary(newState)
                    updateContent(rootView, newState)
                }
            }
        }
    }

    /**
     * Chooses one of three modes in priority order: a selected count shows the carousel, otherwise
     * a positive watch-ad count shows the watch-ad button, otherwise a loading placeholder
     * appears. Each branch first removes the views that belong to the other modes, so only one
     * mode is ever attached.
     */
    private fun updateContent(rootView: ConstraintLayout, newState: RewardData) {
        if (newState.selectedRewardCount != null) {
            rootView.removeView(countView)
            // 展示 rose 列表
            rootView.removeView(contentLayout)
            // Once the carousel is attached, later states only submit the new counts and rebind
            // the button. The setup below runs only when the recycler is not attached.
            if (rootView.indexOfChild(rosesRecycler) != -1) {
                (rosesRecycler.adapter as? RoseListAdapter)?.submitList(newState.availableRewardCount.map { it.count })
                bindActionButton(newState)
            } else {
                rosesRecycler.apply {
                    // A width of 0 with start and end tied to the parent makes the carousel fill
                    // the space between them.
                    val layoutParams =
                        ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.apply {
                        topToBottom = titleView.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(
                            this.leftMargin,
                            ScreenMetrics.dpToPx(55f),
                            this.rightMargin,
                            this.bottomMargin
                        )
                    }
                    this.layoutParams = layoutParams
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // A RecyclerView accepts only one OnFlingListener, and LinearSnapHelper throws
                    // IllegalStateException if one is already set. This check keeps a second setup
                    // pass from crashing.
                    if (onFlingListener == null) {
                        LinearSnapHelper().attachToRecyclerView(this)
                    }
                    adapter = RoseListAdapter(context).apply {
                        submitList(newState.availableRewardCount.map { it.count })
                    }
                    clipToPadding = false
                    // Padding of a third of the screen width on each side, with clipToPadding off,
                    // lets the first and last items scroll to the middle. For example, a 1080px
                    // screen gets 360px of padding on each side, which leaves a 360px middle area.
                    setPadding(
                        ScreenMetrics.getScreenWidth(context) / 3,
                        paddingTop,
                        ScreenMetrics.getScreenWidth(context) / 3,
                        paddingBottom
                    )
                    addOnScrollListener(CarouselScrollListener(this@RewardFragment))
                }
                rootView.addView(rosesRecycler)
                actionButton.apply {
                    // The button is 44dp high, its bottom is tied to the parent, and its bottom
                    // margin is 48dp. The footer sits in that gap with its own 16dp bottom margin.
                    val layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44f))
                    layoutParams.apply {
                        topToBottom = rosesRecycler.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(
                            ScreenMetrics.dpToPx(15f),
                            ScreenMetrics.dpToPx(40f),
                            ScreenMetrics.dpToPx(15f),
                            ScreenMetrics.dpToPx(48f)
                        )
                    }
                    this.layoutParams = layoutParams
                    background = ShapeDrawableBuilder().apply {
                        solidColor(`R$color`.music_guidelines_FFFF247B)
                        setCornerRadius(2f, true)
                    }.build()
                    gravity = Gravity.CENTER
                    applyBoldFont()
                    setTextSizeSp(14f)
                    setTextColorRes(`R$color`.music_guidelines_white)
                }
                // The text and click handler are bound before the button is attached, so it never
                // appears without them.
                bindActionButton(newState)
                rootView.addView(actionButton)

                addFooter(rootView, newState)
            }
            // 展示观看广告按钮
        } else if (newState.watchAdRewardCount > 0) {
            rootView.removeView(rosesRecycler)
            rootView.removeView(actionButton)
            rootView.removeView(contentLayout)
            // When the button is already attached, only its text changes. The click listener keeps
            // the state it was created with.
            if (rootView.indexOfChild(countView) != -1) {
                countView.text =
                    RoseTextFormatter.formatWatchAdCount(newState.watchAdRewardCount)
            } else {
                countView.apply {
                    val layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44f))
                    layoutParams.apply {
                        topToBottom = titleView.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(
                            ScreenMetrics.dpToPx(15f),
                            ScreenMetrics.dpToPx(55f),
                            ScreenMetrics.dpToPx(15f),
                            ScreenMetrics.dpToPx(72f)
                        )
                    }
                    this.layoutParams = layoutParams
                    background = ShapeDrawableBuilder().apply {
                        solidColor(`R$color`.music_guidelines_FFFF247B)
                        setCornerRadius(2f, true)
                    }.build()
                    gravity = Gravity.CENTER
                    applyBoldFont()
                    setTextSizeSp(14f)
                    setTextColorRes(`R$color`.music_guidelines_white)
                    text = RoseTextFormatter.formatWatchAdCount(newState.watchAdRewardCount)
                }
                // WatchClickListener receives the button, this fragment and the current state.
                countView.setOnClickListener(WatchClickListener(countView, this, newState))

                rootView.addView(countView)
                addFooter(rootView, newState)
            }
        } else {
            rootView.removeView(rosesRecycler)
            rootView.removeView(actionButton)
            rootView.removeView(countView)
            rootView.removeView(contentLayout)
            contentLayout.apply {
                // The placeholder height is read as the persisted int "rewardFragmentHeight" in
                // RoseItem's store. When nothing is stored, it defaults to 200dp.
                val persistent = PersistentManager.InstanceHolder.instance
                    .getPersistent(RoseItem::class.java)
                val height = persistent.getInt("rewardFragmentHeight", ScreenMetrics.dpToPx(200f))
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    ).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
            }
            // 加载动画
            contentLayout.removeView(loadingView)
            contentLayout.addView(
                loadingView,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
            rootView.addView(contentLayout)
        }
    }

    /**
     * The first call creates the footer, anchors it to the bottom centre 16dp above the edge, and
     * adds it. Later calls only replace its summary text.
     */
    private fun addFooter(
        rootView: ConstraintLayout,
        newState: RewardData
    ) {
        if (rootView.indexOfChild(footerText) == -1) {
            footerText.apply {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    setMargins(
                        this.leftMargin,
                        this.topMargin,
                        this.rightMargin,
                        ScreenMetrics.dpToPx(16f)
                    )
                }
                this.layoutParams = layoutParams
                setTextSizeSp(13f)
                setTextColorRes(`R$color`.music_guidelines_FF666666)
                text = RoseTextFormatter.formatRewardSummary(newState)
                // Clicks are throttled to one per 1000ms and open the "/rose/tasks" deep link.
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(v: View) {
                        AppUtils.openDeepLink(context, "/rose/tasks", null)
                    }
                })
            }
            rootView.addView(footerText)
        } else {
            footerText.text = RoseTextFormatter.formatRewardSummary(
                newState
            )
        }
    }

    /**
     * Shows the result dialog with the count under the "count" argument through the parent
     * fragment manager, so it outlives this sheet. The sheet is then dismissed without checking
     * for saved state, and closing the result dialog triggers onFinished.
     */
    private fun showRewardDialog(count: Int) {
        RewardDialog().apply {
            arguments = bundleOf(
                "count" to count
            )
            onDismissCallback = { this@RewardFragment.onFinished() }
        }.show(parentFragmentManager, RewardDialog::class.java.name)
        dismissAllowingStateLoss()
    }

    /**
     * Chooses the button mode from balance against the selected count, treating a missing
     * selection as 0. For example, a balance of 5 with 10 selected gives "get roses" and the tasks
     * deep link, while a balance of 10 with 10 selected sends the reward. Each call replaces the
     * listener, so the logged "balance;count" value comes from the latest state.
     */
    private fun bindActionButton(newState: RewardData) {
        actionButton.apply {
            val balance = newState.balance
            val count = newState.selectedRewardCount
            val text = if (balance >= (count?.count ?: 0)) {
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(v: View) {
                        AppUtils.logElementClick(
                            "send",
                            videoPageTitle,
                            "rosesLayer",
                            "${newState.balance};${newState.selectedRewardCount?.count ?: 0}",
                            videoItemData
                        )
                        // Sending goes through the view model. The result comes back later as a
                        // RewardedResult or DataError effect.
                        viewModel.dispatchIntent(RewardIntent.ConfirmReward)
                    }
                })
                com.albevo.music.modules.rose.impl.`R$string`.music_rose_reward_roses
            } else {
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(v: View) {
                        // Opening the deep link is skipped once the fragment is detached from its
                        // activity, but the click is still logged.
                        if (activity != null) {
                            AppUtils.openDeepLink(context, "/rose/tasks", null)
                        }
                        AppUtils.logElementClick(
                            "getRoses",
                            videoPageTitle,
                            "rosesLayer",
                            "${newState.balance};${newState.selectedRewardCount?.count ?: 0}",
                            videoItemData
                        )
                    }
                })
                com.albevo.music.modules.rose.impl.`R$string`.music_rose_get_roses
            }
            setTextRes(text)
        }
    }

    /**
     * Reads the required arguments and fails fast with IllegalStateException when the video is
     * missing or not a VideoItemData, or when the page title is missing. Only then is the view
     * model started with rose and the video.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoItemData = arguments?.getSerializable("video") as? VideoItemData
            ?: throw IllegalStateException("video item data invalid")

        videoPageTitle = arguments?.getString("pageTitle")
            ?: throw IllegalStateException("page title invalid")

        viewModel.dispatchIntent(
            OnCreateAction(
                rose,
                videoItemData
            )
        )

        WeakReference(this).apply {
            viewModel::class.java
        }
    }

    override fun onResume() {
        super.onResume()
        // 页面不可见时收到的打赏结果，延迟后再弹出
        lifecycleScope.launch {
            delay(1000L)
            val count = pendingCount
            if (count > 0) {
                showRewardDialog(count)
            }
        }
        // Dispatched on every resume, including the first one.
        viewModel.dispatchIntent(OnBackAction.INSTANCE)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. When the page title contains "details", the dim behind the dialog
        // window is turned off, so the page behind stays undimmed.
        if (videoPageTitle.contains("details")) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Uses Material's bottom-sheet dialog theme for the window that hosts this sheet.
     */
    override fun getTheme() = com.google.android.material.R.style.Theme_Design_BottomSheetDialog

    override fun getModels() = listOf(viewModel)
}
