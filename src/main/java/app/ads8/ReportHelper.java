package app.ads8;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's last login report (app.ads.AdManager.requestAd sends it, ResponseParser records the answer): the
 * reported user tag, the answer's code and message and its body. WebViewManager passes it on to the SDK's pages
 * (buildPayload) when they load.
 */
public final class ReportHelper {
    public static ReportHelper instance;

    public String tag;
    public int code;
    public String message;
    public String body;
    public boolean answered;

    /** Keeps the answer to the login report of the user tag. */
    public final synchronized void record(String tag, int code, String message, String body) {
        this.tag = tag;
        this.code = code;
        this.message = message;
        this.body = body;
        this.answered = true;
    }

    /** The last answer as JSON text for the pages; null while no report was answered. */
    public final synchronized String buildPayload() {
        if (!answered) {
            return null;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("tag", tag);
            payload.put("code", code);
            payload.put("message", message);
            payload.put("data", body);
        } catch (JSONException e) {
            return null;
        }
        return payload.toString();
    }
}
