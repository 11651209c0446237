package analytics;

import java.util.Map;

/**
 * A message between the SDK's plugins (app.bridge.BaseBridgeModule): the plugin that sends it
 * (source), the plugins it is for (targets; none means every plugin but the sender, see
 * app.plugin.PluginRegistry.EventDispatcher), the event name, and its content as a JSON string
 * (data) or as a map (params). Built with a Builder and handed to a ResultListener.
 */
public final class AnalyticsEvent {
    public final String source;
    public final String[] targets;
    public final String name;
    public final String data;
    public final Map<String, Object> params;

    public AnalyticsEvent(Builder builder) {
        this.source = builder.source;
        this.targets = builder.targets;
        this.name = builder.name;
        this.data = builder.data;
        this.params = builder.params;
    }

    public static final class Builder {
        public String source;
        public String[] targets;
        public String name;
        public String data;
        public Map<String, Object> params;
    }
}
