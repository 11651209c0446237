package app.request;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The embedded SDK's session config (AppState.sessionConfig; AppState.getSessionConfig() gives a
 * default one while none is set): the server base URL, the hex key its bodies are sealed with
 * (context), the current language, the host app's id and brand, the switches the SDK modules read
 * (test mode, cache first, debug logging, ads, Android id), the cookie for its web pages, and the
 * campaign it was built from (EventHandler.buildRequest: name, app key, status, description,
 * source, type, format, label, path, secure, archived).
 */
public final class RequestConfig {
    public final String baseUrl;
    public final String context;
    public final AtomicReference<String> language;
    public final String brand;
    public final int hostAppId;
    public final boolean androidIdEnabled;
    public final boolean testMode;
    public final boolean cacheFirst;
    public final boolean adsEnabled;
    public final String cookieValue;
    public final boolean debugEnabled;
    /** The debug switch, as the offerwall adapters name it. */
    public final boolean logEnabled;
    public final boolean loggingEnabled;

    public final String name;
    public final String appKey;
    public final boolean status;
    public final String description;
    public final String source;
    public final int type;
    public final String typeValue;
    public final String format;
    public final String label;
    public final String path;
    public final boolean secure;
    public final boolean archived;

    public RequestConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.context = builder.context;
        this.language = new AtomicReference<>(builder.language);
        this.brand = builder.brand;
        this.hostAppId = builder.hostAppId;
        this.androidIdEnabled = builder.androidIdEnabled;
        this.testMode = builder.testMode;
        this.cacheFirst = builder.cacheFirst;
        this.adsEnabled = builder.adsEnabled;
        this.cookieValue = builder.cookieValue;
        this.debugEnabled = builder.debugEnabled;
        this.logEnabled = builder.debugEnabled;
        this.loggingEnabled = builder.debugEnabled;
        this.name = builder.name;
        this.appKey = builder.appKey;
        this.status = builder.status;
        this.description = builder.description;
        this.source = builder.source;
        this.type = builder.type;
        this.typeValue = builder.typeValue;
        this.format = builder.format;
        this.label = builder.label;
        this.path = builder.path;
        this.secure = builder.secure;
        this.archived = builder.archived;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final class Builder {
        public String baseUrl;
        public String context;
        public String language;
        public String brand;
        public int hostAppId;
        public boolean androidIdEnabled;
        public boolean testMode;
        public boolean cacheFirst;
        public boolean adsEnabled;
        public String cookieValue;
        public boolean debugEnabled;
        public String name;
        public String appKey;
        public boolean status;
        public String description;
        public String source;
        public int type;
        public String typeValue;
        public String format;
        public String label;
        public String path;
        public boolean secure;
        public boolean archived;

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
