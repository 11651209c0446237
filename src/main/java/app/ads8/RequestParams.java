package app.ads8;

import java.util.HashMap;

/** The parameters of a page's web-view request (NativeBridge.Request.params), passed on to the new view. */
public final class RequestParams extends HashMap<String, Object> {

    public RequestParams(NativeBridge.Request request) {
        super();
        if (request != null && request.params != null) {
            putAll(request.params);
        }
    }
}
