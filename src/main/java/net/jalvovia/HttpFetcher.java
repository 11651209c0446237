/*
 * Sends an HttpRequest through a subclass's connection and turns the reply into an HttpResponse.
 * execute first requires an available network. For the method isPost accepts, it may re-encode the
 * payload according to the header encoding value, sets a length header and then asks the subclass
 * to open the connection before writing the body. Other methods open the connection directly. The
 * response status picks either the input stream or the subclass's error stream, which is wrapped
 * in a response or closed when nobody will read it. The connection field is shared with subclasses
 * and set on every execute.
 */
package net.jalvovia;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.device.AesCipherFactory;
import analytics.device.DesCipherFactory;

import codec.HexUtils;

import app.context.AppState;

import app.crypto.AppUtils;

import app.http.ByteBody;
import app.http.Headers;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.StreamBody;

import app.net2.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.net.NetworkState;

public abstract class HttpFetcher {
    /**
     * This field is assigned from openConnection during execute and later read for the URL, the
     * header fields and the input stream.
     */
    public URLConnection connection;

    public abstract void disconnect() throws Exception;

    public abstract URLConnection openConnection(HttpRequest httpRequest) throws Exception;

    @Nullable
    public abstract InputStream openErrorStream();

    public abstract int responseCode() throws IOException;

