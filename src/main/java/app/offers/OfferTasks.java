package app.offers;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads8.ChannelTaskStore;
import app.crypto.AppUtils;

/**
 * The offer tasks the page asks for: a channel's task list (kept as JSON text in
 * {@link ChannelTaskStore}) and the tasks of one offer across the channels; {@code refreshPending}
 * marks that the page asked for the tasks to be fetched again.
 */
public final class OfferTasks {
    public static final OfferTasks instance = new OfferTasks();

    public final AtomicBoolean refreshPending = new AtomicBoolean(false);

    /** The task list of one channel, parsed from its JSON text; null when it isn't a list. */
    public static JSONArray tasksForChannel(String tasks) {
        if (TextUtils.isEmpty(tasks)) {
            return null;
        }
        try {
            return new JSONArray(tasks);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The tasks of every channel whose offer id is the one given; null when there are none. */
    public static JSONArray tasksForOffer(String offerId) {
        ChannelTaskStore store = ChannelTaskStore.getInstance();
        Object[] lists;
        synchronized (store.lock) {
            lists = store.tasksByChannel.values().toArray();
        }
        String idKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        JSONArray found = new JSONArray();
        for (Object list : lists) {
            JSONArray tasks = list instanceof String ? tasksForChannel((String) list) : null;
            if (tasks == null) {
                continue;
            }
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject task = tasks.optJSONObject(i);
                if (task != null && offerId.equals(task.optString(idKey))) {
                    found.put(task);
                }
            }
        }
        return found.length() == 0 ? null : found;
    }
}
