package app.ads5;

import java.util.ArrayList;
import java.util.List;

/** The config item ids an SDK host asks the config server for (set from the stored config). */
public final class RequestQueue {
    private final ArrayList<Integer> ids = new ArrayList<>();

    public synchronized void setFilterIds(List<Integer> filterIds) {
        ids.clear();
        if (filterIds != null) {
            ids.addAll(filterIds);
        }
    }

    /** The ids still to request, as NetworkHelper.sendRequest takes them. */
    public synchronized ArrayList<Integer> getPending() {
        return new ArrayList<>(ids);
    }
}
