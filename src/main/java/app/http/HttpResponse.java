/*
 * Wraps the result of one HTTP call: the status code, headers, body and the fetcher that produced
 * it, all copied from a mutable ResponseBuilder. close releases them in order: it disconnects the
 * fetcher, clears the headers and closes the body's stream. getMessage reads the status text from
 * the fetcher's connection.
 */
package app.http;

import java.io.Closeable;
import java.io.IOException;

import app.crypto.AppUtils;
import app.net2.IoUtils;
import app.config2.LrReporter;
import app.log.AppLogger;
import net.jalvovia.HttpFetcher;

public final class HttpResponse implements Closeable {
    public int code;
    public Headers cache;
    public ResponseBody body;
    public HttpFetcher connection;

    public HttpResponse(ResponseBuilder builder) {
        this.code = builder.code;
        this.cache = builder.cache;
        this.body = builder.body;
        this.connection = builder.connection;
    }

    @Override
    public final void close() throws IOException {
        // An exception at any step skips the steps after it and is logged and reported instead of
        // thrown. The connection and headers are set to null once released, so a second close
        // skips them.
        try {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
            if (cache != null) {
                cache.values.clear();
                cache = null;
            }
            StreamBody sb = (StreamBody) body;
            IoUtils.close(sb.stream);
        } catch (Exception e) {
            AppLogger.exception(AppUtils.xorDecrypt(new byte[0], new byte[0]), e, true);
            LrReporter.sendWithParams(null, e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
        }
    }

    @Override
    public final String toString() {
        return AppUtils.xorDecrypt(new byte[0], new byte[0]) + code + AppUtils.xorDecrypt(new byte[0], new byte[0]) + cache + AppUtils.xorDecrypt(new byte[0], new byte[0]) + body + "}";
    }

    /** The HTTP status message of the response (as the connection reports it), or null. */
    public final String getMessage() {
        // Only an HttpURLConnection gives a status message here. Any other connection, or an
        // IOException while reading the message, gives null.
        if (connection != null && connection.connection instanceof java.net.HttpURLConnection) {
            try {
                return ((java.net.HttpURLConnection) connection.connection).getResponseMessage();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public final ResponseBody getBody() {
        return body;
    }

    public final int getCode() {
        return code;
    }

    public static final class ResponseBuilder {
        public int code;
        public Headers cache;
        public ResponseBody body;
        public HttpFetcher connection;
    }
}
