/*
 * Keeps the exception in a field and stores one entry: an AppUtils.xorDecrypt key mapped to a
 * returned prefix plus exception.toString(). A null exception throws only after the field is set.
 */
package web.bridge;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ExceptionStringMap extends HashMap<String, Object> {

    public final Exception exception;

    public ExceptionStringMap(Exception exception) {
        this.exception = exception;
        String errKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String errValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + exception.toString();
        put(errKey, errValue);
    }
}
