package app.bridge;

import analytics.AnalyticsEvent;

/** A plugin of the SDK as app.plugin.PluginRegistry holds it: its name, and the events sent to it. */
public interface BridgeModule {
    String getName();

    void onEvent(AnalyticsEvent event);
}
