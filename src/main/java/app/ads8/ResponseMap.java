package app.ads8;

import java.util.HashMap;

import app.crypto.AppUtils;

/** Report parameters of a page that synced before it finished loading: when it did. */
public final class ResponseMap extends HashMap<String, Object> {
    public ResponseMap() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }
}
