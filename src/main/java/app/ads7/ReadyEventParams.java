package app.ads7;

import java.util.HashMap;

import app.crypto.AppUtils;

/** Report parameters of the page's ready event: when the page became ready. */
public final class ReadyEventParams extends HashMap<String, Object> {
    public ReadyEventParams() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }
}
