/*
 * Adapts a RequestCallback2 to an ActionCallback result. A response becomes a payload built from
 * the stored type and id, and an error becomes a JSON payload with status 1 and the reason. Both
 * outcomes go through sendError, so the callback must be a ResultSender, because it is cast
 * without a check.
 */
package app.ads8;

import app.callback.RequestCallback2;
import app.model.ResponseData;

public final class ResultForwarder implements RequestCallback2 {

    public final ActionCallback owner;
    public final ActionCallback.Params params;
    public final ActionCallback.ResultCallback callback;

    @Override
    public final void onResponse(ResponseData response) {
        ActionCallback owner = this.owner;
        ActionCallback.Params p = this.params;
        // The owner, type and id captured at construction are passed on with the response.
        String payload = ActionCallback.buildPayloadFromConfig(owner, p.type, p.id, response);
        ((ResultSender) this.callback).sendError(payload);
    }

    @Override
    public final void onError(String reason) {
        ActionCallback owner = this.owner;
        ActionCallback.Params p = this.params;
        String type = p.type;
        String id = p.id;
        owner.getClass();
        // Status 1 marks the failure case here; the success path builds its payload from the
        // response instead.
        String payload = ActionCallback.buildJsonPayload(type, 1, id, reason, null);
        ((ResultSender) this.callback).sendError(payload);
    }

    public ResultForwarder(ActionCallback owner, ActionCallback.Params params, ActionCallback.ResultCallback resultCallback) {
        this.owner = owner;
        this.params = params;
        this.callback = resultCallback;
    }
}
