/*
 * Process-wide singleton that, once initialized, registers itself with TaskRegistry and AdTracker.
 * Offer removals are forwarded to a handler chosen by the offer's target type. All other event and
 * list callbacks are accepted and ignored.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads7.TaskRegistry;
import app.callback.EventSink;
import app.callback.ListCallback;
import app.integrity.AdTracker;
import app.model.Offer;
import app.model2.RewardAmount;

public final class EventBridge implements EventSink, ListCallback {
    /**
     * Set on the first initialize call; later calls skip registration.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public Registry listeners = new Registry();

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which initialize does.
         */
        public static final EventBridge INSTANCE = new EventBridge();
    }

    public static void initialize() {
        EventBridge eventBridge = SingletonHolder.INSTANCE;
        if (!eventBridge.initialized.get()) {
            eventBridge.initialized.set(true);
            TaskRegistry.add(eventBridge);
            AdTracker.register(eventBridge);
        }
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onLoaded(List<Offer> list, boolean z2) {
    }

    @Override
    public final void onPositionChanged(Offer offer, int i2) {
    }

    @Override
    public final void onRangeChanged(Offer offer, int i2, int i3) {
    }

    @Override
    public final void onRemove(Offer offer) {
        // Looks up the handler in listeners.factories by target type; an absent key or a null
        // handler both mean the removal is dropped.
        if (this.listeners.factories.containsKey(offer.getTarget().targetType)) {
            ResultCallback4 l = this.listeners.factories.get(offer.getTarget().targetType);
            if (l != null) {
                l.onResult(offer);
            }
        }
    }

    @Override
    public final void onAction(int i2, String str, Offer offer) {
    }

    @Override
    public final void onTitle(String str, Offer offer) {
    }

    @Override
    public final void onUpdate(Offer offer, String str, RewardAmount rewardAmount) {
    }
}
