/*
 * A base log record that holds a category, a level, its creation time in seconds and free-form
 * data, and renders them as one JSON object. Subclasses change only the string returned by
 * getType, which toJson reads, so one serializer serves every event kind. Callers set message and
 * add data after construction and before calling toJson.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements JsonSerializable {

    @Nullable
    public String message;

    @NonNull
    public final String category;
    @NonNull
    public final Level2 level;
    /**
     * Whole seconds since the epoch, fixed when the event is built; the division drops the
     * milliseconds.
     */
    public final long timestamp = System.currentTimeMillis() / 1000;
    @NonNull
    public final HashMap<String, Object> data = new HashMap<>();

    public Event(@NonNull final String category, @NonNull final Level2 level) {
        this.category = category;
        this.level = level;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // data starts as JSON null and is replaced below only when the map has entries.
        JSONObject o = new JSONObject()
                .put("type", getType())
                .put("category", category)
                .put("timestamp", this.timestamp)
                .put("data", JSONObject.NULL);

        if (!JsonUtils.isEmpty(this.message))
            o.put("message", this.message);

        if (data != null && !data.isEmpty())
            o.put("data", JsonUtils.mapToJson(data));

        if (level != null)
            o.put("level", level.toString());


        return o;
    }

    /**
     * Keys already present are overwritten by the incoming map; a null map is ignored.
     */
    public final void addData(final HashMap<String, Object> map) {
        if (map != null)
            this.data.putAll(map);
    }

    @NonNull
    public String getType() {
        return "default";
    }
}
