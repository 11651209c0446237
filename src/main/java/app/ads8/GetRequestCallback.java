/*
 * Turns the outcome of a page's GET request into a message for the page through the bridge: a
 * reply is built from the cache under the request's type and id, and a failure becomes an error
 * payload with code 1.
 */
package app.ads8;

import app.callback.RequestCallback2;
import app.crypto.AppUtils;
import app.model.ResponseData;

/** Hands the reply of a page's GET request back to the page, under the request's type and id. */
public class GetRequestCallback implements RequestCallback2 {
    public final JsonUtils cache;
    public final JsonUtils.ParsedPayload payload;
    public final WebViewBridge bridge;

    public GetRequestCallback(JsonUtils cache, JsonUtils.ParsedPayload payload, WebViewBridge bridge) {
        this.cache = cache;
        this.payload = payload;
        this.bridge = bridge;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        bridge.sendToPage(JsonUtils.buildPayloadFromConfig(cache, payload.type, payload.id, responseData));
    }

    @Override
    public void onError(String message) {
        // A null message is replaced by a fixed fallback text, so the page always gets a message
        // string.
        bridge.sendError(JsonUtils.buildJsonPayload(payload.type, 1, payload.id,
                message == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : message, null));
    }
}
