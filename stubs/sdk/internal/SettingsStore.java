// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

/** Keeps the last saved settings in memory. */
public final class SettingsStore {
    public Settings settings;

    public void save(Settings settings) {
        this.settings = settings;
    }
}
