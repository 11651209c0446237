/*
 * Holds the mutable settings for one HTTP call: method, url, headers, query params, optional body
 * and timeouts. HttpUtils and IoUtils read these when opening, configuring and writing a
 * connection.
 */
package app.net2;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {
    public int readTimeout;
    public int connectTimeout;
    public String method;
    public String url;
    public Map<String, String> headers;
    public Map<String, String> params;
    /**
     * A null or empty body makes IoUtils.writeBody skip output entirely.
     */
    @Nullable
    public String body;
    /** Whether the connection may answer from the HTTP cache. */
    public boolean useCaches;

    public HttpRequest(String method, String url, @Nullable String body) {
        // Both timeouts default to 60000 milliseconds, which openConnection4 passes to the
        // URLConnection setters.
        this.readTimeout = 60000;
        this.connectTimeout = 60000;
        this.method = method;
        this.url = url;
        this.headers = new HashMap();
        this.params = new HashMap();
        this.body = body;
    }
}
