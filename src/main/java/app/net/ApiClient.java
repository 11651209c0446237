/*
 * Builds a signed POST request from a payload and sends it asynchronously through a shared OkHttp
 * client. enqueueRequest checks its inputs, gets the client from ClientHolder, asks the
 * PayloadBuilder for the body and passes it to buildSignedHeaders. That method merges the
 * factory's headers with network-state, user-agent and device-info headers and appends a MAC of
 * the body, which hmacHex computes with signKey. The checked failures and exceptions raised while
 * building the request reach the caller's callback through notifyFailure, not as thrown
 * exceptions. After enqueueing, the request's host and URL are passed to EventReporter.reportOnce.
 */
package app.net;

import android.support.v4.media.session.h_2;
import android.text.TextUtils;

import androidx.appcompat.widget.l_2;

import app.crypto.AppUtils;
import app.config4.DeviceInfoCollector;
import app.config2.EventReporter;
import app.info.ProviderRegistry;

import app.net.NetworkState;

import net.report.PayloadBuilder;

import request.RequestFactory;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 构造带签名的请求头并异步发送请求。
 */
public class ApiClient {

    /**
     * Key used by buildSignedHeaders for the body MAC; it is assigned once in the static block, so
     * every instance signs with the same key for the life of the class.
     */
    public static final String signKey;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        signKey = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
    }

    /**
     * Computes a MAC of message under key, with the charset and algorithm names taken from
     * AppUtils.xorDecrypt, and returns it as uppercase hex with two characters per output byte; an
     * unknown algorithm, a bad key or an unsupported charset throws to the caller.
     */
    public static String hmacHex(String message, String key) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        Mac mac = Mac.getInstance(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        mac.init(keySpec);
        byte[] bytes = mac.doFinal(message.getBytes(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The & 0xFF stops negative bytes from sign-extending, and | 0x100 forces three hex
            // digits so substring(1, 3) keeps a leading zero: byte 0x0A gives 0x10A, "10a", then
            // "0a"; byte -1 gives 0x1FF, "1ff", then "ff".
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Returns at once; the outcome arrives on callback, from OkHttp for a sent call or from
     * notifyFailure on the calling thread for the early checks.
     */
    public void enqueueRequest(String apiUrl, RequestFactory factory, PayloadBuilder payloadBuilder, final okhttp3.Callback callback) {
        if (TextUtils.isEmpty(apiUrl) || factory == null || payloadBuilder == null) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // A null client is reported through the callback, so callers only ever handle the callback
        // path.
        OkHttpClient client = ClientHolder.getInstance().getClient();
        if (client == null) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // The payload is built once, and that same string is both signed and sent as the body.
        String payload = payloadBuilder.build();
        if (TextUtils.isEmpty(payload)) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // Headers are built first because the media type below can come from a header in the
        // merged set.
        Headers headers = buildSignedHeaders(payload, factory.getHeaders());
        String defaultType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // Default media type, replaced only when the merged headers hold a non-empty value under
        // the looked-up name.
        MediaType mediaType = MediaType.Companion.get(defaultType);
        if (!TextUtils.isEmpty(headers.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
            mediaType = MediaType.Companion.get(headers.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        }

        StringBuilder snippetBuilder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, snippetBuilder, apiUrl);
        // append returns the same builder, so headerSnippet and snippetBuilder are one object with
        // the headers' text added at the end.
        StringBuilder headerSnippet = snippetBuilder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(headers);
        l_2.u(new byte[]{}, new byte[]{}, headerSnippet, payload, false);
        Request request;
        // Building the body and request can throw, for example when Request.Builder.url rejects a
        // string that is not an http or https URL; the message is appended to the failure text.
        try {
            RequestBody body = RequestBody.create(payload, mediaType);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(apiUrl);
            requestBuilder.headers(headers);
            requestBuilder.post(body);
            request = requestBuilder.build();
        } catch (Exception e) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            return;
        }
        // OkHttp delivers the response or the network error to callback on its dispatcher thread.
        client.newCall(request).enqueue(callback);
        // Runs right after enqueue, so the host and URL are reported whether or not the call later
        // succeeds.
        if (request.url() != null) {
            EventReporter.getInstance().reportOnce(request.url().host(), request.url().toString());
        }
    }

    /**
     * Order matters: a default header only when baseHeaders lacks it, then all base headers, then
     * the network-state header and user agent via set (replacing same-named base values), device
     * info via add (appending), and the signature last; baseHeaders must be non-null.
     */
    public Headers buildSignedHeaders(String payload, Headers baseHeaders) {
        Headers.Builder hb = new Headers.Builder();
        // Setting the default only when the base value is empty keeps addAll from producing two
        // values under that name.
        if (TextUtils.isEmpty(baseHeaders.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
            hb.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        hb.addAll(baseHeaders);

        if (NetworkState.isConnected()) {
            hb.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            hb.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }

        String ua = ProviderRegistry.buildUserAgent();
        if (!TextUtils.isEmpty(ua)) {
            hb.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ua);
        }

        // add appends, so a device-info key already present keeps both values; OkHttp's add throws
        // IllegalArgumentException for names or values with characters it does not allow in
        // headers.
        for (Map.Entry<String, String> entry : ((Map<String, String>) DeviceInfoCollector.getInstance().getDeviceInfo()).entrySet()) {
            hb.add(entry.getKey(), entry.getValue());
        }

        // A null or empty payload is signed as "", so hmacHex never receives null.
        String bodyForSign = TextUtils.isEmpty(payload) ? "" : payload;
        try {
            String signHex = hmacHex(bodyForSign, signKey);
            hb.add(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + signHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hb.build();
    }

    /**
     * The Call passed to onFailure is null, so callbacks used here must not dereference it; cb
     * itself must be non-null.
     */
    public static void notifyFailure(okhttp3.Callback cb, String msg) {
        cb.onFailure(null, new IOException(msg));
    }

    /**
     * Returns the body text, or null when there is no body or reading fails; string() consumes and
     * closes the body, so it works only once per response.
     */
    public static String readBody(Response response) {
        ResponseBody src = response.body();
        if (src == null) return null;
        try {
            return src.string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
