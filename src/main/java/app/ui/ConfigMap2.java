/*
 * A string-keyed map filled at construction with three entries: the session id of the given
 * AdContainerView, and two fixed decoded values under decoded keys.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import java.util.HashMap;

public final class ConfigMap2 extends HashMap<String, Object> {
    public final AdContainerView config;

    public ConfigMap2(final AdContainerView config) {
        this.config = config;
        // config.sessionId is read here, so a null config throws before any entry is added.
        put(xorDecrypt(new byte[]{}, new byte[]{}),
                config.sessionId);
        put(xorDecrypt(new byte[]{}, new byte[]{}),
                xorDecrypt(new byte[]{}, new byte[]{}));

        put(xorDecrypt(new byte[]{}, new byte[]{}),
                xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
