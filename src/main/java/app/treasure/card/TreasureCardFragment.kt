/*
 * Shows a dismissible dialog of treasure cards and turns user and data events into intents for the
 * view model. On the first initView the code merges five sources into one flow: lifecycle creates
 * become Refresh, the treasure controller's state becomes UpdateList, the main button becomes
 * Retry, the open card's button becomes Dismiss, and card taps from the adapter arrive through a
 * channel. Each resulting action goes to the view model's handleIntent. render and handleEffect
 * apply what comes back, and a Doubled effect that arrives while the fragment is paused is held
 * until onResume. treasure must be assigned before initView runs, and onDismiss reports through
 * onResultCallback whether any card effect happened.
 */
package app.treasure.card

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.graphics.Rect
import android.media.SoundPool
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.logClickEvent
import app.flow.clicks
import app.flow.lifecycleCreates as lifecycleEvents
import com.albevo.music.foundation.http.BusinessException
import app.treasure.card2.CardItem
import app.treasure2.TreasureBubbleController
import app.ui.view.setTextRes
import app.ui.view.setVisibilityState
import app.ui2.showFragmentToast
import app.util.dimen.ScreenMetrics
import app.util.dimen.screenHeight
import app.util.dimen.screenWidth
import com.albevo.music.foundation.http.R as HttpR
import com.albevo.music.foundation.widget.R as WidgetR
import com.albevo.music.modules.treasure.impl.`R$drawable`
import com.albevo.music.modules.treasure.impl.`R$string`
import com.albevo.music.modules.treasure.impl.databinding.MusicTreasureCardFragmentBinding
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import effects.AnimatorStartListener
import app.widget.SoundPoolFactory
import effects.TreasureCardEndListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TreasureCardFragment : HiltFragment() {

    companion object {

        // 打开的卡片缩回到列表中原来的位置
        fun playCloseAnimation(fragment: TreasureCardFragment) {
            // The card's tag must already hold a Rect with the card's place in the list; a missing
            // tag or one of another type throws here.
            val view = fragment.viewBinding.cardOpen
            val rect = view.tag as Rect
            val targetWidth = rect.width()
            val targetHeight = rect.height()
            val targetLeft = rect.left
            val targetTop = rect.top
            // The animation starts from the screen-centred position, lifted by 52dp; for example,
            // a screen width of 1080 and a card width of 600 give centerLeft = 240.
            val centerLeft = (view.context.screenWidth - view.cardWidth) / 2f
            val centerTop =
                (view.context.screenHeight - view.cardHeight) / 2f - ScreenMetrics.dpToPx(52f)
            // The scale runs from full size down to the list slot, so a 200px-wide slot and a
            // 600px card end at scaleX 1/3. At the same time the card flips half a turn and fades
            // to 0.4 alpha over 400 ms.
            val anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                // 尺寸
                PropertyValuesHolder.ofFloat(
                    "scaleX",
                    1.0f,
                    targetWidth * 1.0f / view.cardWidth
                ),
                PropertyValuesHolder.ofFloat(
                    "scaleY",
                    1.0f,
                    targetHeight * 1.0f / view.cardHeight
                ),
                // 位置
                PropertyValuesHolder.ofFloat("translationX", centerLeft, targetLeft.toFloat()),
                PropertyValuesHolder.ofFloat("translationY", centerTop, targetTop.toFloat()),
                // 翻转
                PropertyValuesHolder.ofFloat("rotationY", 0F, -180F),
                // 阴影
                PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.4F)
            ).setDuration(400L)
            anim.addListener(TreasureCardEndListener(view))
            // The list is made visible as soon as the close animation starts, so it shows beneath
            // the shrinking card.
            anim.addListener(AnimatorStartListener {
                fragment.viewBinding.listGroup.visibility = View.VISIBLE
            })
            anim.start()
        }
    }

    internal lateinit var viewBinding: MusicTreasureCardFragmentBinding
    /**
     * Set to true by CardOpened, Doubled and Unlocked and never reset, so the value given to
     * onResultCallback is true if any of these effects ever arrived.
     */
    private var hasPendingEffect: Boolean = false // 是否有执行过双倍操作（粗略判断）
    /**
     * Only the latest Doubled effect that arrived while the fragment was paused is kept; a newer
     * one overwrites an older one.
     */
    private var pendingEffect: Doubled? = null
    internal val viewModel by viewModels<TreasureCardViewModel>()
    lateinit var treasure: TreasureBubbleController
    internal var coinSoundPool: SoundPool? = null
    /**
     * Channel() is a rendezvous channel, so the adapter's send suspends until the merged flow
     * receives the item. The same instance feeds both the adapter and receiveAsFlow.
     */
    private val cardFlowLazy = lazy { Channel<Pair<CardItem, View>>() }
    private val adapterLazy = lazy { TreasureCardAdapter(cardFlowLazy.value) }
    /**
     * Defaults to a no-op, so a dismiss without an assigned callback is harmless.
     */
    @JvmField var onResultCallback: (ret: Boolean) -> Unit = {}

    private val adapter: TreasureCardAdapter
        get() = adapterLazy.value


    override fun getModels(): List<MviViewModel<*, *, *>> {
        return listOf(viewModel)
    }

    override fun initView() {
        isCancelable = true
        // The guard keeps the flows from being collected twice and the layout from being inflated
        // twice if initView runs again.
        if (!::viewBinding.isInitialized) {
            viewBinding = MusicTreasureCardFragmentBinding.inflate(
                LayoutInflater.from(context),
                rootView,
                true
            )
            // Every merged action is passed to handleIntent within lifecycleScope, so collection
            // stops when that scope is cancelled.
            merge(
                lifecycleEvents().map { TreasureCardAction.Refresh.INSTANCE },
                treasure.stateFlow.asStateFlow()
                    .map { TreasureCardAction.UpdateList(it) },
                viewBinding.btn.clicks().filter {
                    // updateActionButton writes this tag; a null or false tag counts as locked.
                    val unlock = it.tag == true
                    // 未解锁时点击按钮：上报并关闭弹窗
                    if (!unlock) {
                        val t = viewModel.findRewardIndex()
                        // The reward index is logged one-based, with 0 when there is none: index 2
                        // logs "3" and -1 logs "0".
                        logClickEvent("watchVideos", (if (t >= 0) t + 1 else 0).toString())
                        this@TreasureCardFragment.dismissAllowingStateLoss()
                    }
                    unlock
                }.map { TreasureCardAction.Retry.INSTANCE },
                viewBinding.cardOpen.buttonView.clicks()
                    .filter { viewModel.findRewardIndex() >= 0 }
                    .map { TreasureCardAction.Dismiss.INSTANCE },
                cardFlowLazy.value.receiveAsFlow()
                    .filter { isResumed }
                    .let { CardAnimationFlow(CardOpenFilterFlow(it, this@TreasureCardFragment), this@TreasureCardFragment) }
            ).onEach { viewModel.handleIntent(it) }
                .launchIn(lifecycleScope)


            viewBinding.recyclerView.adapter = adapter

            viewBinding.dismiss.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only DataReady states are drawn; any other state leaves the views as they are.
     */
    override fun render(newMVIState: MviState) {
        if (newMVIState is TreasureCardState.DataReady) {
            adapter.submitList(newMVIState.cardItems)

            newMVIState.cardItems.forEachIndexed { index, cardItem ->
                if (cardItem.state is CardItem.CardState.CardReadyState) {
                    // The refresh for each ready card is posted to the RecyclerView's queue, so it
                    // runs after the current render call has submitted the list.
                    viewBinding.recyclerView.post {
                        adapter.notifyItemChanged(index)
                    }
                }
            }

            // The button shows its unlocked style only when restUnlockTCount is above zero.
            updateActionButton(newMVIState.restUnlockTCount > 0)
        }
    }

    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is CardOpened -> {
                hasPendingEffect = true
                adapter.notifyItemChanged(newMVIEffect.position)
            }
            is Doubled -> {
                hasPendingEffect = true
                // A paused fragment stores the effect for onResume instead of changing its views.
                if (!isResumed) {
                    pendingEffect = newMVIEffect
                } else {
                    applyDoubledEffect(newMVIEffect)
                }
            }
            is Unlocked -> {
                hasPendingEffect = true
                // The 500 ms delay lets the card animation run first; the code then refreshes the
                // unlocked item and the item after it.
                lifecycleScope.launch {
                    //  延迟一段时间，等待卡片动画执行
                    delay(500)
                    showFragmentToast(`R$string`.music_treasure_unlocked)
                    adapter.notifyItemRangeChanged(newMVIEffect.position, 2)
                }
            }
            // An empty event puts the button back into its locked style.
            EmptyEvent.INSTANCE -> {
                updateActionButton(false)
            }
            is RemoteError -> {
                val error = newMVIEffect.error
                // A BusinessException shows its own message; any other error shows the generic
                // network-error text.
                if (error is BusinessException) {
                    showFragmentToast(error.errorMessage())
                } else {
                    showFragmentToast(HttpR.string.music_http_network_error)
                }
            }
        }
    }

    /**
     * Marks the open card as doubled and refreshes its list item. It also releases any earlier
     * coin sound pool before creating a new one, so at most one pool is held.
     */
    fun applyDoubledEffect(newMVIEffect: Doubled) {
        viewBinding.cardOpen.setDoubled(newMVIEffect.doubledAmount, true)
        adapter.notifyItemChanged(newMVIEffect.position)
        coinSoundPool?.release()
        coinSoundPool = SoundPoolFactory.createSoundPool(
            WidgetR.raw.music_foundation_widget_add_coin_animate,
            context
        )
    }

    /**
     * Shows the icon and text and stores the unlock flag in the button tag for the click filter.
     * Unlocked uses the 346dp large style with watch-ads text; locked uses 195dp with watch-videos
     * text.
     */
    fun updateActionButton(unlock: Boolean) {
        viewBinding.btnIcon.setVisibilityState(true, false)
        viewBinding.btnText.setVisibilityState(true, false)
        viewBinding.btn.tag = unlock
        val layoutParams = viewBinding.btn.layoutParams as ViewGroup.LayoutParams
        if (unlock) {
            layoutParams.width = ScreenMetrics.dpToPx(346f)
            viewBinding.btn.layoutParams = layoutParams
            viewBinding.btn.setBackgroundResource(`R$drawable`.music_treasure_btn_huge)
            viewBinding.btnText.setTextRes(`R$string`.music_treasure_watch_ads)
        } else {
            layoutParams.width = ScreenMetrics.dpToPx(195f)
            viewBinding.btn.layoutParams = layoutParams
            viewBinding.btn.setBackgroundResource(`R$drawable`.music_treasure_btn_big)
            viewBinding.btnText.setTextRes(`R$string`.music_treasure_watch_videos)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        treasure.dismiss()
        // The callback runs after the treasure controller is dismissed and before the sound pool
        // is released.
        onResultCallback(this@TreasureCardFragment.hasPendingEffect)
        coinSoundPool?.release()
        coinSoundPool = null
    }

    override fun onResume() {
        super.onResume()
        // The pending effect is applied once and then cleared, so a later resume does not replay
        // it.
        val newMVIEffect = pendingEffect

        if (newMVIEffect != null) {
            applyDoubledEffect(newMVIEffect)
        }
        pendingEffect = null
    }

    override fun isFullWidth(): Boolean {
        return true
    }
}
