/*
 * Builds one error-report event and serializes it in the JSON shape of Sentry's event format. The
 * constructor fixes the id, timestamp and metadata, and wraps the optional breadcrumb queue and
 * throwable. It also builds the user context and the device, OS and app contexts from the same
 * context source. toJson always writes the id, timestamp and platform. Every other part is added
 * only when it is present and, for strings, tags and breadcrumbs, non-empty.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.adjoe.sdk.SdkCore;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class SentryEvent implements JsonSerializable {

    @Nullable
    public final SdkInfo sdk;

    @NonNull
    public final UUID eventId;

    public final long timestamp;

    @Nullable
    public String logger;

    @Nullable
    public String serverName;

    @Nullable
    public String release;

    @Nullable
    public String environment;

    @Nullable
    public HashMap tags;

    @Nullable
    public Level2 level;

    @Nullable
    public FormattedMessage message;

    @Nullable
    public ExceptionChain exception;

    @Nullable
    public Breadcrumbs breadcrumbs;

    @Nullable
    public UserContext user;
    @Nullable
    public EventContexts contexts;


    public SentryEvent(
            @NonNull ContextSource contextSource,
            @Nullable Level2 level,
            @Nullable ConcurrentLinkedQueue breadcrumbs,
            @Nullable FormattedMessage message,
            @Nullable Throwable throwable) {
        this.level = level;
        this.sdk = new SdkInfo();
        // Each event gets a random UUID; toJson strips the hyphens, leaving the 32-hex-character
        // form.
        this.eventId = UUID.randomUUID();
        long now = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so 12,345 ms becomes 12.
        timestamp = (now / 1000);
        logger = SdkCore.class.getCanonicalName();
        release = "2.1.0";
        // tags starts empty, and toJson leaves it out until a caller adds entries.
        tags = new HashMap<String, String>();
        serverName = "https://prod.vendor.example";
        environment = "production";
        // A null queue leaves breadcrumbs unset. A non-null but empty queue is still wrapped, but
        // toJson skips it because it has no entries.
        if (breadcrumbs != null) {
            this.breadcrumbs = new Breadcrumbs(breadcrumbs);
        }
        this.user = new UserContext(contextSource);
        this.contexts = new EventContexts(contextSource);
        if (throwable != null) {
            this.exception = new ExceptionChain(throwable);
        }
        this.message = message;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_id", eventId.toString().replace("-", ""));
        json.put("timestamp", timestamp);
        json.put("platform", "java");

        if (level != null) {
            json.put("level", level.toString());
        }
        if (!JsonUtils.isEmpty(logger)) {
            json.put("logger", logger);
        }

        if (!JsonUtils.isEmpty(null)) {
            json.put("transaction", null);
        }
        if (!JsonUtils.isEmpty(serverName)) {
            json.put("server_name", serverName);
        }

        if (!JsonUtils.isEmpty(release)) {
            json.put("release", release);
        }

        if (!JsonUtils.isEmpty(null)) {
            json.put("dist", null);
        }
        if (tags != null && !tags.isEmpty()) {
            json.put("tags", JsonUtils.mapToJson(tags));
        }

        if (!JsonUtils.isEmpty(environment)) {
            json.put("environment", environment);
        }
        if (sdk != null) {
            json.put("sdk", sdk.toJson());
        }
        if (exception != null) {
            json.put("exception", exception.toJson());
        }
        if (breadcrumbs != null && (!breadcrumbs.entries.isEmpty())) {
            json.put("breadcrumbs", breadcrumbs.toJson());
        }
        if (message != null) {
            json.put("message", message.toJson());
        }
        if (user != null) {
            json.put("user", user.toJson());
        }
        if (contexts != null) {
            json.put("contexts", contexts.toJson());
        }
        return json;
    }
}
