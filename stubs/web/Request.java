/*
 * Stand-in for web.Request of the SDK's local HTTP server (a modified copy of OkHttp MockWebServer's
 * RecordedRequest), read from the served okhttp3.mockwebserver.RecordedRequest. The served server does not
 * hand out the client socket, so socket stays null (HttpServerManager answers a CONNECT then with 500).
 */
package web;

import java.net.Socket;

import okhttp3.Headers;
import okhttp3.mockwebserver.RecordedRequest;

public final class Request {
    public final String method;
    public final Uri uri;
    /** The request body as text. */
    public final String params;
    public final String requestLine;
    public final Headers headers;
    public final Socket socket;

    public static final class Uri {
        public final String url;

        Uri(String url) {
            this.url = url;
        }
    }

    Request(RecordedRequest recorded) {
        this.method = recorded.getMethod();
        this.uri = new Uri(recorded.getRequestUrl() != null ? recorded.getRequestUrl().toString() : recorded.getPath());
        this.params = recorded.getBody().readUtf8();
        this.requestLine = recorded.getRequestLine();
        this.headers = recorded.getHeaders();
        this.socket = null;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
