/*
 * Reacts to each bubble state the presenter reports once TreasureBubbleController.addToContainer
 * registers this listener through showReward. A NoDataBubble hides the badge. Any other bubble
 * makes the badge visible, logging a "showTreasure" event when it was hidden, reports true to the
 * controller's callback, and then emits a tip event picked by bubble kind, in some cases
 * scheduling a delayed follow-up bubble on the app scope. A bubble that is not a coin, box or the
 * final bubble ends in a BusinessException.
 */
package app.treasure2;

import kotlin.Unit;

import android.view.View;

import app.bubble.Bubble;
import app.bubble.BoxBubble;
import app.bubble.CoinBubble;
import app.bubble.FinalBubble;
import app.bubble.NoDataBubble;
import app.analytics.ClickEventsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;

import cache.AppUtils;

import com.albevo.music.foundation.http.BusinessException;

import kotlin.jvm.functions.Function1;

import treasure.TreasureBadgeView;
import treasure.calculator.TreasureTip;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class BubbleEventListener extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Bubble bubble = (Bubble)value;
        Intrinsics.checkNotNullParameter(bubble, "iBubble");
        bubble.toString();

        if (bubble instanceof NoDataBubble) {
            View currentView = this.controller.bubbleView;
            TreasureBadgeView treasureBadgeView = null;
            // bubbleView is already typed TreasureBadgeView, so this check only filters out null
            // before hiding.
            if (currentView instanceof TreasureBadgeView) {
                treasureBadgeView = (TreasureBadgeView)currentView;
            }

            if (treasureBadgeView != null) {
                TreasureBadgeView badgeView = treasureBadgeView;
                ViewExtKt.setVisibilityState(badgeView, false, false);
            }
        } else {

            View currentView = this.controller.bubbleView;
            TreasureBadgeView badgeView = null;
            if (currentView instanceof TreasureBadgeView) {
                badgeView = (TreasureBadgeView)currentView;
            }

            // Tracking and showing happen only on the hidden-to-visible change, so later bubbles
            // do not log the event again. The type is "coin" for a CoinBubble and "box" for every
            // other bubble reaching here, including the final bubble.
            if (badgeView != null && badgeView.getVisibility() != View.VISIBLE) {
                String type = bubble instanceof CoinBubble ? "coin" : "box";
                ClickEventsKt.trackEvent("showTreasure", type, null);
                ViewExtKt.setVisibilityState(badgeView, true, false);
            }


            // Goes to the listener set through setListener, or to the no-op default when none was
            // set.
            this.controller.callback.invoke(Boolean.TRUE);

            boolean showOpenIt;
            if (bubble instanceof CoinBubble) {
                // With duration tips a coin bubble only emits the unit-duration tip and schedules
                // no delayed bubbles.
                if (((CoinBubble)bubble).withDurationTips) {
                    TreasureTip.Companion companion = TreasureTip.COMPANION;
                    TreasureTip.DurationTips durationTips = new TreasureTip.DurationTips(bubble.getUnitDuration());
                    companion.getClass();
                    TreasureTip.Companion.events.tryEmit(durationTips);
                } else {
                    TreasureTip.Companion companion = TreasureTip.COMPANION;
                    TreasureTip.WatchCount watchCount = new TreasureTip.WatchCount(bubble.getCurrentCount(), bubble.getTotalCount());
                    companion.getClass();
                    TreasureTip.Companion.events.tryEmit(watchCount);
                    // dirty records that the progress bubble was already scheduled for this coin
                    // bubble. Example: a first event with dirty false schedules it after 500 ms
                    // and sets dirty; a second event with dirty true and forceCountTips false
                    // skips it.
                    if (((CoinBubble)bubble).forceCountTips || !((CoinBubble)bubble).dirty) {
                        ((CoinBubble)bubble).dirty = true;
                        ShowProgressBubbleDelayKt.launchShowProgressBubbleDelay(AppUtils.appScope(), 500L, bubble);
                    }

                    // A completed count also schedules the duration bubble 200 ms later, separate
                    // from the progress bubble.
                    if (bubble.isCompleted()) {
                        ShowDurationBubbleDelayKt.launchShowDurationBubbleDelay(AppUtils.appScope(), 200L, bubble);
                    }
                }
            } else if (bubble instanceof BoxBubble) {
                showOpenIt = ((BoxBubble)bubble).showOpenIt;
                // showOpenIt picks hiding the tips or showing the claim-coin tip; either way the
                // remaining-count bubble follows after 200 ms.
                if (showOpenIt) {
                    TreasureTip.Companion companion = TreasureTip.COMPANION;
                    TreasureTip.HideTips hideTips = TreasureTip.HideTips.INSTANCE;
                    companion.getClass();
                    TreasureTip.Companion.events.tryEmit(hideTips);
                } else {
                    TreasureTip.Companion companion = TreasureTip.COMPANION;
                    TreasureTip.ClaimCoin claimCoin = TreasureTip.ClaimCoin.INSTANCE;
                    companion.getClass();
                    TreasureTip.Companion.events.tryEmit(claimCoin);
                }

                ShowRemainingBubbleDelayKt.launchShowRemainingBubbleDelay(AppUtils.appScope(), 200L, bubble);
            } else {
                // FinalBubble is a single instance compared by equality; any other bubble reaching
                // this branch is of an unknown kind.
                if (!Intrinsics.areEqual(bubble, FinalBubble.INSTANCE)) {
                    throw sneakyThrow(new BusinessException(2, "invalid bubble: " + bubble));
                }

                // A completed final bubble dismisses the tips; an uncompleted one only hides them.
                if (bubble.isCompleted()) {
                    TreasureTip.Companion companion = TreasureTip.COMPANION;
                    TreasureTip.DismissTips dismissTips = TreasureTip.DismissTips.INSTANCE;
                    companion.getClass();
                    TreasureTip.Companion.events.tryEmit(dismissTips);
                } else {
                    TreasureTip.Companion companion = TreasureTip.COMPANION;
                    TreasureTip.HideTips hideTips = TreasureTip.HideTips.INSTANCE;
                    companion.getClass();
                    TreasureTip.Companion.events.tryEmit(hideTips);
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Supplies the badge view and the callback this listener reads on every event.
     */
    public final TreasureBubbleController controller;

    public BubbleEventListener(TreasureBubbleController controller) {
        super(1);
        this.controller = controller;
    }

    // Rethrows the checked BusinessException unchanged without declaring it, as the Kotlin lambda did.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception propagates unchanged; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
