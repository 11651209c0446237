package app.dispatch;

import app.model.Offer;
import app.model2.RewardAmount;

/**
 * Listener for the stage results of an offer: EventReporter.ResultReporter implements it, and the
 * request callbacks (LoadTask, SyncRequest, EventSendTask) and AppHelper.notifyListenersWithTasks
 * report to it.
 */
public interface TaskWatcher {

    void reportEvent(Offer offer, String eventName, RewardAmount rewardAmount);

    void reportRetry(String eventName, Offer offer);
}
