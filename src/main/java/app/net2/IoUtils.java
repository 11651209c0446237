package app.net2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class IoUtils {

    /**
     * Joins lines without separators, so "a\nb" comes back as "ab". Null input gives "". The
     * reader and the stream are closed even on failure.
     */
    public static String readStream(InputStream in) throws IOException {
        if(in == null) {
            return "";
        } else {
            BufferedReader reader = null;

            String result;
            try {
                StringBuilder builder = new StringBuilder();

                String line;
                reader = new BufferedReader(new InputStreamReader(in));
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                 result = builder.toString();
            } finally {
                closeQuietly(reader);
                closeQuietly(in);
            }

            return result;
        }
    }

    public static void writeBody(HttpRequest request, HttpsURLConnection connection) throws IOException {
        // A null or empty body writes nothing and leaves output disabled.
        if(!TextUtils.isEmpty(request.body)) {
            DataOutputStream outputStream = null;

            try {
                connection.setDoOutput(true);
                // Only a lowercase "content-encoding" key triggers gzip, because the HashMap
                // lookup is case-sensitive.
                if("gzip".equals(request.headers.get("content-encoding"))) {
                    outputStream = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                } else {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                }

                outputStream.writeBytes(request.body);
                outputStream.flush();
            } finally {
                // When compressing, closing the stream also writes the gzip trailer.
                closeQuietly(outputStream);
            }

        }
    }

    public static void applyHeaders(@NonNull HttpRequest request, HttpsURLConnection connection) {
        Iterator iterator = request.headers.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
        }

    }

    /**
     * Swallows close failures, so cleanup in finally blocks never masks the original exception.
     */
    public static void closeQuietly(@Nullable Closeable c) {
        if(c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }

        }
    }
}
