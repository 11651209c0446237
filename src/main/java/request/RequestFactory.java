package request;

import okhttp3.Headers;

/**
 * The headers of one SDK request before ApiClient signs it: none unless the caller adds them to
 * headers.
 */
public class RequestFactory {
    public final Headers.Builder headers = new Headers.Builder();

    public Headers getHeaders() {
        return headers.build();
    }
}
