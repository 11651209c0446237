/*
 * Keeps the latest non-cached offer list. When a new list arrives it replaces the held one, sends
 * an analytics event and, if a session uid exists, sends a type-36 request answered through
 * ItemSyncCallback. syncState becomes loading for each accepted list, and becomes success at once
 * when there is no uid. Static helpers split a key into a group name and an item id, then find the
 * matching offer in TaskRegistry.
 */
package app.ads8;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ads7.TaskRegistry;
import app.analytics.DataSink;
import app.callback.ListCallback;
import app.config4.SessionInfo;
import app.crypto.AppUtils;
import app.integrity.AdTracker;
import app.model.Offer;
import app.request.RequestMessage;
import app.util.EmptyUtils;
import analytics.device.ParamMap;

public final class ItemSyncManager implements ListCallback {

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SUCCESS = 3;

    /**
     * volatile makes each state write visible to other threads that read the field.
     */
    public volatile int syncState = STATE_IDLE;
    public final ArrayList<Offer> items = new ArrayList<>();

    static {
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
    }

    public ItemSyncManager() {
        new ReentrantReadWriteLock();
    }

    /**
     * Returns the text after the first match of marker, up to the next separator: text split into
     * [p, q+separator+r] gives q. marker is used as a regular expression by split. The result is
     * null for empty text, or when marker is absent, because index 1 then throws and is caught.
     */
    public static String extractSegment(String marker, String text) {
        if (EmptyUtils.isEmptyCharSequence(text)) return null;
        try {
            String marked = text.split(marker)[1];
            return marked.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))[0];
        } catch (Exception ignored) {
        }
        return null;
    }

    /** The value of the named query parameter of a landing-page link, or null when it has none. */
    public static String queryParam(String name, String url) {
        if (EmptyUtils.isEmptyCharSequence(url)) return null;
        try {
            return android.net.Uri.parse(url).getQueryParameter(name);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Runs two extractSegment passes over the same key with different markers. The first gives the
     * group name for TaskRegistry.listByName, and the second gives the id compared with each
     * offer's getBundleId. The first match is returned, and any missing piece gives null.
     */
    public static Offer findItemByKey(String key) {
        if (EmptyUtils.isEmptyCharSequence(key)) return null;

        String groupName = extractSegment(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), key);

        if (EmptyUtils.isEmptyCharSequence(groupName)) return null;

        List<Offer> group = TaskRegistry.listByName(groupName);
        if (EmptyUtils.isEmptyCollection(group)) return null;

        String itemId = extractSegment(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), key);

        if (EmptyUtils.isEmptyCharSequence(itemId)) return null;

        for (Offer item : group) {
            if (item == null) continue;
            if (itemId.equals(item.getBundleId()))
                return item;
        }
        return null;
    }
    

    @Override
    public void onLoaded(List<Offer> offers, boolean isCache) {
        // Cached and empty lists never replace the held items.
        if (EmptyUtils.isEmptyCollection(offers) || isCache) return;

        Set<Offer> oldSet = new HashSet<>(items);
        // A list whose offers are all already held counts as unchanged, judged by Offer equality,
        // even when it is shorter than the held list.
        if (oldSet.containsAll(offers)) return;

        // While a sync is loading, later lists are dropped rather than queued.
        if (syncState == STATE_LOADING) return;
        syncState = STATE_LOADING;

        items.clear();
        items.addAll(offers);
        DataSink.send(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), new ParamMap());

        String uid = SessionInfo.getInstance().getUid();
        if (EmptyUtils.isEmptyCharSequence(uid)) {
            // Without a uid no request is sent, so the state is marked successful at once.
            syncState = STATE_SUCCESS;
        } else {

            RequestMessage.Builder builder = new RequestMessage.Builder();
            builder.type = 36;
            builder.body = new ParamMap(0);

            AdTracker.send(new RequestMessage(builder), new ItemSyncCallback(this));
        }
    }

    @Override
    public void onDone() {
    }

}
