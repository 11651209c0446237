package app.crash;

/**
 * Exposes a boolean flag and a message, each wrapped as an InitCallback2.
 */
public interface ResultSource {
    InitCallback2<Boolean> getFlag();

    InitCallback2<String> getMessage();
}
