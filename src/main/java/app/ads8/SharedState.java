package app.ads8;

import app.ads.AdListener;

/**
 * State the embedded SDK's parts share: storage is the ad listener (the app's SDK callback) set by
 * YowinInitializer when the SDK is wired up.
 */
public final class SharedState {
    public static SharedState instance;

    public AdListener storage;
}
