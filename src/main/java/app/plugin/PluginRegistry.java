package app.plugin;

import app.bridge.BridgeModule;
import app.callback3.ResultListener;
import analytics.AnalyticsEvent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Central registry and event dispatcher for plugins.
 * Maintains a map of plugins by name and dispatches events to them.
 */
public final class PluginRegistry {

    public static PluginRegistry instance;
    public ConcurrentHashMap<String, BridgeModule> plugins;
    public EventDispatcher dispatcher;

    /**
     * Forwards an event to its target plugins, or to every plugin but the sender when it names none.
     */
    public final class EventDispatcher implements ResultListener {
        @Override
        public void onResult(AnalyticsEvent event) {
            String[] targets = event.targets;
            if (targets == null || targets.length == 0) {
                for (BridgeModule plugin : plugins.values()) {
                    if (!plugin.getName().equals(event.source)) {
                        plugin.onEvent(event);
                    }
                }
            } else {
                for (String targetName : targets) {
                    BridgeModule target = plugins.get(targetName);
                    if (target != null) {
                        target.onEvent(event);
                    }
                }
            }
        }
    }

    public PluginRegistry() {
        plugins = new ConcurrentHashMap<>();
        dispatcher = new EventDispatcher();
    }

}
