/*
 * A logger that attaches a fixed set of scope tags to what it forwards to a Client. The warn,
 * warning, debug and info variants and message build the Event here, check the client's filter,
 * add the tags as data and call capture. The error calls and log instead hand the raw category,
 * the exception and the tags to client.log. withScope derives a child logger with a merged scope
 * and leaves this one unchanged. The Logger2 passed to the constructor must be a Client.
 */
package network;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;

public final class ScopedLogger implements Logger2 {

    @NonNull
    public final Client client;
    @NonNull
    public final TagMap scope;

    public ScopedLogger(@NonNull final Logger2 client, final TagMap scope) {
        this.client = (Client) client;
        this.scope = new TagMap(scope);
    }

    @Override
    public final void warning(String category, Throwable t) {
        HashMap<String, Object> tags = this.scope.toMap();
        if (this.client.isEnabled(Level2.WARN)) {
            // The category is normalized by trimming it, lowercasing it with the root locale and
            // turning each whitespace character into a dot, so " Ad  Load" becomes "ad..load".
            Event event = new Event(category.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), Level2.WARN);
            // Only the throwable's toString, its class and message, is kept; no stack trace is
            // attached.
            event.message = t.toString();
            event.addData(tags);
            this.client.capture(event);
        }
    }

    @Override
    public final void errorWithCause(String category, String message, Throwable t) {
        // Error paths pass the category exactly as given and make no level check in this class.
        this.client.log(category, message, t, Level2.ERROR, this.scope.toMap());
    }

    @Override
    public final void flush() {
        this.client.flush(this.scope.toMap());
    }

    @Override
    public final void debug(@NonNull String category, @NonNull String message) {
        HashMap<String, Object> tags = this.scope.toMap();
        // messages that are JSON object dumps are not logged
        if (this.client.isEnabled(Level2.DEBUG) && (message == null || !message.startsWith("JSONObject"))) {
            Event event = new DebugEvent(category.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
            event.message = message;
            event.addData(tags);
            this.client.capture(event);
        }
    }

    @Override
    public final void info(@NonNull String category, @NonNull String message) {
        HashMap<String, Object> tags = this.scope.toMap();
        if (this.client.isEnabled(Level2.INFO)) {
            Event event = new InfoEvent(category.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
            event.message = message;
            event.addData(tags);
            this.client.capture(event);
        }
    }

    @Override
    public final void warn(@NonNull String category, @NonNull String message) {
        HashMap<String, Object> tags = this.scope.toMap();
        if (this.client.isEnabled(Level2.WARN)) {
            Event event = new Event(category.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), Level2.WARN);
            event.message = message;
            event.addData(tags);
            this.client.capture(event);
        }
    }

    @Override
    @NonNull
    public final ScopedLogger withScope(final TagMap scope) {
        final TagMap extendedScope = new TagMap();
        extendedScope.putAll(this.scope);
        // The new scope is applied second, so for a key present in both, its entry is the one put
        // last.
        extendedScope.putAll(scope);
        return new ScopedLogger(this.client, extendedScope);
    }

    @Override
    public final void debugException(String category, String message, Exception exception) {
        HashMap<String, Object> tags = this.scope.toMap();
        if (this.client.isEnabled(Level2.DEBUG) && (message == null || !message.startsWith("JSONObject"))) {
            Event event = new DebugEvent(category.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
            // String concatenation renders a null message as "null - " before the exception text.
            event.message = message + " - " + exception.toString();
            event.addData(tags);
            this.client.capture(event);
        }
    }

    public final void log(final String category, final String message, final Throwable exception, final Level2 level) {
        this.client.log(category, message, exception, level, this.scope.toMap());
    }

    @Override
    public final void warningWithCause(String category, String message, Throwable t) {
        HashMap<String, Object> tags = this.scope.toMap();
        if (this.client.isEnabled(Level2.WARN)) {
            Event event = new Event(category.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."), Level2.WARN);
            event.message = message + " - " + t.toString();
            event.addData(tags);
            this.client.capture(event);
        }
    }

    @Override
    public final void error(@NonNull String category, @NonNull String message) {
        // The null throwable means plain errors reach the client without an exception.
        this.client.log(category, message, null, Level2.ERROR, this.scope.toMap());
    }

    @Override
    public final void message(final String message) {
        HashMap<String, Object> tags = this.scope.toMap();
        // No level check is made here; events go out only when the client has a non-empty
        // messageKey, and they use the client's defaultCategory.
        if (!JsonUtils.isEmpty(this.client.messageKey)) {
            Event event = new InfoEvent(this.client.defaultCategory.trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "."));
            event.message = message;
            event.addData(tags);
            this.client.capture(event);
        }
    }

    @Override
    @NonNull
    public final Client getClient() {
        return this.client;
    }
}
