/*
 * Stream helpers for the HTTP client: reading a stream into a string, writing a request body,
 * copying headers onto a connection, and closing resources while logging rather than throwing.
 * writeBody and applyHeaders must run before the connection is connected, because URLConnection
 * rejects request properties and output settings after that.
 */
package network;

import app.net2.HttpRequest;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class StreamUtils {

    /**
     * A null stream, as getErrorStream can return, yields an empty string. readLine drops line
     * terminators, so lines are joined with nothing between them, and the reader uses the platform
     * default charset. The reader and the stream are closed on every path.
     */
    public static String readToString(final InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }
        BufferedReader in = null;
        try {
            StringBuilder sb = new StringBuilder();
            in = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(inputStream);
        }
    }

    public static void writeBody(HttpRequest httpRequest, HttpsURLConnection connection) throws IOException {
        if (!TextUtils.isEmpty(
                httpRequest.body)) {
            DataOutputStream writer = null;
            try {
                connection.setDoOutput(true);
                // The headers map must be non-null when a body is present. Only the exact
                // lowercase key content-encoding is consulted, and when its value is gzip the body
                // is compressed on the way out.
                String contentEncodingHeader = httpRequest.headers.get("content-encoding");
                if ("gzip".equals(contentEncodingHeader)) {
                    writer = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                } else {
                    writer = new DataOutputStream(connection.getOutputStream());
                }
                writer.write(httpRequest.body.getBytes(StandardCharsets.UTF_8));
                writer.flush();
            } finally {
                // Closing the writer also closes the GZIP stream, which writes the gzip trailer;
                // the flush above does not finish the compressed data.
                StreamUtils.closeQuietly(writer);
            }
        }
    }

    public static void applyHeaders(@NonNull HttpRequest httpRequest, HttpsURLConnection connection) {
        Map<String,String> headers = httpRequest.headers;
        // The headers map must be non-null. setRequestProperty replaces any earlier value set
        // under the same key.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("", "Unable to close the stream", e);
        }
    }
}
