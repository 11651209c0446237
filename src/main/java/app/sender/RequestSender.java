/*
 * Posts one request as a small JSON body to a fixed endpoint inside a task given to WorkExecutors,
 * so send returns at once. The answer is read whole and passed to the callback from that task, not
 * from the caller's thread. A 2xx status leads to onResponse with the body. A non-2xx status or
 * any thrown exception leads to onFailure with a short message.
 */
package app.sender;

import app.context.WorkExecutors;
import app.net.ApiConstants;
import app.net.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Sends an ApiRequest to the SDK's server (ApiConstants.defaultValue) off the main thread, as a
 * JSON body carrying its type, and hands the answer's body or the failure to the callback.
 */
public final class RequestSender {

    /** Receives the answer of one request. */
    public interface Callback {
        /**
         * Gets the whole response body decoded as UTF-8, and only for status codes from 200 to
         * 299.
         */
        void onResponse(String body);

        /**
         * Gets either "http <code>" for a non-2xx status or the exception's message, which becomes
         * the text "null" when the exception has none.
         */
        void onFailure(String message);
    }

    /**
     * The request and callback are captured by the task, so they must stay usable until the
     * executor runs it.
     */
    public static void send(final ApiRequest request, final Callback callback) {
        WorkExecutors.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Only request.type is written into the body.
                    JSONObject body = new JSONObject();
                    body.put("type", request.type);
                    connection = (HttpURLConnection) new URL(ApiConstants.defaultValue).openConnection();
                    connection.setRequestMethod("POST");
                    // getOutputStream refuses to give a stream unless output was enabled first.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    // Closing the stream ends the body; getResponseCode then sends it and blocks
                    // until the status line arrives.
                    out.close();
                    int code = connection.getResponseCode();
                    // For example, 204 passes with an empty body, while 404 reports "http 404".
                    if (code < 200 || code >= 300) {
                        callback.onFailure("http " + code);
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    // Reads 4 KB at a time until end of stream, so a body of any length is
                    // collected whole in memory.
                    byte[] chunk = new byte[4096];
                    int read;
                    while ((read = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, read);
                    }
                    in.close();
                    callback.onResponse(buffer.toString("UTF-8"));
                } catch (Exception e) {
                    // A malformed URL, a JSON error or an I/O failure all end here.
                    callback.onFailure(String.valueOf(e.getMessage()));
                } finally {
                    // Runs on every path, including the early return for a bad status.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
