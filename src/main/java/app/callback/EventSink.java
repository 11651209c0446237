/*
 * Contract for per-offer events: scroll position, visible range with origin and item height,
 * title, action with subtitle, reward update with id and amount, and removal, each carrying the
 * affected Offer.
 */
package app.callback;

import app.model.Offer;

import app.model2.RewardAmount;

public interface EventSink {

    void onPositionChanged(Offer offer, int scroll);

    void onRangeChanged(Offer offer, int originY, int itemHeight);

    void onTitle(String title, Offer offer);

    void onAction(int action, String subtitle, Offer offer);

    void onUpdate(Offer offer, String id, RewardAmount rewardAmount);

    void onRemove(Offer offer);
}
