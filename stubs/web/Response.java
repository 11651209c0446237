/*
 * Stand-in for web.Response of the SDK's local HTTP server (a modified copy of OkHttp MockWebServer's
 * MockResponse): status, headers and body, turned into the served okhttp3.mockwebserver.MockResponse.
 */
package web;

import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class Response {
    public Headers.Builder headers = new Headers.Builder();
    private int status = 200;
    private Buffer body = new Buffer();

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.body = new Buffer();
        if (text != null) {
            this.body.writeUtf8(text);
        }
    }

    public void setBody(Buffer body) {
        this.body = body;
    }

    MockResponse toMockResponse() {
        return new MockResponse().setResponseCode(status).setHeaders(headers.build()).setBody(body);
    }
}
