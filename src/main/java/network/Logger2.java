/*
 * Declares the logging calls that Client implements by handing each one to its root ScopedLogger,
 * plus getClient to reach the Client behind a logger.
 */
package network;

import androidx.annotation.NonNull;

/** The error-report logger: breadcrumbs by level, reports of failures, and scoped copies. */
public interface Logger2 {
    void warning(String category, Throwable t);

    void errorWithCause(String category, String message, Throwable t);

    void flush();

    void debug(@NonNull String category, @NonNull String message);

    void info(@NonNull String category, @NonNull String message);

    void warn(@NonNull String category, @NonNull String message);

    /**
     * Client answers this with its root ScopedLogger's withScope.
     */
    Logger2 withScope(TagMap scope);

    void debugException(String category, String message, Exception exception);

    void warningWithCause(String category, String message, Throwable t);

    void error(@NonNull String category, @NonNull String message);

    void message(String message);

    /**
     * For a Client, this returns the client itself.
     */
    Client getClient();
}
