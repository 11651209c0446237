/*
 * Holds the exception and one map entry. The key comes from AppUtils.xorDecrypt, and the value is
 * a returned prefix joined with exception.toString(). A null argument throws NullPointerException
 * while the value is built.
 */
package web.bridge;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ExceptionSummaryMap extends HashMap<String, Object> {

    public final Exception exception;

    public ExceptionSummaryMap(Exception exception) {
        this.exception = exception;
        String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String value = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + exception.toString();
        put(key, value);
    }
}
