package app.crash;

/**
 * Exposes a boolean flag and a message, each wrapped as a Diagnostics.
 */
public interface ResultSource {
    Diagnostics<Boolean> getFlag();

    Diagnostics<String> getMessage();
}
