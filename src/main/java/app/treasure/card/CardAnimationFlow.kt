/*
 * Turns each card click that gets past CardOpenFilterFlow into a ClickGet action, after starting a
 * flight of the open-card view from the clicked card to the screen centre. Collecting this flow
 * collects the upstream through a CardAnimationCollector that wraps the caller's collector. Each
 * (card item, view) pair then runs through emit, which sets the coin amount, clears the doubled
 * state, launches the flip sound and starts a 400 ms animator. The animator's start and end
 * listeners get CardAlphaResetAction and CardRevealAction, and emit then passes the action on.
 */
package app.treasure.card

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.crypto.logEvent
import app.treasure.card2.CardItem
import app.util.dimen.ScreenMetrics
import effects.AnimatorEndListener
import effects.TreasureCardStartListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CardAnimationFlow(
    private val upstream: CardOpenFilterFlow,
    private val fragment: TreasureCardFragment
) : Flow<TreasureCardAction.ClickGet> {

    override suspend fun collect(collector: FlowCollector<TreasureCardAction.ClickGet>) {
        upstream.collect(CardAnimationCollector<TreasureCardAction.ClickGet>(collector,fragment))
    }
    class CardAnimationCollector<T>(
        private val downstream: FlowCollector<T>,
        private val fragment: TreasureCardFragment
    ) : FlowCollector<Pair<CardItem, View>> {
        override suspend fun emit(value: Pair<CardItem, View>) {
            // Card indices are zero-based and logged plus one, so the first card is reported as
            // "1".
            logEvent("get", (value.first.index + 1).toString(), 3)
            val view = value.second
            val amount = value.first.coinAmount
            fragment.viewBinding.cardOpen.run {
                coinCount = amount
                doubled = false
                setDoubled(0, false)
                // Launched on the fragment's lifecycle scope, so the sound's 400 ms delay runs
                // alongside the animation and does not hold up this emit.
                fragment.lifecycleScope.launch {
                    CardFlipSoundCoroutine(fragment)()
                }
                val deviceUtil = CardAlphaResetAction(fragment)
                val appConfig =
                    CardRevealAction(fragment)
                val width = view.width
                val height = view.height
                val loc = IntArray(2)
                view.getLocationInWindow(loc)
                val x = loc[0]
                val y = loc[1]
                val cardWidth = cardWidth
                val cardHeight = cardHeight
                // Start the card over the clicked view and fly it to the screen centre.
                val startX = x - (cardWidth - width) / 2;
                val startY = y - (cardHeight - height) / 2;
                // The tag keeps the start corner but the clicked view's size, not the card's.
                this.tag = Rect(startX, startY, startX + width, startY + height)
                // The starting scale is view size over card size, so with the numbers above scaleX
                // begins at 100 / 300 ≈ 0.33. The card ends centred on screen and raised by 52 dp,
                // turning in from -180° and fading up from 0.4 alpha.
                ObjectAnimator.ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofFloat("scaleX", width * 1.0f / cardWidth, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", height * 1.0f / cardHeight, 1.0f),
                    PropertyValuesHolder.ofFloat(
                        "translationX",
                        startX.toFloat(),
                        (ScreenMetrics.getScreenWidth(context) - cardWidth) / 2.0f
                    ),
                    PropertyValuesHolder.ofFloat(
                        "translationY",
                        startY.toFloat(),
                        (ScreenMetrics.getScreenHeight(context) - cardHeight) / 2.0f
                                - ScreenMetrics.dpToPx(52.0f)
                    ),
                    PropertyValuesHolder.ofFloat("rotationY", -180f, 0f),
                    PropertyValuesHolder.ofFloat("alpha", 0.4f, 1.0f),
                )
                    .setDuration(400).apply {
                        addListener(
                            TreasureCardStartListener(
                                this@run,
                                deviceUtil
                            )
                        )
                        addListener(
                            AnimatorEndListener(
                                appConfig
                            )
                        )
                    }
                    .start()
                // start() does not wait for the animation, so ClickGet reaches downstream while
                // the card is still moving.
                downstream.emit(TreasureCardAction.ClickGet(value.first) as T)
            }
        }
    }
}
