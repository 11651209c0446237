package app.ads8;

import com.google.gson.Gson;

/**
 * The result of the SDK's media pick as GoogleLoginCallback.reportStatus hands it to the page
 * (CallbackDispatcher) and to the event sink: the callback key, the file's name, a status and a
 * message. Its JSON is these fields (Gson).
 */
public final class PickResult {
    public String key;
    public String name;
    public int status;
    public String message;

    public PickResult() {
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
