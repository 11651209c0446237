package app.ads8;

/** Hands the reply of a page's POST request back to the page, as GetRequestCallback does for GET. */
public final class PostRequestCallback extends GetRequestCallback {
    public PostRequestCallback(JsonUtils cache, JsonUtils.ParsedPayload payload, WebViewBridge bridge) {
        super(cache, payload, bridge);
    }
}
