package app.error;

/** A reply of the SDK's API whose data can't be read as the expected type (app.dispatch.JsonParser). */
public class ApiException2 extends Exception {
    public ApiException2(String message, Throwable cause) {
        super(message, cause);
    }
}
