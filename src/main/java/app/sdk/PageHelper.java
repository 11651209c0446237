package app.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AnalyticsEvent;
import app.ads8.EventHandler;
import app.bridge.BaseBridgeModule;
import app.crypto.AppUtils;

/**
 * The page plugin of the SDK (registered by app.plugin.PluginManager; PluginManager.initialize adds
 * the SDK's EventHandler to its listeners): the events other plugins send it are handed to each
 * listener by name with their content.
 */
public final class PageHelper extends BaseBridgeModule {
    public static final String NAME = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final CopyOnWriteArrayList<EventHandler> listeners = new CopyOnWriteArrayList<>();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void onEvent(AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        for (EventHandler listener : listeners) {
            listener.onEvent(event.name, event.data);
        }
    }
}
