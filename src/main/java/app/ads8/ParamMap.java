/*
 * A string-keyed map that one of two constructors fills under decoded keys. One stores a fixed
 * decoded value and the title, and the other stores the package name and the URL.
 */
package app.ads8;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, Object> {


    public ParamMap(String title) {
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
        ), title);
    }

    public ParamMap(String packageName, String url) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), packageName);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), url);
    }
}
