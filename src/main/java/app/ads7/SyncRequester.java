package app.ads7;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsEvent;
import app.callback3.ResultListener;
import app.di.AppHelper;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.TaskKey;
import app.callback.ListCallback;
import app.config4.SessionInfo;
import app.support.ItemRegistry;

/**
 * Requests the user's offer list for the sync core: the offers a reply carries are written to the record store
 * (Dispatcher), read back into the ItemRegistry and handed to the offer-list listeners (TaskRegistry.listeners).
 * lastKey is the user id the stored offers were last replaced for.
 */
public final class SyncRequester {
    public static final String TAG = "SyncRequester";

    public final AtomicReference<String> lastKey = new AtomicReference<>();

    /**
     * Stores the synced offers, reloads the record store into the user's registry entries and, unless skipNotify,
     * tells the offer-list listeners (TaskRegistry.listeners) the sorted offers.
     */
    public final void dispatch(List items, final boolean skipNotify) {
        Dispatcher dispatcher = Dispatcher.getInstance();
        if (items != null) {
            for (Object item : items) {
                dispatcher.remove((Offer) item);
            }
        }
        dispatcher.load(new Dispatcher.Callback() {
            @Override
            public void onResult(List list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                ItemRegistry registry = ItemRegistry.getInstance();
                registry.replaceForSource(SessionInfo.getInstance().getUid(), new ArrayList(list));
                if (skipNotify) {
                    return;
                }
                ArrayList sorted = registry.sortedItems();
                for (Object listener : TaskRegistry.listeners.snapshot()) {
                    ((ListCallback) listener).onLoaded(sorted, false);
                }
            }
        });
    }

    public final void notifyError(String message) {
        AppLogger.errorWithPrefix(TAG, message, false);
    }

    /**
     * A reply's offers for the user uid: the stored offers (read before) replace the user's registry entries, the
     * reply's offers are dispatched and the listener gets them as the event's data.
     */
    public final void handleResponse(JSONArray offersJson, String uid, ResultListener resultListener, ArrayList stored) {
        if (stored != null && !stored.isEmpty()) {
            ItemRegistry.getInstance().replaceForSource(uid, stored);
        }
        ArrayList<Offer> offers = new ArrayList<>();
        JSONArray accepted = new JSONArray();
        for (int i = 0; i < offersJson.length(); i++) {
            JSONObject item = offersJson.optJSONObject(i);
            if (item == null) {
                continue;
            }
            Offer task = AppHelper.parseTaskFromJson(item.toString());
            if (task == null || TaskKey.fromTask(task) == null) {
                continue;
            }
            task.sequence = i;
            task.remark = uid;
            offers.add(task);
            accepted.put(item);
        }
        lastKey.set(uid);
        if (offers.isEmpty()) {
            notifyError(TAG + ": no offers for " + uid);
            return;
        }
        dispatch(offers, false);
        if (resultListener != null) {
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = TAG;
            builder.data = accepted.toString();
            resultListener.onResult(new AnalyticsEvent(builder));
        }
    }

    /** The same hand-off once the stored offers are loaded (IntentUriCallback). */
    public final void onItemsLoaded(JSONArray offersJson, String uid, ResultListener resultListener, ArrayList stored) {
        handleResponse(offersJson, uid, resultListener, stored);
    }
}
