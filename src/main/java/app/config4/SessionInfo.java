/*
 * Lazily created singleton holding session id, token, country and uid. The uid is loaded from
 * ConfigStore at construction and the other fields are set only through setters.
 * DeviceInfoCollector falls back to its country and session id when remote config has none.
 * SerializedName ties each field to a JSON key so Gson can read and write the object. fetchData is
 * a separate static helper that sends a GET request through the shared OkHttp client.
 */
package app.config4;

import app.crypto.AppUtils;

import app.config.ConfigStore;

import com.google.gson.annotations.SerializedName;

public final class SessionInfo {
    public static SessionInfo instance;
    @SerializedName("sid")
    private String sid;
    @SerializedName("token")
    private String token;
    @SerializedName("country")
    private String country;
    @SerializedName("uid")
    private String uid;

    public SessionInfo() {
        String groupName = ConfigStore.groupName;
        ConfigStore store = ConfigStore.InstanceHolder.instance;
        byte[] bytes = {};
        // The uid is read as a String from ConfigStore under a fixed key; sid, token and country
        // stay null until set.
        this.uid = (String) store.getValue(String.class, AppUtils.xorDecrypt(bytes, new byte[]{}));
    }

    /**
     * Synchronized so concurrent first calls build only one instance and read ConfigStore only
     * once.
     */
    public static synchronized SessionInfo getInstance() {
        if (instance == null) {
            instance = new SessionInfo();
        }
        return instance;
    }

    public final String getCountry() {
        return country;
    }

    public final String getSid() {
        return sid;
    }

    public final String getToken() {
        return token;
    }

    public final String getUid() {
        return uid;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setSid(String sid) {
        this.sid = sid;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * A page's GET request (WebViewBridge.get): the URL with the params as its query and the headers
     * the page gave; the reply goes to the callback as the SDK's other requests' replies do.
     */
    public static void fetchData(String url, java.util.HashMap headers, java.util.HashMap params,
                                 app.callback.RequestCallback2 callback) {
        // TextCallback wraps the caller's callback, so failures found here and replies from OkHttp
        // both reach it the same way.
        app.net.TextCallback textCallback = new app.net.TextCallback(new app.net.HttpExecutor(), url, callback);
        okhttp3.OkHttpClient client = app.net.ClientHolder.getInstance().getClient();
        okhttp3.HttpUrl parsedUrl = url == null ? null : okhttp3.HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed URL. In that case, or when no client is
        // available, the failure is reported through ApiClient.notifyFailure and no request is
        // made.
        if (client == null || parsedUrl == null) {
            app.net.ApiClient.notifyFailure(textCallback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        okhttp3.HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                if (key != null && value != null) {
                    // Entries with a null key or value are skipped, and the rest are turned into
                    // text and URL-encoded by addQueryParameter. For example, {"page": 2} adds
                    // page=2 after any query the URL already has.
                    urlBuilder.addQueryParameter(String.valueOf(key), String.valueOf(value));
                }
            }
        }
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(urlBuilder.build()).get();
        if (headers != null) {
            for (Object key : headers.keySet()) {
                Object value = headers.get(key);
                if (key != null && value != null) {
                    // header() replaces any earlier value with the same name, so each name ends
                    // with a single value.
                    request.header(String.valueOf(key), String.valueOf(value));
                }
            }
        }
        // enqueue sends the request asynchronously, and TextCallback is called on an OkHttp
        // thread, not the caller's.
        client.newCall(request.build()).enqueue(textCallback);
    }
}
