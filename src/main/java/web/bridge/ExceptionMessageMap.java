/*
 * Wraps an exception as a map with one entry. The key comes from AppUtils.xorDecrypt, and the
 * value is getMessage(), which may be null because HashMap accepts null values.
 */
package web.bridge;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ExceptionMessageMap extends HashMap<String, Object> {

    public final Exception exception;

    public ExceptionMessageMap(Exception exception) {
        this.exception = exception;
        String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String message = exception.getMessage();
        put(key, message);
    }
}
