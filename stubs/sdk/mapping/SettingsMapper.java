// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.mapping;

import sdk.config.SdkConfig;
import sdk.internal.Settings;

/** Maps a start config to the settings; there is no survey backend here, so the endpoint is empty. */
public final class SettingsMapper {
    private SettingsMapper() {
    }

    public static Settings map(SdkConfig config, boolean releaseMode) {
        return new Settings(config.apiKey, "", "", releaseMode && !config.testMode);
    }
}
