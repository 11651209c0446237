/*
 * A string-keyed map that its constructor pre-fills with two entries under decoded keys: a fixed
 * decoded value, and the source's value.
 */
package app.ads8;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class DataMap extends HashMap<String, Object> {


    public DataMap(DataSource source) {
        put(AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ), AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ));
        put(AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ), source.value);
    }
}
