/*
 * Stand-in for web.ResponseHandler of the SDK's local HTTP server (a modified copy of OkHttp MockWebServer's
 * Dispatcher): answers one request. See web.WebServer.
 */
package web;

public abstract class ResponseHandler {
    public abstract Response handle(Request request) throws InterruptedException;
}
