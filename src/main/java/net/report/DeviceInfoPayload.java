package net.report;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of the embedded SDK's report request (app.ads.AdManager.requestAd): the record's tag,
 * level, text, count and type, and the event parameters.
 */
public final class DeviceInfoPayload implements PayloadBuilder {
    public String tag;
    public int level;
    public String text;
    public int count;
    public int type;
    public Map eventParams;

    @Override
    public String build() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("level", level);
            json.put("text", text);
            json.put("count", count);
            json.put("type", type);
            if (eventParams != null) {
                json.put("params", new JSONObject(eventParams));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
