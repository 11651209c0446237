/*
 * Annotation for int mode values; its labels map holds a string for each of the codes 0, 1 and 2,
 * built by AppUtils.xorDecrypt once, when the interface is initialized.
 */
package app.callback2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import app.crypto.AppUtils;

@Retention(RetentionPolicy.CLASS)
public @interface Mode {
    HashMap<Integer, String> labels = new HashMap<Integer, String>() {{
        put(0, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }};
}
