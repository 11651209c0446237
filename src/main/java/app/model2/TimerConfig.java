/*
 * Holds one integer timer that parseJson fills from the timer key of a JSON object string; a new
 * instance has timer 0.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阶段 prop 的解析结果，只保留 timer 的值
 */

public final class TimerConfig {
    public int timer;
    public final void parseJson(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("type")) {
                json.getInt("type");
            }
            if (json.has("upload")) {
                json.getString("upload");
            }
            if (json.has("timer")) {
                this.timer = json.getInt("timer");
            }
        } catch (JSONException e) {
            // Malformed JSON or a non-integer type or timer value ends up here, and timer keeps
            // its previous value.
            e.printStackTrace();
        }
    }
}
