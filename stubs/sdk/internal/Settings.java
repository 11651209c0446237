// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

/** The settings mapped from a start config: the API key, the endpoint and version, whether it is a release build. */
public final class Settings {
    public final String apiKey;
    public final String endpoint;
    public final String version;
    public final boolean releaseMode;

    public Settings(String apiKey, String endpoint, String version, boolean releaseMode) {
        this.apiKey = apiKey;
        this.endpoint = endpoint;
        this.version = version;
        this.releaseMode = releaseMode;
    }
}
