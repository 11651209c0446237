/*
 * Prepares a URLConnection from an HttpRequest and reads a response body back. openConnection4
 * checks the url, appends params as a query string, and applies the timeouts and the input and
 * cache flags. readResponse decodes the body through IoUtils.readStream and unwraps gzip when the
 * server declares it. Writing headers and the body is left to IoUtils.
 */
package app.net2;

import json.JsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpUtils {

    public static String readResponse(HttpsURLConnection connection) throws IOException {
        String output;
        // Only an exact "gzip" Content-Encoding is unwrapped; any other encoding is read as plain
        // text. A missing header also takes the plain path, because "gzip".equals(null) is false.
        if ("gzip".equals(connection.getContentEncoding())) {
            output = IoUtils.readStream(new GZIPInputStream(connection.getInputStream()));
        } else {
            output = IoUtils.readStream(connection.getInputStream());
        }

        return output;
    }

    public static URLConnection openConnection4(HttpRequest request) throws IOException, HttpStatusException {
        StringBuilder urlbuilder = new StringBuilder();
        if (!request.url.startsWith("http")) {
            throw new HttpStatusException(JsonBuilder.builderOf("There is no HOST for the provided url: ").append(request.url).toString());
        } else {
            urlbuilder.append(request.url);
            Map params = request.params;
            if (params != null && !params.isEmpty()) {
                int i = 0;
                Iterator iterator = request.params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();

                    try {
                        if (i == 0) {
                            urlbuilder.append("?");
                        } else {
                            urlbuilder.append("&");
                        }

                        urlbuilder.append(String.format("%s=%s", entry.getKey(), URLEncoder.encode((String)entry.getValue(), "UTF-8")));
                        // i counts only appended entries, so if encoding throws, the next entry
                        // still opens with "?". UTF-8 is a standard charset, so that branch does
                        // not arise.
                        ++i;
                    } catch (UnsupportedEncodingException ignored) {
                    }
                }
            }

            String url = urlbuilder.toString();

            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setDoInput(true);
            connection.setUseCaches(true);
            return connection;
        }
    }
}
