/*
 * Keeps the Event objects of a collection as a list and writes them under "values" as a JSON
 * array.
 */
package network;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

/** The events recorded before a report, oldest first. */
public final class Breadcrumbs implements JsonSerializable {
    public final ArrayList<Event> entries = new ArrayList<>();

    public Breadcrumbs(Collection<?> events) {
        // Items that are not Event are skipped without error, so a mixed collection yields only
        // its events, in its iteration order.
        for (Object event : events) {
            if (event instanceof Event) {
                entries.add((Event) event);
            }
        }
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("values", JsonUtils.toJsonArray(entries));
    }
}
