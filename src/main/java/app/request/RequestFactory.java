package app.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/** The headers a page's request asks for (WebViewBridge.post), built into the request's header set. */
public final class RequestFactory {
    public HashMap<String, String> headers;

    public final Headers build() {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.set(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }
}
