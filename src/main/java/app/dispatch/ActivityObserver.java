package app.dispatch;

import app.model.Offer;

/**
 * Event posted on app.bus.TaskEventBus when an offer's stage changes: the action code, the stage
 * title (or id) and the offer.
 */
public final class ActivityObserver {
    public final int action;
    public final String id;
    public final Offer offer;

    public ActivityObserver(int action, String id, Offer offer) {
        this.action = action;
        this.id = id;
        this.offer = offer;
    }
}
