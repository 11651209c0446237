package app.event;

/**
 * A failed SDK request as ItemCallback.onError receives it: the request type that failed and the
 * message to log or show.
 */
public final class AdEvent {
    public final int code;
    public final String message;

    public AdEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
