// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

/** Where the SDK would send its requests: endpoint and version. */
public final class RequestTarget {
    public final String endpoint;
    public final String version;

    public RequestTarget(String endpoint, String version) {
        this.endpoint = endpoint;
        this.version = version;
    }
}
