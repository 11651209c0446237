package app.sdk;

/**
 * Whether the embedded SDK has been started: set once an app id is initialized
 * (app.launcher.SdkLauncher.init); BtywImpl reads it before building its views.
 */
public final class SdkState {
    public static volatile boolean started;
}
