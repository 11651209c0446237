package app.meta;

/**
 * What the SDK's config request (RequestMessage type 31, built by app.ads8.ErrorReporter.buildRequest)
 * carries besides its body: the pending tag, the device id and the load type of the request.
 */
public final class RequestMeta {
    public String id;
    public String type;
    public int requestId;

    public RequestMeta() {
    }
}
