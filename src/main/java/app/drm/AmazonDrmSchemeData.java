/*
 * Holds one DRM scheme's UUID, its initialization data and whether a secure decoder is needed, all
 * fixed at construction. It also has a device flag that is computed once, when the class loads.
 */
package app.drm;

import java.util.UUID;

import com.google.android.exoplayer2.util.Util;

public final class AmazonDrmSchemeData implements com.google.android.exoplayer2.decoder.CryptoConfig {

    // True on Amazon devices of model AFTM or AFTB.
    public static final boolean IS_FIRE_TV;
    public final byte[] data;
    public final boolean requiresSecureDecoder;
    public final UUID uuid;

    static {
        // Every branch assigns isFireTv exactly once, so the final static field is set in a single
        // place.
        boolean isFireTv;
        if ("Amazon".equals(Util.MANUFACTURER)) {
            String model = Util.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                isFireTv = true;
            } else {
                isFireTv = false;
            }
        } else {
            isFireTv = false;
        }
        IS_FIRE_TV = isFireTv;
    }

    public AmazonDrmSchemeData(UUID uuid, byte[] data, boolean requiresSecureDecoder) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecoder = requiresSecureDecoder;
    }
}
