/*
 * Offer event listener that acts only on onRangeChanged with a first argument of 10. It passes the
 * second argument, the event offer's placement and the stored game's source to
 * SdkHelper.notifyPermissionChange. Every other callback does nothing.
 */
package app.ui;

import app.callback.EventSink;
import app.model.Offer;
import app.model2.RewardAmount;

public final class GameEventListener implements EventSink {
    public final Offer game;

    public GameEventListener(Offer game) {
        this.game = game;
    }

    @Override
    public final void onUpdate(Offer offer, String str, RewardAmount rewardAmount) {
    }

    @Override
    public final void onRemove(Offer offer) {
    }

    @Override
    public final void onRangeChanged(Offer offer, int i, int i2) {
        // Placement comes from the offer in the event, while source comes from the offer given to
        // the constructor. These two offers need not be the same.
        if (i == 10) {
            SdkHelper.notifyPermissionChange(i2, offer.getTarget().placement, this.game.getTarget().source);
        }
    }

    @Override
    public final void onTitle(String str, Offer offer) {
    }

    @Override
    public final void onPositionChanged(Offer offer, int i) {
    }

    @Override
    public final void onAction(int i, String str, Offer offer) {
    }
}
