/*
 * A HashMap that starts with one entry: a decoded key mapped to the given string. Concatenating
 * with "" turns a null argument into the text "null".
 */
package app.ui;

import java.util.HashMap;


public final class ParamMap2 extends HashMap<String, String> {
    public final String source;

    public ParamMap2(String str) {
        this.source = str;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "" + str);
    }
}
