/*
 * Asset kinds, each with the number that AssetResponseSchema.toAsset matches; codes differ from
 * ordinals, since IMAGE is 1 and WEB_ASSET 0.
 */
package app.crash;

public enum AssetType {
    IMAGE(1),
    WEB_ASSET(0),
    UNKNOWN(2);

    public static final Companion Companion = new Companion();
    public static final AssetType[] allValues = values();

    public final int code;

    AssetType(int code) {
        this.code = code;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
