package app.service;

import java.util.HashMap;

import app.analytics.AnalyticsModule;

/**
 * The container of the SDK's plugins (app.plugin.PluginManager): one instance of each registered
 * plugin class, kept by its registration name.
 */
public final class ServiceHost {
    /** The kind of host (PluginManager makes kind 1, the plugin host). */
    public final int type;
    public final HashMap<String, Object> services = new HashMap<>();

    public ServiceHost(int type) {
        this.type = type;
    }

    /** The plugin registered under name, or null. */
    public Object getService(String name) {
        return services.get(name);
    }

    /** The analytics plugin among the services, or null when none is registered. */
    public AnalyticsModule getAnalyticsModule() {
        for (Object service : services.values()) {
            if (service instanceof AnalyticsModule) {
                return (AnalyticsModule) service;
            }
        }
        return null;
    }
}
