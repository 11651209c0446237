package app.callback;

import app.model.ResponseData;

/** Result of one request made through app.net.HttpExecutor / JsonRequest. */
public interface RequestCallback2 {

    void onResponse(ResponseData responseData);

    void onError(String message);
}
