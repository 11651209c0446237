// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

/** Runs the survey flow. Here it only records its state: no survey is fetched or shown. */
public final class Controller {
    public Settings settings;
    public boolean started;

    public void reset() {
        this.started = false;
    }

    public void applySettings(Settings settings) {
        this.settings = settings;
    }

    public void start() {
        this.started = true;
    }
}
