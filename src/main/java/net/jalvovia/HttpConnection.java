/*
 * Plain HttpURLConnection implementation of the HttpFetcher hooks, driven by HttpFetcher.execute.
 * openConnection builds, configures and connects the connection from an HttpRequest and keeps it
 * in the httpConnection field. disconnect, openErrorStream and responseCode all read that field,
 * so openConnection must run first. Only disconnect checks for null; the other two fail if no
 * connection has been opened.
 */
package net.jalvovia;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.config2.EventReporter;
import app.context.AppState;
import app.crypto.AppUtils;
import app.http.Headers;
import app.http.HttpRequest;
import app.log.AppLogger;

import app.net2.IoUtils;

public final class HttpConnection extends HttpFetcher {
    public HttpURLConnection httpConnection;

    @Override // net.jalvovia.HttpFetcher
    public final URLConnection openConnection(HttpRequest httpRequest) throws Exception {
        String urlString = httpRequest.url;
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + urlString, true);
        URL url = new URL(urlString);
        // The host and the full URL are handed to EventReporter.reportOnce before any connection
        // is opened, so the report happens even if opening later fails.
        EventReporter.getInstance().reportOnce(url.getHost(), httpRequest.url);
        // While AppState.initialized is false the connection is opened with Proxy.NO_PROXY, which
        // bypasses any system proxy. Once it is true, the default proxy selection applies.
        this.httpConnection = (HttpURLConnection) (AppState.initialized.get() ? url.openConnection() : url.openConnection(Proxy.NO_PROXY));
        this.httpConnection.setConnectTimeout(httpRequest.timeout);
        this.httpConnection.setReadTimeout(httpRequest.readTimeout);
        this.httpConnection.setInstanceFollowRedirects(httpRequest.followRedirects);
        String method = httpRequest.method;
        this.httpConnection.setRequestMethod(method);
        this.httpConnection.setDoInput(true);
        // Output is enabled only for the method isPost accepts, which lets execute write a body
        // through getOutputStream later.
        this.httpConnection.setDoOutput(HttpFetcher.isPost(method));
        Headers headers = httpRequest.headers;
        if (headers != null) {
            // Only the first value stored under the decoded key is copied, through set, to a
            // second decoded header name before the headers are flattened.
            String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            List list = (List) headers.map.get(key);
            if (list != null && !list.isEmpty()) {
                headers.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), (String) list.get(0));
            }
            // Headers.toMap yields one string per key, and setRequestProperty replaces any earlier
            // value for the same key, so each header name is sent once.
            for (Map.Entry<String, String> entry : Headers.toMap(headers).entrySet()) {
                this.httpConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // Request headers must be complete before connect. Any POST body is written afterwards by
        // execute.
        this.httpConnection.connect();
        return this.httpConnection;
    }

    @Override // net.jalvovia.HttpFetcher
    public final void disconnect() throws Exception {
        if (this.httpConnection != null) {
            // The stream chosen matches the status: the input stream for codes below 400 and the
            // error stream otherwise, because HttpURLConnection's getInputStream throws on error
            // codes. For example, a 404 closes the error stream. An IOException from
            // getResponseCode propagates.
            IoUtils.closeQuietly(this.httpConnection.getResponseCode() < 400 ? this.httpConnection.getInputStream() : this.httpConnection.getErrorStream());
            this.httpConnection.disconnect();
        }
    }

    @Override // net.jalvovia.HttpFetcher
    @Nullable
    public final InputStream openErrorStream() {
        // This can be null when the server sent no error body.
        return this.httpConnection.getErrorStream();
    }

    @Override // net.jalvovia.HttpFetcher
    public final int responseCode() throws IOException {
        return this.httpConnection.getResponseCode();
    }
}
