package app.crash;

/**
 * The survey SDK's build as its error reports carry it (EventReporter: release, dist, build,
 * flavour; SdkInitializer's version message: sdkVersion). A snapshot made without values
 * (NoOpPollfishHandler) reports none.
 */
public final class DeviceSnapshot {
    public final String release;
    public final String dist;
    public final int build;
    public final String flavour;
    public final String sdkVersion;

    public DeviceSnapshot() {
        this(null, null, 0, null, null);
    }

    public DeviceSnapshot(String release, String dist, int build, String flavour, String sdkVersion) {
        this.release = release;
        this.dist = dist;
        this.build = build;
        this.flavour = flavour;
        this.sdkVersion = sdkVersion;
    }
}
