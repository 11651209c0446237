package app.result;

/**
 * The base of every parsed reply a request hands to ItemCallback.onResult / notifyResult. A
 * request without data passes a plain EmptyResult; the typed replies (home data, sign-in status,
 * list pages ...) extend it, and the callback takes the type it expects with {@link #getData}.
 */
public class EmptyResult {
    // the request type this result answers (set by BaseResponse.notifyResult)
    public int code;


    /** This result as the given type, or null when it is of another type. */
    public <T> T getData(Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }
}
