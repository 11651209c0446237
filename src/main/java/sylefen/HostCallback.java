package sylefen;

/**
 * The answer of a host (HostCallbacks.setCallback) whether its docked view may show now; the
 * host calls it each time its config is loaded.
 */
public interface HostCallback {
    void onResult(boolean canShow);
}
