/*
 * Turns an HttpResult into a call on the listener's target. Errors, a missing body and non-2xx
 * statuses reach target.b as exceptions, while a 2xx body leads to c or a(). Nothing happens when
 * the callback or its target is null.
 */
package app.net2;

import io.adjoe.protection.h_2;

import org.json.JSONObject;

public final class HttpResponseCallback
        implements HttpClientHolder<HttpResult> {
    public final HttpCallback callback;

    public final void onComplete(HttpResult result) {
        if (this.callback != null) {
            h_2.a listener = (h_2.a)this.callback;
            h_2.b_2 target = listener.val$a;
            if (target != null) {
                String body = result.response;
                HttpStatusException error = result.errorResponse;
                // Order matters. An HttpStatusException wins over any body, and a null body is
                // rejected before the status is checked, so a 204 with no body still reports
                // "Empty body".
                if (error != null) {
                    target.b(error);
                } else if (body == null) {
                    target.b(new Exception("Empty body"));
                } else if (200 <= result.statusCode && 300 > result.statusCode) {
                    // Listeners that accept JSON get the parsed body; others are only notified.
                    if (target instanceof h_2.c_2) {
                        // Invalid JSON makes the JSONObject constructor throw. That exception,
                        // like any exception thrown by c itself, goes to the same target's b
                        // method.
                        try {
                            ((h_2.c_2)target).c(new JSONObject(body));
                        } catch (Exception e) {
                            listener.val$a.b(e);
                        }
                    } else {
                        target.a();
                    }
                } else {
                    // The success range is 200 to 299. For example, 299 succeeds, while 300 yields
                    // "Unexpected status 300".
                    target.b(new Exception("Unexpected status " + result.statusCode));
                }
            }
        }
    }

    public HttpResponseCallback(h_2.a callback) {
        this.callback = callback;
    }

}
