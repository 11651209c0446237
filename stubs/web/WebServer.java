/*
 * Stand-in for web.WebServer, the SDK's local HTTP server (app/server: HttpServerManager, ServerStarter):
 * an in-app, modified copy of OkHttp's MockWebServer. This one runs the real served
 * okhttp3.mockwebserver.MockWebServer and hands each request to the handler the SDK sets.
 */
package web;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class WebServer {
    private final MockWebServer server = new MockWebServer();
    /** Answers every request; set after the server is started (ServerStarter). */
    public ResponseHandler handler;

    public WebServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) throws InterruptedException {
                ResponseHandler current = handler;
                if (current == null) {
                    return new MockResponse().setResponseCode(503);
                }
                return current.handle(new Request(recorded)).toMockResponse();
            }
        });
    }

    /** Starts the server on a free local port. */
    public static void setActive(WebServer webServer) throws IOException {
        webServer.server.start();
    }

    /** The server's URL for a path. */
    public HttpUrl getPayload(String path) {
        return server.url(path);
    }
}
