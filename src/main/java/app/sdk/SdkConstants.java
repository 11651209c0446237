package app.sdk;

/** Constants of the embedded SDK. */
public final class SdkConstants {
    /** The SDK's version name, sent with its start. */
    public static final String version = "1.0";
}
