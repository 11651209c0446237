package app.crash;

/**
 * Error sink with one method per severity level, plus flush.
 */
public interface Reporter {
    void report(String message, InitCallback2.CombinedResult error);

    void flush();

    void reportWarning(String message, InitCallback2.CombinedResult error);

    void reportError(String message, InitCallback2.CombinedResult error);

    void reportCritical(String message, InitCallback2.CombinedResult error);
}
