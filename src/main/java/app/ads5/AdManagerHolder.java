/*
 * Holds a ResponseBuilder created on construction; the static instance field is not assigned
 * anywhere in this class.
 */
package app.ads5;

import app.crypto.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class AdManagerHolder {
    public static AdManagerHolder instance;
    public ResponseBuilder adManager;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public AdManagerHolder() {
        new ConcurrentHashMap<>();
        this.adManager = new ResponseBuilder();
    }
}
