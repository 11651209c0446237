/*
 * Sends a POST asynchronously. It checks the url and headers, signs the body into the headers,
 * parses the url and appends query parameters, logs the request, then enqueues it on the shared
 * ClientHolder client. The reply goes to a TextCallback that reports to the caller. Each early
 * rejection passes that same TextCallback to notifyFailure with a message.
 */
package app.net;

import android.text.TextUtils;

import androidx.appcompat.widget.l_2;

import java.util.HashMap;
import java.util.Map;

import app.callback.RequestCallback2;
import app.config2.EventReporter;
import app.crypto.AppUtils;
import app.util.EmptyUtils;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpExecutor extends ApiClient {
    public static final int DEFAULT_CODE = 0;

    public final void execute(String url, Headers headers, HashMap<String, String> queryParams, String jsonResult,
                              RequestCallback2 callback) {
        TextCallback textCallback = new TextCallback(this, url, callback);
        // An empty url or null headers stop the request before any client is fetched.
        if (TextUtils.isEmpty(url) || headers == null) {
            notifyFailure(textCallback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        OkHttpClient client = ClientHolder.getInstance().getClient();
        if (client == null) {
            notifyFailure(textCallback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // A null body becomes the empty string. That one value is used both for signing and as the
        // POST body, so the signature covers exactly what is sent.
        String extra = jsonResult;
        if (extra == null) {
            extra = "";
        }

        Headers signedHeaders = buildSignedHeaders(extra, headers);
        // The media type is taken from a value in the signed headers, so it reflects any default
        // buildSignedHeaders applied.
        MediaType mediaType = MediaType.Companion.get(signedHeaders.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        HttpUrl parsedUrl = null;
        try {
            HttpUrl.Builder parser = new HttpUrl.Builder();
            // parse$okhttp throws IllegalArgumentException on a malformed url, such as one without
            // a scheme. Its message is forwarded and nothing is sent.
            parser.parse$okhttp(null, url);
            parsedUrl = parser.build();
        } catch (IllegalArgumentException e) {
            notifyFailure(textCallback, e.getMessage());
            return;
        }
        HttpUrl.Builder builder = parsedUrl.newBuilder();
        // Parameters are appended after any query already in the url; addQueryParameter
        // percent-encodes both keys and values.
        if (!EmptyUtils.isEmptyMap(queryParams)) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        HttpUrl httpUrl = builder.build();
        StringBuilder logBuilder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(httpUrl)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(signedHeaders);
        l_2.u(new byte[]{}, new byte[]{}, logBuilder, extra, false);

        Request request;
        try {
            RequestBody body = RequestBody.create(extra, mediaType);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(httpUrl);
            requestBuilder.headers(signedHeaders);
            // Every request goes out as a POST, even when the body is empty.
            requestBuilder.post(body);
            request = requestBuilder.build();
        } catch (Exception e) {
            notifyFailure(textCallback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            return;
        }

        // enqueue returns at once, and the outcome later arrives on an OkHttp thread through
        // TextCallback. The report below runs right after enqueuing, whatever the call's result.
        client.newCall(request).enqueue(textCallback);
        if (request.url() != null) {
            EventReporter.getInstance().reportOnce(request.url().host(), request.url().toString());
        }
    }
}
