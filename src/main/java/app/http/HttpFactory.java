package app.http;

/** Starts building an SDK request. */
public final class HttpFactory {

    public static HttpRequest.RequestBuilder newBuilder() {
        return new HttpRequest.RequestBuilder();
    }
}
