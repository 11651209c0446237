package app.ads8;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback2;
import app.crypto.AppUtils;
import app.model.ResponseData;

/**
 * The reply of the page-action request AdEventForwarder sends (action 2): the list the reply's body
 * carries goes to RetryHandler.processResponse, which preloads it and hands it to the SDK's pages;
 * an error (or a body that doesn't parse) goes there as the message, and RetryHandler retries. The
 * same reading as app.support.ResponseCallback's kind 1 for RetrySender (SettingsCallback, action 3).
 */
public final class ResponseCallback implements RequestCallback2 {
    public final RetryHandler handler;
    public final com.applovin.exoplayer2.a_2.n_2 callbackHandler;

    public ResponseCallback(RetryHandler handler, com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
        this.handler = handler;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        try {
            JSONArray list = new JSONObject(responseData.body).optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            RetryHandler.processResponse(handler, callbackHandler, list, null);
        } catch (JSONException e) {
            RetryHandler.processResponse(handler, callbackHandler, null, e.getMessage());
        }
    }

    @Override
    public final void onError(String message) {
        RetryHandler.processResponse(handler, callbackHandler, null, message);
    }
}
