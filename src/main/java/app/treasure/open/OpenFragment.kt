/*
 * Shows a treasure chest being opened for one card: the card arrives in the fragment arguments and
 * is sent to a view model shared with the parent fragment as an Initial intent. render builds a
 * grid of coin labels from the state. handleEffect reacts to one-off effects by playing the chest
 * animation and sound, counting up the earned coins, updating the card list and showing error
 * toasts. Doubled and extra coin effects that arrive while the fragment is not resumed are stored
 * in pending fields and replayed in onResume. The same soundPool field is reused by every chest
 * animation.
 */
package app.treasure.open

import android.animation.ValueAnimator
import android.media.SoundPool
import android.os.Bundle
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.scale
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads9.AdRequester
import com.albevo.music.foundation.http.R as HttpR
import com.albevo.music.foundation.widget.R as WidgetR
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.treasure_task.impl.`R$drawable`
import com.albevo.music.modules.treasure_task.impl.`R$string`
import dagger.hilt.android.AndroidEntryPoint
import databinding.OpenFragmentBinding
import details.Idle
import app.util.dimen.ScreenMetrics
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.MviEffect
import dialog.MviState
import com.albevo.music.foundation.http.BusinessException
import reward2.CardItem
import reward2.RewardTaskView
import app.flow.AppContext.appContext
import app.task.AppUtils
import app.ui2.showFragmentToast
import app.params.CommonUtils
import app.widget.IconSpanBuilder
import app.widget.TickStyles as ReportKeys
import app.widget.SoundPoolFactory
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.min

@AndroidEntryPoint
class OpenFragment : HiltBaseFragment() {
    /**
     * Inflated only on the first onCreateView and then kept, so a recreated view reuses the same
     * binding and its views.
     */
    lateinit var viewBinding: OpenFragmentBinding

    /**
     * Shared card list holder: the opened card is written back into its cards list by id, and its
     * uiState callback runs when the view is destroyed with a selection.
     */
    @Inject
    lateinit var taskTreasure: RewardTaskView

    @Inject
    lateinit var btAd: AdRequester

    /**
     * Scoped to the parent fragment, so the state outlives this fragment and is shared with the
     * parent; requireParentFragment throws if this fragment has no parent.
     */
    val viewModel by viewModels<OpenViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Holds the chest-open sound loaded by SoundPoolFactory; released and set to null in
     * onDestroyView.
     */
    var soundPool: SoundPool? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a value that is not a CardItem, both give null here and fail the
        // requireNotNull check; Factory.newInstance is what puts the card there.
        val cardItem = arguments?.getSerializable(ARG_CARD_ITEM) as? CardItem
        requireNotNull(cardItem) { "no card item" }

        // Runs on every onCreate, including after recreation, so the view model receives Initial
        // again each time.
        viewModel.dispatchIntent(Initial(cardItem, btAd))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is not returned here; initView attaches it to rootView, and the view
        // from super is what gets returned.
        if (!::viewBinding.isInitialized) {
            viewBinding = OpenFragmentBinding.inflate(inflater)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The uiState callback on the shared task view runs only when the view model has selected
        // indices.
        if (viewModel.selectedIndices.isNotEmpty()) {
            taskTreasure.uiState.invoke()
        }
        soundPool?.release()
        soundPool = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume; the weak reference lets the view model reach this fragment
        // without keeping it alive.
        viewModel.fragmentRef = WeakReference(this)
        // A value above zero means a Doubled effect came in while not resumed; for example 200
        // waits one second, then the count runs from 100 to 200, and the field goes back to -1.
        if (pendingDoubledCoins > 0) {
            lifecycleScope.launch {
                delay(1000L)
                showDoubledCoins(pendingDoubledCoins)
                pendingDoubledCoins = -1
            }
        }
        if (pendingExtraCoins > 0) {
            lifecycleScope.launch {
                delay(1000L)
                showExtraCoins(pendingExtraCoins)
                pendingExtraCoins = -1
            }
        }
    }

