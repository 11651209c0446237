package mediation;

/** An ad failure: its code and message. */
public final class MediationError {
    public final int code;
    public final String message;

    public MediationError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
