/*
 * Carries one HTTP call from a mutable RequestBuilder to the fetcher that CallRequest picks. Each
 * call to enqueue or execute copies the builder's fields into a new HttpRequest, so one builder
 * can issue several calls. enqueue checks the application and URL, then runs a CardPressCallback
 * task on WorkExecutors and reports failures through Callback. execute runs the fetcher on the
 * calling thread and returns its response. encrypt builds an AES-encrypted, Base64-encoded body.
 */
package app.http;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import analytics.device.AesCipherFactory;
import app.context.AppState;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;
import codec.HexUtils;

public final class HttpRequest {
    public final Callback callback;
    public final Headers headers;
    /**
     * The constructor leaves this null and only enqueue sets it, so a request made by execute
     * carries no context.
     */
    public Context context;
    public final boolean followRedirects;
    public final String key;
    /** POST when the request carries a body, else GET. */
    public final String method;
    public final ByteBody payload;
    public final int readTimeout;
    public final int timeout;
    public final String url;
    public boolean synchronous;

    public interface Callback {
        void onError2(String message);

        void onSuccess(HttpResponse httpResponse);
    }

    public HttpRequest(RequestBuilder builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.timeout = builder.timeout;
        this.readTimeout = builder.readTimeout;
        this.key = builder.key;
        this.payload = builder.payload;
        this.method = builder.payload != null ? "POST" : "GET";
        this.followRedirects = builder.followRedirects;
        this.callback = builder.callback;
    }

    public static final class RequestBuilder {
        public String url;
        public Headers headers;
        public int timeout;
        public int readTimeout;
        public String key;
        public ByteBody payload;
        public boolean followRedirects;
        public Callback callback;

        /**
         * A failed check goes to the callback when one is set and is thrown as
         * IllegalArgumentException otherwise, and in both cases nothing is queued. Exceptions from
         * creating or submitting the task reach only the callback, and are dropped when there is
         * no callback.
         */
        public final void enqueue(Application app) {
            HttpRequest request = new HttpRequest(this);
            if (app == null) {
                Callback cb = request.callback;
                String msg = AppUtils.xorDecrypt(new byte[0], new byte[0]);
                if (cb != null) {
                    cb.onError2(msg);
                    return;
                } else {
                    throw new IllegalArgumentException(msg);
                }
            }
            if (TextUtils.isEmpty(request.url)) {
                Callback cb = request.callback;
                String msg = AppUtils.xorDecrypt(new byte[0], new byte[0]);
                if (cb != null) {
                    cb.onError2(msg);
                    return;
                } else {
                    throw new IllegalArgumentException(msg);
                }
            }
            request.context = app;
            try {
                CardPressCallback task = new CardPressCallback(request);
                task.client = new CallRequest(request);
                WorkExecutors.execute(task);
            } catch (Exception e) {
                Callback cb = request.callback;
                if (cb != null) {
                    cb.onError2(e.getMessage());
                }
            }
        }

        /**
         * Sets synchronous and skips the application and URL checks. A thrown exception is logged,
         * passed to the callback if there is one, and turned into a null return.
         */
        public final HttpResponse execute() {
            HttpRequest request = new HttpRequest(this);
            request.synchronous = true;
            try {
                CallRequest call = new CallRequest(request);
                return call.fetcher != null ? call.fetcher.execute(request) : null;
            } catch (Exception e) {
                AppLogger.exceptionWithPrefix(e, "Request", true, AppUtils.xorDecrypt(new byte[0], new byte[0]));
                Callback cb = request.callback;
                if (cb != null) {
                    cb.onError2(e.getMessage());
                }
                return null;
            }
        }
    }

    /**
     * Encrypts with mode 1, which is Cipher.ENCRYPT_MODE, using the bytes HexUtils derives from
     * the session config's context. Empty derived bytes, null or empty data, an empty cipher or
     * Base64 result, and any exception all give null. Base64.DEFAULT leaves line breaks in the
     * output, and they stay in the body.
     */
    public static ByteBody encrypt(String key, byte[] data) {
        try {
            byte[] hex = HexUtils.hexToBytes(AppState.getSessionConfig().context, AppUtils.xorDecrypt(new byte[0], new byte[0]));
            byte[] enc = (hex == null || hex.length == 0 || data == null || data.length == 0) ? null : AesCipherFactory.create(1, key, hex).doFinal(data);
            if (enc == null || enc.length == 0) return null;
            String b64 = Base64.encodeToString(enc, Base64.DEFAULT);
            if (TextUtils.isEmpty(b64)) return null;
            return new ByteBody(b64.getBytes(AppUtils.xorDecrypt(new byte[0], new byte[0])));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
