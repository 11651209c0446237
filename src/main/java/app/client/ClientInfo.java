package app.client;

import okhttp3.Headers;
import request.RequestFactory;

/**
 * The client a report request speaks for (app.config4.ReportDispatcher): its SDK version, device,
 * language and model go out as headers beside the ones the caller adds.
 */
public final class ClientInfo extends RequestFactory {
    public String sdkVersion;
    public String deviceId;
    public String language;
    public String model;

    @Override
    public Headers getHeaders() {
        set("sdkVersion", sdkVersion);
        set("deviceId", deviceId);
        set("language", language);
        set("model", model);
        return super.getHeaders();
    }

    private void set(String name, String value) {
        if (value != null) {
            headers.set(name, value);
        }
    }
}
