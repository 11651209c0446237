/*
 * Holds the timing and labels for one event; toJson copies the five fields into a new JSONObject
 * under separate keys.
 */
package app.ads8;

import app.crypto.AppUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventItem {
    public long startTime;
    public long endTime;
    /**
     * Stored separately; nothing here derives it from startTime and endTime.
     */
    public long elapsedTime;
    public String type;
    public String source;

    public final JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.startTime);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.endTime);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.elapsedTime);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.type);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.source);
            return jsonObject;
        } catch (JSONException e) {
            // A JSONException makes the method return null, so callers must check the result
            // before using it.
            return null;
        }
    }
}
