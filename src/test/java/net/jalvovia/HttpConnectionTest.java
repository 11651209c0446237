/*
 * Serves a 404 with a two-byte body from a local HttpServer, fetches it through HttpConnection and
 * then calls disconnect. The test passes when neither call throws.
 */
package net.jalvovia;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.HttpFactory;
import app.http.HttpRequest;

/** A response with an error status can still be disconnected (its connection is released). */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectionTest {

    @Test
    public void disconnectAfterErrorStatus() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length of 2 matches the body "no".
            exchange.sendResponseHeaders(404, 2);
            exchange.getResponseBody().write("no".getBytes());
            exchange.close();
        });
        server.start();
        try {
            HttpRequest.RequestBuilder builder = HttpFactory.newBuilder();
            builder.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
            builder.timeout = 5000;
            builder.readTimeout = 5000;
            HttpRequest request = new HttpRequest(builder);
            request.synchronous = true;
            HttpConnection fetcher = new HttpConnection();
            fetcher.execute(request);
            fetcher.disconnect();
        } finally {
            // The server is stopped with no delay, even if the request throws.
            server.stop(0);
        }
    }
}
