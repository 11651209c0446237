package net.report;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The body of the SDK's session requests (ApiRequestHandler types 24, 28 and 31): the client's
 * package, device model and battery level, its platform, referrer and extras, and the message's payload.
 * Its body is these fields as JSON (Gson).
 */
public final class DetailedPayload implements PayloadBuilder {
    public String packageName;
    public String deviceModel;
    public int batteryLevel;
    public String platform;
    public String referrer;
    public HashMap<String, Object> extras;
    public Object payload;

    @Override
    public String build() {
        return new Gson().toJson(this);
    }
}
