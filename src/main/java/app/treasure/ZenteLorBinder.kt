/*
 * Supplies the card list view and the reward view for a treasure task screen, and routes card
 * clicks by card state. setCards caches the card list and pushes it to the bound list callback, so
 * setCards and binding can happen in either order. Clicks are throttled and reported, then lead to
 * an open dialog, a tips dialog or a toast, and they are collected in the fragment's lifecycle
 * scope. A persisted flag shows tips for free cards only until the flag is set. The box config and
 * refresh callback are stored and returned unchanged.
 */
package app.treasure

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.card.TreasureTipsDialog
import app.persist.PersistentManager
import app.ui2.showFragmentToast
import app.params.CommonUtils
import app.widget.TickStyles
import app.treasure.open.OpenFragment
import app.treasure.open.OpenViewModel
import box.TreasureRewardView
import com.albevo.music.modules.treasure_task.impl.`R$string`
import android.view.View
import app.flow.ViewFlowsKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import reward2.BoxConfig
import reward2.CardItem
import reward2.CardListCallback
import reward2.RewardTaskView
import treasure2.ZenteLor
import zentelor.ui.ZenteLorListView

class ZenteLorBinder : RewardTaskView {

    /**
     * Holds the latest list from setCards and replays it to a callback when one is bound.
     */
    private var cards: List<CardItem> = emptyList()
    private var cardRender: CardListCallback? = null

    private var actions: BoxConfig? = null
    /**
     * A no-op until showDialog stores a callback; getUiState returns it.
     */
    private var onRefresh: () -> Unit = { }

    /**
     * Creates a new list view on each call and binds it, so each created view gets its own click
     * collection.
     */
    override fun getTaskHelper(fragment: Fragment): ZenteLorListView {
        val cardRender =
            ZenteLorListView(fragment.requireContext(), null)
        bindCardCallback(fragment, cardRender)
        return cardRender
    }

    override fun bindCardCallback(fragment: Fragment, cardItemRender: CardListCallback) {
        cardRender = cardItemRender
        // Replays the cached cards, so a view bound after setCards still shows them.
        cardRender?.onCardsLoaded(cards)

        // The cast throws unless the callback is a ZenteLorListView, which is what getTaskHelper
        // passes.
        val tr = cardItemRender as ZenteLorListView
        // Clicks arrive as pairs; only the card itself is handled
        @Suppress("UNCHECKED_CAST")
        val cardClicks = (ViewFlowsKt.throttle(tr.channel.receiveAsFlow()) as Flow<Pair<CardItem, View>>).map { it.first }
        val context = fragment.activity
        // Uses the fragment scope, so click collection ends when the fragment is destroyed.
        val lcs = fragment.lifecycleScope

        // flowOn moves only the upstream throttle and map to IO. onEach runs in the context of the
        // lifecycle scope, where the dialogs and toasts are shown.
        cardClicks.flowOn(Dispatchers.IO)
            .onEach { value ->
                try {
                // Report label by state: InProgress gives open, Completed gives time and Expired
                // gives done. Any other state, Locked included, gives get.
                val openText = when {
                    value.state == CardItem.CardState.InProgress.INSTANCE -> "open"
                    value.state == CardItem.CardState.Completed.INSTANCE -> "time"
                    value.state == CardItem.CardState.Expired.INSTANCE -> "done"
                    else -> "get"
                }
                // The report happens before any state handling, so clicks in states that trigger
                // nothing else are still tracked.
                CommonUtils.reportElementClick(value.trackChannel, value, "$openText;${TickStyles.getCurrentKey(value)}")
                if (value.state == CardItem.CardState.InProgress.INSTANCE) {
                    // A free card shows tips until showCardTips has set freeTipsShowed. After
                    // that, it opens OpenFragment directly.
                    if (value.type == CardItem.CardType.FREE && !PersistentManager.InstanceHolder.instance.getPersistent(ZenteLor::class.java).getBool("freeTipsShowed", false)) {
                        showCardTips(value, fragment)
                    } else {
                        OpenFragment.Factory.newInstance(value).show(
                            fragment.childFragmentManager,
                            "TreasureCardOpenFragment"
                        )
                    }
                }
                else if (value.state == CardItem.CardState.Locked.INSTANCE) {
                    showCardTips(value, fragment)
                }
                else if (value.state == CardItem.CardState.Completed.INSTANCE) {
                    showCardTips(value, fragment)
                }
                else if (value.state == CardItem.CardState.Expired.INSTANCE) {
                    // Falls back to a fixed string resource when the card has no tips text.
                    if (value.openAllTips.isNotEmpty()) {
                        fragment.showFragmentToast(value.openAllTips)
                    } else {
                        fragment.showFragmentToast(`R$string`.music_treasure_task_open_cd)
                    }
                }
                } catch (e: Exception) {
                }
            }
            .catch { }
            .launchIn(lcs)
    }

    override fun getTaskTracker(fragment: Fragment): TreasureRewardView {
        val rewardView = TreasureRewardView(fragment.requireContext(), null)
        // Set before the view is returned, so the view has a scope as soon as it exists.
        rewardView.lifecycleScope = fragment.lifecycleScope
        return rewardView
    }

    override fun setCards(register: List<CardItem>) {
        this.cards = register
        // Updates the bound view at once. If no view is bound, the list waits in cards.
        cardRender?.onCardsLoaded(register)
    }

    override fun setBoxConfig(config: BoxConfig?) {
        actions = config
    }

    override fun getBoxConfig(): BoxConfig? = actions

    /**
     * Returns a new OpenViewModel on every call and keeps no instance.
     */
    override fun getRewardRecorder(): OpenViewModel = OpenViewModel()

    override fun getUiState(): () -> Unit = onRefresh

    override fun getCards(): List<CardItem> {
        return cards
    }

    /**
     * Shows nothing itself; it only stores the callback that getUiState returns.
     */
    override fun showDialog(callback: () -> Unit) {
        onRefresh = callback
    }

    private fun showCardTips(card: CardItem, fragment: Fragment) {
        if (card.type == CardItem.CardType.FREE) {
            // Marks the free-card tips as seen whether the card was InProgress, Locked or
            // Completed.
            PersistentManager.InstanceHolder.instance.getPersistent(ZenteLor::class.java).putBool("freeTipsShowed", true)
        }
        TreasureTipsDialog().apply {
            // Passes the card to the dialog under the card_item key.
            arguments = bundleOf("card_item" to card)
            show(
                fragment.childFragmentManager,
                "TreasureCardTipsFragment"
            )
        }

    }
}
