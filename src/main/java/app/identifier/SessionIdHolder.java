/*
 * Holds a shared instance slot, a decoded tag string, and an id in an AtomicReference that starts
 * null.
 */
package app.identifier;

import app.crypto.AppUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionIdHolder {
    public static SessionIdHolder instance;
    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public AtomicReference<String> id = new AtomicReference<>(null);
}
