/*
 * Groups the device, operating system and app contexts, all built from one context source, and
 * serializes them as nested JSON objects. All three parts are created in the constructor, and
 * toJson skips any of them that a caller has since set to null.
 */
package network;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventContexts implements JsonSerializable {

    public DeviceContext device;

    public OsContext os;

    public AppContext app;

    public EventContexts(final ContextSource contextSource) {
        this.device = new DeviceContext(contextSource);
        this.os = new OsContext(contextSource);
        this.app = new AppContext(contextSource);
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (device != null) {
            json.put("device", device.toJson());
        }
        if (os != null) {
            json.put("", os.toJson());
        }
        if (app != null) {
            json.put("app", app.toJson());
        }
        return json;
    }
}
