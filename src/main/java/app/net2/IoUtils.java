/*
 * Provides stream helpers for the HTTP layer. readStream turns a response stream into one string,
 * writeBody and applyHeaders push a request's body and headers onto a connection, and toByteArray
 * copies a stream into memory. Close errors are ignored throughout, and readStream and writeBody
 * close the streams they use.
 */
package app.net2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class IoUtils {

    public static String readStream(InputStream in) throws IOException {
        // A null stream yields "" instead of throwing, so callers cannot tell a missing stream
        // from an empty body.
        if(in == null) {
            return "";
        } else {
            BufferedReader reader = null;

            String result;
            try {
                StringBuilder builder = new StringBuilder();

                String line;
                reader = new BufferedReader(new InputStreamReader(in));
                // readLine strips line terminators and the lines are joined with no separator, so
                // "a\nb" returns as "ab". InputStreamReader uses the platform default charset.
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                 result = builder.toString();
            } finally {
                // Closing the reader also closes the wrapped stream; the second close has no
                // effect per the Closeable contract.
                closeQuietly(reader);
                closeQuietly(in);
            }

            return result;
        }
    }

    public static void writeBody(HttpRequest request, HttpsURLConnection connection) throws IOException {
        // TextUtils.isEmpty covers both null and "", so a request without a body never calls
        // setDoOutput.
        if(!TextUtils.isEmpty(request.body)) {
            DataOutputStream outputStream = null;

            try {
                connection.setDoOutput(true);
                // The lookup uses the exact key "content-encoding". A header stored as
                // "Content-Encoding" would not trigger compression, though applyHeaders would
                // still send it.
                if("gzip".equals(request.headers.get("content-encoding"))) {
                    outputStream = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                } else {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                }

                // The body is always encoded as UTF-8, whatever charset the headers declare.
                outputStream.write(request.body.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            } finally {
                // Closing the DataOutputStream also closes the GZIPOutputStream, which writes the
                // gzip trailer; flush alone leaves the compressed body incomplete.
                closeQuietly(outputStream);
            }

        }
    }

    public static void applyHeaders(@NonNull HttpRequest request, HttpsURLConnection connection) {
        Iterator iterator = request.headers.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // setRequestProperty replaces an earlier value for the same key, and it throws
            // IllegalStateException once the connection is already connected.
            connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
        }

    }

    public static void closeQuietly(@Nullable Closeable c) {
        if(c != null) {
            try {
                // Only IOException is swallowed; a RuntimeException from close still propagates.
                c.close();
            } catch (IOException ignored) {
            }

        }
    }

    public static void close(@Nullable Closeable c) {
        closeQuietly(c);
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public static FileInputStream openInput(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /** Every byte left in the stream; the stream stays open. */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 8 KB chunks until read returns -1, keeping the whole content in memory.
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        // Delegates to toByteArray, so the result and the open stream match it exactly.
        return toByteArray(in);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        return toByteArray(in);
    }
}
