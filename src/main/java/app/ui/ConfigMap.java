package app.ui;

import java.util.HashMap;

/**
 * A string map that starts as a copy of the listener's params and keeps a reference to that
 * listener.
 */
public final class ConfigMap extends HashMap<String, String> {
    public final NativeAdLoader.NativeAdListener2 config;

    public ConfigMap(NativeAdLoader.NativeAdListener2 nativeAdListener2) {
        this.config = nativeAdListener2;
        putAll(nativeAdListener2.params);
    }
}
