/*
 * Builds the session report body as a JSON object with one key per field, each key spelled as its
 * field is named.
 */
package net.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of the SDK's session report (app.config4.ReportDispatcher): the install, device and
 * build the session ran on.
 */
public final class ReportPayload implements PayloadBuilder {
    public String installId;
    public String deviceId;
    public String token;
    public String appVersion;
    public String osVersion;
    public String locale;
    public String carrier;
    public String model;
    public String manufacturer;
    public String brand;
    public String buildId;

    @Override
    public String build() {
        // org.json drops a key when put is given a null value, so any field left null is absent
        // from the body rather than written as null.
        JSONObject json = new JSONObject();
        try {
            json.put("installId", installId);
            json.put("deviceId", deviceId);
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("osVersion", osVersion);
            json.put("locale", locale);
            json.put("carrier", carrier);
            json.put("model", model);
            json.put("manufacturer", manufacturer);
            json.put("brand", brand);
            json.put("buildId", buildId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
