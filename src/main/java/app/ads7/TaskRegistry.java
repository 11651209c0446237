package app.ads7;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListCallback;
import app.dispatch.SyncList;
import app.model.Offer;
import app.model2.TaskKey;
import app.support.ItemRegistry;

/**
 * Look-ups over the offers the SDK holds (app.support.ItemRegistry, keyed by TaskKey) and the
 * ListCallback listeners that are told when the offer list loads.
 */
public final class TaskRegistry {
    /** Listeners (ListCallback) of the offer list. */
    public static final SyncList listeners = new SyncList(5);

    public static void add(ListCallback listener) {
        listeners.add2(listener);
    }

    public static Offer get(TaskKey key) {
        if (key == null) {
            return null;
        }
        return (Offer) ItemRegistry.getInstance().items.get(key);
    }

    public static void remove(TaskKey key) {
        if (key != null) {
            ItemRegistry.getInstance().items.remove(key);
        }
    }

    /** Every offer with the given offer id (one per channel). */
    public static List<Offer> listByName(String offerId) {
        ArrayList<Offer> result = new ArrayList<>();
        if (offerId == null) {
            return result;
        }
        for (Object value : ItemRegistry.getInstance().items.values()) {
            Offer offer = (Offer) value;
            if (offerId.equals(offer.getOfferId())) {
                result.add(offer);
            }
        }
        return result;
    }

    /** The first offer with the given offer id, or null. */
    public static Offer findFirstByName(String offerId) {
        List<Offer> offers = listByName(offerId);
        return offers.isEmpty() ? null : offers.get(0);
    }

    /** Every offer carrying the given tag. */
    public static List<Offer> listByTag(String tag) {
        ArrayList<Offer> result = new ArrayList<>();
        if (tag == null) {
            return result;
        }
        for (Object value : ItemRegistry.getInstance().items.values()) {
            Offer offer = (Offer) value;
            List<String> tags = offer.getTags();
            if (tags != null && tags.contains(tag)) {
                result.add(offer);
            }
        }
        return result;
    }

    /** The registry the offers are held in (ConfigEventHandler reads it when the remote config arrives). */
    public static final ItemRegistry store = ItemRegistry.getInstance();

    /** The config template names of the current remote config (ConfigEventHandler, event 15). */
    public static volatile String[] filters = new String[0];

    public static void setFilters(String[] templates) {
        filters = templates == null ? new String[0] : templates.clone();
    }

    /** The offer sync of the process. */
    public static final SyncController registry = new SyncController();

    /** Starts the offer sync of the process (AdEventHandler, when the host asks for a load): its sync runs from here on. */
    public static void start() {
        registry.running.set(true);
    }
}
