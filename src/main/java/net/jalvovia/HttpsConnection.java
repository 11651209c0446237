/*
 * HTTPS implementation of the HttpFetcher hooks, driven by HttpFetcher.execute. openConnection
 * configures and connects an HttpsURLConnection from an HttpRequest and stores it in
 * httpsConnection. disconnect, openErrorStream and responseCode all read that field, so
 * openConnection must come first. Only disconnect guards against null. Unlike the HttpConnection
 * path, this one uses the default proxy selection, sends no event report and disables caches.
 */
package net.jalvovia;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.crypto.AppUtils;
import app.http.Headers;
import app.http.HttpRequest;
import app.log.AppLogger;

import app.net2.IoUtils;

public final class HttpsConnection extends HttpFetcher {
    public HttpsURLConnection httpsConnection;

    @Override // net.jalvovia.HttpFetcher
    public final URLConnection openConnection(HttpRequest httpRequest) throws Exception {
        String urlString = httpRequest.url;
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + urlString, true);
        // The connection is opened with the default proxy selection. The cast assumes an https
        // URL; any other scheme fails here with a ClassCastException.
        this.httpsConnection = (HttpsURLConnection) new URL(urlString).openConnection();
        this.httpsConnection.setConnectTimeout(httpRequest.timeout);
        this.httpsConnection.setReadTimeout(httpRequest.readTimeout);
        this.httpsConnection.setInstanceFollowRedirects(httpRequest.followRedirects);
        String method = httpRequest.method;
        this.httpsConnection.setRequestMethod(method);
        this.httpsConnection.setDoInput(true);
        // Output is enabled only for the method isPost accepts, so execute can write a body
        // afterwards.
        this.httpsConnection.setDoOutput(HttpFetcher.isPost(method));
        // Caching is disabled, so every request goes to the server instead of being answered from
        // a cached response.
        this.httpsConnection.setUseCaches(false);
        Headers headers = httpRequest.headers;
        if (headers != null) {
            // The first value under the decoded key is copied to a second decoded header name
            // before the headers are applied.
            String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            List list = (List) headers.map.get(key);
            if (list != null && !list.isEmpty()) {
                headers.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), (String) list.get(0));
            }
            // Each flattened header replaces any earlier request property with the same name.
            for (Map.Entry<String, String> entry : Headers.toMap(headers).entrySet()) {
                this.httpsConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // All request properties must be set before connect. The body is written afterwards by
        // execute.
        this.httpsConnection.connect();
        return this.httpsConnection;
    }

    @Override // net.jalvovia.HttpFetcher
    public final void disconnect() throws Exception {
        if (this.httpsConnection != null) {
            // Codes below 400 close the input stream and others close the error stream, since
            // getInputStream throws on error statuses. For example, a 500 closes the error stream.
            IoUtils.closeQuietly(this.httpsConnection.getResponseCode() < 400 ? this.httpsConnection.getInputStream() : this.httpsConnection.getErrorStream());
            this.httpsConnection.disconnect();
        }
    }

    @Override // net.jalvovia.HttpFetcher
    @Nullable
    public final InputStream openErrorStream() {
        // This returns null when the server sent no error body.
        return this.httpsConnection.getErrorStream();
    }

    @Override // net.jalvovia.HttpFetcher
    public final int responseCode() throws IOException {
        return this.httpsConnection.getResponseCode();
    }
}