    /**
     * Entries with an empty or null key are skipped; HttpURLConnection reports its status line
     * under a null key. Entries with no values are also skipped. Each value is added on its own,
     * so a header with two values becomes two entries.
     */
    public static Headers parseHeaders(@NonNull Map<String, List<String>> map) {
        Headers headers = new Headers();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !value.isEmpty()) {
                for (String headerValue : value) {
                    headers.add(key, headerValue);
                }
            }
        }
        return headers;
    }

    /**
     * The comparison is exact and case-sensitive against the decoded method name.
     */
    public static boolean isPost(@NonNull String method) {
        return method.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    public final HttpResponse execute(HttpRequest httpRequest) throws Exception {
        // A missing network fails fast, before any socket is opened.
        if (!NetworkState.isAvailable()) {
            throw new IOException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        if (isPost(httpRequest.method)) {
            Headers headers = httpRequest.headers;
            ByteBody body = httpRequest.payload;
            // Encode the request body according to the encoding type set in the headers
            if (headers != null && httpRequest.payload != null && headers.getEncoding() != 0) {
                byte[] raw = null;
                try {
                    // The payload is copied into a fresh array. Null bytes give an empty array,
                    // which makes branches 1 and 4 produce null and fall back. On an IOException a
                    // header is set and raw stays null, so the body is left unchanged.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] bytes = httpRequest.payload.bytes;
                    if (bytes != null) {
                        stream.write(bytes);
                        stream.flush();
                    }
                    raw = stream.toByteArray();
                } catch (IOException e) {
                    headers.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (raw != null) {
                    ByteBody encoded;
                    int encoding = headers.getEncoding();
                    if (encoding == 1) {
                        try {
                            // Branch 1: a hex key is read through the session context, the payload
                            // is encrypted with AesCipherFactory, and the result is Base64 text
                            // sent as bytes.
                            byte[] key = HexUtils.hexToBytes(AppState.getSessionConfig().context,
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            String transformation = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                            byte[] cipherText;
                            // An empty key or empty raw payload yields no cipher text, which leads
                            // to the fallback below.
                            if (key != null && key.length != 0 && raw.length != 0) {
                                cipherText = AesCipherFactory.getCipher(1, transformation, key).doFinal(raw);
                            } else {
                                cipherText = null;
                            }
                            String encodedText;
                            if (cipherText != null && cipherText.length != 0
                                    && !TextUtils.isEmpty(encodedText = Base64.encodeToString(cipherText, 0))) {
                                encoded = new ByteBody(encodedText.getBytes(AppUtils.xorDecrypt(new byte[]{},
                                        new byte[]{})));
                            } else {
                                encoded = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            encoded = null;
                        }
                    } else if (encoding == 2) {
                        // Encodings 2 and 3 both go through HttpRequest.encrypt, each with its own
                        // decoded first argument.
                        encoded = HttpRequest.encrypt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), raw);
                    } else if (encoding == 3) {
                        encoded = HttpRequest.encrypt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), raw);
                    } else if (encoding == 4) {
                        // Branch 4 follows the same pattern as branch 1, but uses DesCipherFactory
                        // and sends hex text instead of Base64.
                        String transformation = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        try {
                            byte[] key = HexUtils.hexToBytes(AppState.getSessionConfig().context,
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            byte[] cipherText;
                            if (key != null && key.length != 0 && raw.length != 0) {
                                cipherText = DesCipherFactory.getCipher(1, transformation, key).doFinal(raw);
                            } else {
                                cipherText = null;
                            }
                            String encodedText;
                            if (cipherText != null && cipherText.length != 0
                                    && !TextUtils.isEmpty(encodedText = HexUtils.toHex(cipherText))) {
                                encoded = new ByteBody(encodedText.getBytes(AppUtils.xorDecrypt(new byte[]{},
                                        new byte[]{})));
                            } else {
                                encoded = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            encoded = null;
                        }
                    } else {
                        encoded = null;
                    }
                    // When encoding failed or the value is unknown (for example 5), a decoded
                    // header is set and the original payload is sent unchanged.
                    if (encoded == null) {
                        headers.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        encoded = httpRequest.payload;
                    }
                    body = encoded;
                }
            }
            if (body != null && headers != null) {
                // The header holds the byte length of the body actually sent, so a 24-byte encoded
                // body gives "24". It must be set before openConnection, because request
                // properties are applied there.
                headers.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Long.toString(body.bytes.length));
            }
            // The connection is kept both locally and in the shared field, which the response
            // phase reads.
            URLConnection urlConnection = connection = openConnection(httpRequest);
            if (body != null) {
                try {
                    OutputStream outputStream = urlConnection.getOutputStream();
                    OutputStream stream;
                    // An existing BufferedOutputStream is reused; otherwise the stream is wrapped.
                    // The wrapper is flushed before the underlying stream is closed, so no
                    // buffered bytes are lost.
                    if (outputStream instanceof BufferedOutputStream) {
                        stream = outputStream;
                    } else {
                        stream = new BufferedOutputStream(outputStream);
                    }
                    byte[] bytes = body.bytes;
                    if (bytes != null) {
                        stream.write(bytes);
                        stream.flush();
                    }
                    IoUtils.closeQuietly(outputStream);
                } catch (Exception e) {
                    // Any write failure is rethrown as an IOException.
                    throw new IOException(e);
                }
            }
        } else {
            connection = openConnection(httpRequest);
        }
        try {
            // Reading the response code makes the connection wait for the server's reply.
            int code = responseCode();
            // For a code of 400 or above, this throws with the URL and the code only if a decoded
            // text differs from the empty string. Otherwise the error body is read like a normal
            // response.
            if (code >= 400 && !TextUtils.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "")) {
                throw new IOException(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        connection.getURL().toString(), Integer.valueOf(code)));
            }
            InputStream inputStream;
            if (code < 400) {
                inputStream = connection.getInputStream();
            } else {
                // The subclass supplies the error stream, which may be null when there is no error
                // body.
                inputStream = openErrorStream();
            }
            BufferedInputStream stream;
            if (inputStream instanceof BufferedInputStream) {
                stream = (BufferedInputStream) inputStream;
            } else {
                stream = new BufferedInputStream(inputStream);
            }
            HttpResponse response;
            // For a request that is neither synchronous nor has a callback, the stream is closed,
            // the connection is dropped and null is returned, so callers must accept a null
            // response.
            if (!httpRequest.synchronous && httpRequest.callback == null) {
                IoUtils.closeQuietly(stream);
                stream.close();
                disconnect();
                response = null;
            } else {
                // Response headers are parsed and filtered by Headers.EXCLUDED_KEYS. Their
                // encoding value is passed to StreamBody. The builder receives this fetcher, so
                // the stream and connection stay open after execute returns.
                Headers headers = parseHeaders(connection.getHeaderFields());
                headers.removeAll(Headers.EXCLUDED_KEYS);
                StreamBody body = new StreamBody(stream, headers.getEncoding());
                HttpResponse.ResponseBuilder builder = new HttpResponse.ResponseBuilder();
                builder.code = code;
                builder.cache = headers;
                builder.body = body;
                builder.connection = this;
                response = new HttpResponse(builder);
            }
            return response;
        } catch (SocketTimeoutException e) {
            throw new IOException(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    connection.getURL().toString()), e);
        } catch (Exception e) {
            // An IOException is wrapped in another IOException. Other exceptions are wrapped with
            // the request URL as their message.
            if (e instanceof IOException) {
                throw new IOException(e);
            }
            throw new IOException(new Exception(httpRequest.url, e));
        }
    }
}
