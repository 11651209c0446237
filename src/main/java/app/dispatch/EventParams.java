/*
 * Tracking parameters for one offer event. One entry joins the TaskKey text, a separator and the
 * event name; the other holds the reward amount's string. String concatenation turns a null
 * TaskKey into the text "null".
 */
package app.dispatch;

import app.crypto.AppUtils;
import app.model.Offer;
import app.model2.RewardAmount;
import app.model2.TaskKey;

import java.util.HashMap;

public final class EventParams extends HashMap<String, Object> {
    public EventParams(Offer offer, String eventName, RewardAmount rewardAmount) {
        String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        put(key, TaskKey.fromTask(offer) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + eventName);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), rewardAmount.toString());
    }
}
