package app.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import request.RequestFactory;

/**
 * One request of the embedded SDK with its extra parameters (app.ads.AdManager.requestAd): they go
 * out as headers beside the ones the caller adds.
 */
public class Request extends RequestFactory {
    public HashMap<String, Object> params;

    @Override
    public Headers getHeaders() {
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    headers.set(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return super.getHeaders();
    }
}
