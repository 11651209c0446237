package app.analytics;

import analytics.AnalyticsEvent;
import app.bridge.BaseBridgeModule;
import app.crypto.AppUtils;

/**
 * The analytics plugin of the SDK (registered by app.plugin.PluginManager): the events other plugins
 * send it are tracked by name with their content.
 */
public final class AnalyticsModule extends BaseBridgeModule {
    public static final String NAME = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void onEvent(AnalyticsEvent event) {
        if (event != null && event.name != null) {
            Analytics.track(event.name, event.data);
        }
    }
}
