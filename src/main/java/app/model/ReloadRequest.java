package app.model;

/**
 * The SDK's ask to reload its page (EventHandler.onEvent, when a message carries the reload flag); it is
 * handed to the host's app.ads.AdListener.onReload. It carries nothing beyond the ask itself.
 * Built with {@link Builder}.
 */
public final class ReloadRequest {

    public ReloadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
