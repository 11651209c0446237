/*
 * Copies a listener's extras into a string map when constructed and keeps the listener reference.
 */
package app.ui;

import java.util.HashMap;

public final class StringParamMap extends HashMap<String, String> {
    public final NativeAdLoader.InterstitialAdListener2 listener;

    public StringParamMap(NativeAdLoader.InterstitialAdListener2 listener) {
        this.listener = listener;
        // putAll copies the mappings, so later changes to extras do not show up in this map.
        this.putAll(listener.extras);
    }
}
