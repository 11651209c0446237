/*
 * Read-only source of the SDK configuration, the API key and the device identifier.
 */
package app.crash;

public interface PollfishSettings {
    SdkConfiguration getConfiguration();

    String getApiKey();

    String getDeviceId();
}
