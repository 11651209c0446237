/*
 * Handles the response to an event-send request for one offer stage. A nonzero code only logs the
 * task key and stage name. Code 0 updates the task's field, collects the matching tasks, notifies
 * the sink's listeners with them, and removes them. Then, if a sink is present, it reports a retry
 * and afterwards the event with its reward amount.
 */
package app.dispatch;

import app.crypto.AppUtils;
import app.crypto.RewardUtils;
import app.di.AppHelper;
import app.model.Offer;
import app.model2.RewardAmount;
import app.model2.Stage;
import app.model2.TaskKey;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.ui.SdkHelper;
import app.text.Strings;
import app.util.EmptyUtils;

import java.util.ArrayList;

public final class EventSendTask implements RequestCallback2 {
    public final Offer offer;
    public final Stage stage;
    public final String eventName;
    public final TaskWatcher sink;

    /**
     * Only a ResultReporter can be passed in, so the casts to it in onResponse always succeed.
     */
    public EventSendTask(Offer offer, Stage stage, String eventName, EventReporter.ResultReporter eventSink) {
        this.offer = offer;
        this.stage = stage;
        this.eventName = eventName;
        this.sink = eventSink;
    }

    @Override
    public final void onResponse(ResponseData response) {
        if (response.code != 0) {
            String message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + TaskKey.fromTask(offer) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + stage.getDisplayName();
            SdkHelper.logDetail("", message);
        } else {
            AppHelper.updateTaskField(TaskKey.fromTask(offer), eventName, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            ArrayList items = new ArrayList<>();
            // Eligible offers collect tasks with argument 3, and all others with argument 1.
            ArrayList matchingTasks = AppUtils.isEligible(offer) ? AppHelper.collectTasks(TaskKey.fromTask(offer), 3) : AppHelper.collectTasks(TaskKey.fromTask(offer), 1);
            if (!EmptyUtils.isEmptyCollection(matchingTasks)) {
                items.addAll(matchingTasks);
            }
            // Listeners receive the tasks before removeTasks drops them.
            AppHelper.notifyListenersWithTasks(sink, items, eventName);
            AppHelper.removeTasks(items);
            if (sink != null) {
                EventReporter.ResultReporter event = (EventReporter.ResultReporter) sink;
                final Offer model = offer;
                final String event2 = eventName;
                // The retry report goes out before the reward event, so each sink sees that order.
                // The reward amount is built only after the retry has been reported.
                event.reportRetry(event2, model);
                EventReporter.ResultReporter event3 = (EventReporter.ResultReporter) sink;
                final Offer model2 = offer;
                final String event4 = eventName;
                final RewardAmount reward = RewardUtils.buildRewardAmount(event4, model2);
                event3.reportEvent(model2, event4, reward);
            }
        }
    }

    @Override
    public final void onError(String error) {
        StringBuilder message = new StringBuilder();
        message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppUtils.appendAdSummary(offer, message);
        StringBuilder prefix = message.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(eventName);
        Strings.appendAndLog(new byte[]{81, 115}, new byte[]{}, prefix, error, "", false);
    }
}
