/*
 * Forwards responses and errors to a wrapped callback, first calling
 * ReportDispatcher.sendPendingReport when the Gson-parsed body reports success. An exception while
 * parsing or dispatching is printed, and the response is then dropped instead of forwarded; errors
 * are always passed on unchanged.
 */
package app.config4;

import com.google.gson.Gson;

import app.dispatch.ApiRequestHandler;

import app.callback.RequestCallback2;

import app.model.ResponseData;

public final class ResponseCallbackGateCopy implements RequestCallback2 {
    public final RequestCallback2 next;

    @Override
    public final void onResponse(ResponseData response) {
        try {
            if (new Gson().fromJson(response.body, ResponseData.class).success) {
                ReportDispatcher.sendPendingReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        RequestCallback2 nextCallback = next;
        if (nextCallback != null) {
            nextCallback.onResponse(response);
        }
    }

    @Override
    public final void onError(String message) {
        RequestCallback2 nextCallback = next;
        if (nextCallback != null) {
            nextCallback.onError(message);
        }
    }

    public ResponseCallbackGateCopy(ApiRequestHandler.ResponseCallback callback) {
        next = callback;
    }
}
