package adstate;

import java.util.ArrayList;
import java.util.HashMap;

/** The cp (full-screen promotion) ad state: the network in use and the listeners per ad id. */
public final class CpAdState {
    public int platform;
    public final Object lock = new Object();
    public final HashMap<String, ArrayList<Object>> listeners = new HashMap<>();

    /** The listeners waiting for the ad id, null when none wait. */
    public ArrayList<Object> getListeners(String adId) {
        synchronized (lock) {
            return listeners.get(adId);
        }
    }
}
