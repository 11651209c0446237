/*
 * Deferred task that binds the float view's ad tracker with a RewardEventHandler, so that
 * WealthData the tracker delivers reaches attachPopup on the same view.
 */
package app.soltalin;

import app.ads9.AdManager;

public final class DeferredPinLoader implements Runnable {
    public final RewardBalanceFloatView pinView;

    @Override
    public final void run() {
        AdManager adManager = pinView.tracker;
        // The tracker may still be unset when the task runs; in that case nothing is bound.
        if (adManager != null) {
            RewardEventHandler reward = new RewardEventHandler(pinView);
            adManager.bindItem(null, reward);
        }
    }

    public DeferredPinLoader(RewardBalanceFloatView pinView) {
        this.pinView = pinView;
    }
}