    override fun initView() {
        val chestLottie = viewBinding.chestLottie
        val cardItem = viewModel.cardItem
        val sdf = app.flow.DateFormats.dateFormat
        // The chest Lottie file depends on the card type, and the when covers all four types.
        chestLottie.setAnimation(
            when (cardItem.type) {
                CardItem.CardType.FREE -> "music_treasure_task_chest_free.zip"

                CardItem.CardType.VIDEO -> "music_treasure_task_chest_video.zip"

                CardItem.CardType.LOGIN1 -> "music_treasure_task_chest_login1.zip"

                CardItem.CardType.LOGIN2 -> "music_treasure_task_chest_login2.zip"
            }
        )

        // Puts the inflated layout into rootView at full width and height.
        rootView.addView(
            viewBinding.root, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        viewBinding.dismiss.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // Background of the remaining-times badge, with a white 1 stroke, a solid fill and one
        // corner left square.
        val btnTimesShapeDrawable = ShapeDrawableBuilder()
        btnTimesShapeDrawable.setCornerRadii(7F, 7F, 0F, 7F)
        btnTimesShapeDrawable.setStroke(`R$color`.music_guidelines_white, 1f)
        btnTimesShapeDrawable.solidColor(`R$color`.music_guidelines_FFFF247B)
        viewBinding.btnTimes.background = btnTimesShapeDrawable.build()
        val btn = viewBinding.btn
        btn.setVisibilityState(false, true)
        btn.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                // Taps are ignored while the button is still transparent or while an open request
                // is running.
                if (btn.alpha == 0F) return
                if (keepOpenEnabled) return
                // Set before dispatching so a second tap cannot start another open; only OpenError
                // sets it back to false.
                keepOpenEnabled = true
                viewModel.dispatchIntent(Idle.done)
                CommonUtils.reportElementClick(
                    "keepOpen", viewModel.cardItem, ReportKeys.getCurrentKey(viewModel.cardItem)
                )
                // The video-ad button btn2 fades out once the open has started.
                AppUtils.fadeOut(viewBinding.btn2)
            }
        })
    }

    // True while an open request is in progress; cleared when opening fails so the button can retry.
    var keepOpenEnabled = false

    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is Doubled -> {
                val doubled = newMVIEffect.doubled
                // Animating while not resumed would run unseen, so the amount is stored for
                // onResume to show.
                if (isResumed) {
                    showDoubledCoins(doubled)
                } else {
                    pendingDoubledCoins = doubled
                }
            }

            is AllOpen -> {
                val openChestModel = newMVIEffect.openChestModel
                CommonUtils.reportElementClick(
                    "trBoxShow", viewModel.cardItem,
                    ReportKeys.getPreviousKey(viewModel.cardItem),
                )
                // Opens every chest at once: chest animation and sound, then the coin labels
                // appear one by one.
                viewBinding.chestLottie.playAnimation()
                soundPool = SoundPoolFactory.createSoundPool(
                    WidgetR.raw.music_foundation_widget_treasure_chest_open,
                    context
                )
                lifecycleScope.launch {
                    // show the coins one after another
                    val coinsGroup = viewBinding.coinsGroup
                    // With five coin labels the reveal takes 5 × 300 ms = 1.5 s, after which
                    // earned shows the base coins.
                    for (index in 0 until coinsGroup.childCount) {
                        delay(300L)
                        coinsGroup.getChildAt(index).animate().scaleX(1F).scaleY(1F)
                    }
                    viewBinding.earned.text = "+${openChestModel.baseCoins}"
                }
            }

            is GotExtra -> {
                val extraCoins = newMVIEffect.extra
                if (isResumed) {
                    showExtraCoins(extraCoins)
                } else {
                    pendingExtraCoins = extraCoins
                }
            }

            is InitialError -> {
                showFragmentToast(HttpR.string.music_http_network_error)
            }

            is LatestUpdated -> {
                // Builds a new list in which only the card with the same id becomes the latest
                // card, and assigns it back to cards.
                taskTreasure.cards = taskTreasure.cards.map {
                    if (it.id == viewModel.cardItem.id) {
                        newMVIEffect.latest
                    } else {
                        it
                    }
                }
            }

            is OpenError -> {
                // Clears the in-progress flag so the keep-open button works again; business errors
                // show their own message, anything else the generic network error.
                keepOpenEnabled = false
                when (val throwable = newMVIEffect.throwable) {
                    is BusinessException -> {
                        showFragmentToast(throwable.errorMessage)
                    }

                    else -> {
                        showFragmentToast(HttpR.string.music_http_network_error)
                    }
                }
            }

            is OpenOne -> {
                val openChestModel = newMVIEffect.openChestModel

                // The video-ad button is shown only when the model has non-empty button text; a
                // tap goes to a DoubleClickListener built from the button, this fragment and the
                // model.
                openChestModel.videoAdBtnText?.takeIf { it.isNotEmpty() }?.let {
                    viewBinding.btn2.run {
                        animate().alpha(1f).start()
                        setVisibilityState(true, false)
                        text = IconSpanBuilder.buildIconText(
                            `R$drawable`.music_treasure_task_video_in_btn,
                            ScreenMetrics.dpToPx(12F), it
                        )
                        setOnClickListener(
                            DoubleClickListener(this, this@OpenFragment, openChestModel)
                        )
                    }
                }

                val coinsGot = openChestModel.baseCoins
                CommonUtils.reportElementClick(
                    "trBoxShow", viewModel.cardItem,
                    ReportKeys.getPreviousKey(viewModel.cardItem),
                )
                viewBinding.title.setTextRes(`R$string`.music_treasure_task_open_title)
                val chestLottie = viewBinding.chestLottie
                chestLottie.playAnimation()
                soundPool = SoundPoolFactory.createSoundPool(
                    WidgetR.raw.music_foundation_widget_treasure_chest_open,
                    chestLottie.context
                )
                // Resets earned to +0 at zero scale in its original place so the later animation
                // can grow it from nothing.
                viewBinding.earned.text = "+0"
                viewBinding.earned.setTranslationY(0F)
                viewBinding.earned.setScaleX(0F)
                viewBinding.earned.setScaleY(0F)
                viewBinding.btn.setVisibilityState(true, false)
                lifecycleScope.launch {
                    delay(1000L)
                    // show the earned
                    val earned = viewBinding.earned
                    // After a one second delay earned moves up 120 dp and grows to full size, and
                    // only then counts up; with 50 coins the text runs from +0 to +50.
                    earned.animate()
                        .translationY(-(ScreenMetrics.dpToPx(120F).toFloat()))
                        .scaleX(1F).scaleY(1F)
                        .withEndAction {
                            ValueAnimator.ofInt(0, coinsGot).apply {
                                addUpdateListener { earned.text = "+${it.animatedValue}" }
                            }.start()
                        }
                }
                // Writes the view model's current card back into the shared list, matched by id.
                taskTreasure.cards = taskTreasure.cards.map {
                    if (it.id == viewModel.cardItem.id) {
                        viewModel.cardItem
                    } else {
                        it
                    }
                }
            }

            is RemoteError -> {
                // Same toast handling as OpenError, but the keep-open flag is left unchanged.
                when (val error = newMVIEffect.error) {
                    is BusinessException -> {
                        showFragmentToast(error.errorMessage)
                    }

                    else -> {
                        showFragmentToast(HttpR.string.music_http_network_error)
                    }
                }
            }
        }

    }

    /**
     * -1 means nothing is pending; onResume only replays values above zero, so a stored 0 is never
     * shown.
     */
    var pendingDoubledCoins = -1
    var pendingExtraCoins = -1

    fun showDoubledCoins(doubledCoins: Int) {
        viewBinding.title.setTextRes(`R$string`.music_treasure_task_open_doubled)
        AppUtils.fadeOut(viewBinding.btn2)
        val earned = viewBinding.earned
        // Counts from half the amount up to the full amount; integer division makes 201 run from
        // 100 to 201.
        ValueAnimator.ofInt(doubledCoins / 2, doubledCoins).apply {
            addUpdateListener { earned.text = "+${it.animatedValue}" }
        }.start()
    }

    fun showExtraCoins(extraCoins: Int) {
        CommonUtils.reportElementClick(
            "trBoxShow", viewModel.cardItem,
            ReportKeys.getPreviousKey(viewModel.cardItem),
        )
        // Hides btn3 and resets earned, the centre title, the coin grid and the chest so the chest
        // can be opened again for the extra coins.
        viewBinding.btn3.setVisibilityState(false, false)
        viewBinding.earned.text = "+0"
        viewBinding.earned.setTranslationY(0F)
        viewBinding.earned.setScaleX(0F)
        viewBinding.earned.setScaleY(0F)
        viewBinding.earned.setAlpha(1F)
        viewBinding.titleCenter.setAlpha(0F)
        viewBinding.coinsGroup.setAlpha(0F)
        viewBinding.chestLottie.setTranslationY(0F)
        viewBinding.chestLottie.playAnimation()

        // The previous sound pool is released before a new one replaces it.
        soundPool?.release()
        soundPool = SoundPoolFactory.createSoundPool(
            WidgetR.raw.music_foundation_widget_treasure_chest_open,
            context,
        )
        lifecycleScope.launch {
            delay(1000L)
            // show the earned
            val earned = viewBinding.earned
            earned.animate()
                .translationY(-(ScreenMetrics.dpToPx(120F).toFloat()))
                .scaleX(1F).scaleY(1F).withEndAction {
                    // The end action can fire after the fragment is detached, so counting is
                    // skipped then.
                    if (!isAdded) return@withEndAction
                    ValueAnimator.ofInt(0, extraCoins).apply {
                        addUpdateListener { earned.text = "+${it.animatedValue}" }
                    }.start()
                }
            val title = viewBinding.title
            title.setTextRes(`R$string`.music_treasure_task_open_extra_title)
            title.animate().alpha(1F)
        }
    }

    override fun render(newMVIState: MviState) {
        // States of any other type are ignored.
        if (newMVIState is State) {
            val coinsGroup = viewBinding.coinsGroup
            coinsGroup.coins = newMVIState.coinsGot
            // Clearing the old labels first means each render rebuilds the grid from scratch
            // instead of adding to it.
            coinsGroup.removeAllViews()
            // Each label gets generateViewId before the loop, because constraints in the loop
            // refer to neighbour ids.
            val coinViews = coinsGroup.coins.map {
                TextView(coinsGroup.context).apply { generateViewId() }
            }
            // Lay the coins out in rows of three, each row chained horizontally.
            coinsGroup.coins.forEachIndexed { index, coins ->
                val row = index / 3
                val size = coinsGroup.coins.size
                val rowStart = row * 3
                val rowCount = min(3, size - rowStart)
                val rowRange = intArrayOf(rowStart, rowStart + rowCount - 1)
                val view = coinViews[index]
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // The first label of a row is pinned to the parent start; a row of two gets a 50
                // dp inset here and at its end so the pair sits nearer the centre.
                params.startToStart = if (index == rowRange[0]) {
                    params.setMargins(
                        if (rowCount == 2) ScreenMetrics.dpToPx(50F) else 0,
                        params.topMargin, params.rightMargin, params.bottomMargin
                    )
                    ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                // Labels after the first chain to the previous label's end, and labels before the
                // last chain to the next label's start.
                params.startToEnd = if (index > rowRange[0]) {
                    coinViews[index - 1].id
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                params.endToEnd = if (index == rowRange[1]) {
                    val endMargin = if (rowCount == 2) ScreenMetrics.dpToPx(50F) else 0
                    params.setMargins(params.leftMargin, params.topMargin, endMargin, params.bottomMargin)
                    ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                params.endToStart = if (index < rowRange[1]) {
                    coinViews[index + 1].id
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                // Rows stack downward 109 dp apart: row 0 at the top, row 1 at 109 dp, and so on.
                params.setMargins(
                    params.leftMargin, ScreenMetrics.dpToPx(109F) * row,
                    params.rightMargin, params.bottomMargin
                )
                params.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
                view.layoutParams = params
                view.setTextSizeSp(12F)
                view.setTextColorRes(`R$color`.music_guidelines_white)
                view.gravity = Gravity.CENTER
                view.applyBoldFont()
                // A fresh coin drawable per label; the ImageSpan draws it in place of the "_"
                // placeholder, aligned to the bottom.
                val coinIcon = DrawableFactory.getDrawable(`R$drawable`.music_treasure_task_coins)
                DrawableFactory.setBounds(coinIcon, null, null)
                view.text = buildSpannedString {
                    inSpans(ImageSpan(coinIcon, DynamicDrawableSpan.ALIGN_BOTTOM)) {
                        append("_")
                    }
                    append("\n")
                    append(appContext.getString(`R$string`.music_treasure_task_open_coins))
                    append("\n")
                    // The amount line is drawn at 1.5 times the text size.
                    scale(1.5F) {
                        append("+$coins")
                    }
                }
                // Labels start at zero scale and stay hidden until AllOpen scales them up.
                view.setScaleX(0F)
                view.setScaleY(0F)
                coinsGroup.addView(view)
            }
            val times = newMVIState.remainTimes
            viewBinding.btnTimes.text = times.toString()
            // The badge shows the remaining open count and is visible only when it is above zero.
            viewBinding.btnTimes.setVisibilityState(times > 0, false)
        }
    }

    override fun getModels(): List<OpenViewModel> {
        return listOf(viewModel)
    }

    override fun getDimAmount(): Float {
        // Background dim amount for this fragment: 0.85.
        return 0.85F
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    object Factory {
        @JvmStatic
        fun newInstance(cardItem: CardItem): OpenFragment {
            return OpenFragment().apply {
                arguments = bundleOf(
                    ARG_CARD_ITEM to cardItem
                )
            }
        }
    }

    companion object {
        private const val ARG_CARD_ITEM = "card_item"
    }
}
