package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net2.HttpRequest;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

/**
 * The error-report client behind the report loggers (ScopedLogger): events at or above its level
 * are kept as breadcrumbs, and errors and flushes are sent as one report (SentryEvent) to its
 * endpoint with the breadcrumbs gathered since.
 */
public final class Client implements Logger2 {

    /** At most this many breadcrumbs are kept; the oldest go first. */
    public static final int MAX_BREADCRUMBS = 100;

    @NonNull
    public final ContextSource contextSource;
    /** Where reports are posted; nothing is sent while it is empty. */
    @Nullable
    public final String endpoint;
    /** Events below this level are dropped. */
    @NonNull
    public Level2 minLevel;
    /** ScopedLogger.message sends only while this is set. */
    @Nullable
    public String messageKey;
    /** The category of the events ScopedLogger.message sends. */
    @NonNull
    public String defaultCategory = "message";

    public final ConcurrentLinkedQueue<Event> breadcrumbs = new ConcurrentLinkedQueue<>();

    private final ScopedLogger root;

    public Client(@NonNull ContextSource contextSource, @Nullable String endpoint, @NonNull Level2 minLevel) {
        this.contextSource = contextSource;
        this.endpoint = endpoint;
        this.minLevel = minLevel;
        this.root = new ScopedLogger(this, new TagMap());
    }

    public boolean isEnabled(@NonNull Level2 level) {
        return level.ordinal() >= minLevel.ordinal();
    }

    /** Keeps the event as a breadcrumb of the next report. */
    public void capture(@NonNull Event event) {
        breadcrumbs.add(event);
        while (breadcrumbs.size() > MAX_BREADCRUMBS) {
            breadcrumbs.poll();
        }
    }

    /** Takes the breadcrumbs kept so far out of the queue, leaving later ones for the next report. */
    private ConcurrentLinkedQueue<Event> drainBreadcrumbs() {
        ConcurrentLinkedQueue<Event> taken = new ConcurrentLinkedQueue<>();
        Event event;
        while ((event = breadcrumbs.poll()) != null) {
            taken.add(event);
        }
        return taken;
    }

    /** Sends a report of the message (and the throwable, if any) with the breadcrumbs and tags. */
    public void log(String category, String message, @Nullable Throwable throwable, @NonNull Level2 level, @Nullable HashMap<String, Object> tags) {
        if (!isEnabled(level)) {
            return;
        }
        String text = JsonUtils.isEmpty(message) ? category : category + ": " + message;
        send(new SentryEvent(contextSource, level, drainBreadcrumbs(), new FormattedMessage(text), throwable), tags);
    }

    /** Sends the breadcrumbs gathered so far as one info report, if there are any. */
    public void flush(@Nullable HashMap<String, Object> tags) {
        if (breadcrumbs.isEmpty()) {
            return;
        }
        send(new SentryEvent(contextSource, Level2.INFO, drainBreadcrumbs(), new FormattedMessage("flush"), null), tags);
    }

    private void send(SentryEvent event, @Nullable HashMap<String, Object> tags) {
        if (tags != null && event.tags != null) {
            for (java.util.Map.Entry<String, Object> tag : tags.entrySet()) {
                event.tags.put(tag.getKey(), String.valueOf(tag.getValue()));
            }
        }
        if (JsonUtils.isEmpty(endpoint)) {
            return;
        }
        final String body;
        try {
            body = event.toJson().toString();
        } catch (JSONException e) {
            return;
        }
        HttpRequest request = new HttpRequest("POST", endpoint, body);
        request.headers.put("Content-Type", "application/json");
        HttpClient.requestAsync(request, new RequestCallback2() {
            @Override
            public void onSuccess(HttpResult result) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public void warning(String category, Throwable t) {
        root.warning(category, t);
    }

    @Override
    public void errorWithCause(String category, String message, Throwable t) {
        root.errorWithCause(category, message, t);
    }

    @Override
    public void flush() {
        flush(null);
    }

    @Override
    public void debug(@NonNull String category, @NonNull String message) {
        root.debug(category, message);
    }

    @Override
    public void info(@NonNull String category, @NonNull String message) {
        root.info(category, message);
    }

    @Override
    public void warn(@NonNull String category, @NonNull String message) {
        root.warn(category, message);
    }

    @Override
    public Logger2 withScope(TagMap scope) {
        return root.withScope(scope);
    }

    @Override
    public void debugException(String category, String message, Exception exception) {
        root.debugException(category, message, exception);
    }

    @Override
    public void warningWithCause(String category, String message, Throwable t) {
        root.warningWithCause(category, message, t);
    }

    @Override
    public void error(@NonNull String category, @NonNull String message) {
        root.error(category, message);
    }

    @Override
    public void message(String message) {
        root.message(message);
    }

    @Override
    public Client getClient() {
        return this;
    }
}
