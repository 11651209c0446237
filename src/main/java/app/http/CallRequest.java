package app.http;

import net.jalvovia.HttpConnection;
import net.jalvovia.HttpFetcher;
import net.jalvovia.HttpsConnection;

/** One call of a request: the fetcher its URL's scheme needs (https or plain http). */
public final class CallRequest {
    public final HttpFetcher fetcher;

    public CallRequest(HttpRequest req) throws Exception {
        fetcher = req.url != null && req.url.startsWith("https") ? new HttpsConnection() : new HttpConnection();
    }
}
