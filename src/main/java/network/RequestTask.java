/*
 * Wraps one HttpRequest as a Callable, so a future task can run it through HttpClient.request and
 * return its HttpResult.
 */
package network;

import java.util.concurrent.Callable;

import app.net2.HttpRequest;

/** Runs one request with HttpClient.request. */
public final class RequestTask implements Callable<HttpResult> {
    public final HttpRequest httpRequest;

    public RequestTask(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    @Override
    public HttpResult call() throws Exception {
        return HttpClient.request(httpRequest);
    }
}
