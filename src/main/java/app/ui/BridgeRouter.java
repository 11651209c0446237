/*
 * Routes bridge events to handlers keyed by SettingsModel keys and reports events for tracking.
 * ManagerHandler maps the four SettingsModel keys to handlers, and each handler receives the map
 * so it can reach the router. pending holds entries that ReportHandler looks up by key.
 * reportEvent prefixes a message, logs it and passes it to EventTracker.
 */
package app.ui;

import java.util.HashMap;

public final class BridgeRouter {
    public static final String prefix = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public Marker3 host;
    public final ManagerHandler handlers = new ManagerHandler(this);
    public HashMap pending = new HashMap<>();
    public static void reportEvent(String str) {
        String evt = prefix + str;
        AppUtils.log(evt);
        tracking.EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new HashMap<String, Object>(new ParamMap2(evt)));
    }

    public interface EventHandler { void handle(SettingsModel model); }

    public class ManagerHandler extends HashMap<String, EventHandler> {
        public final BridgeRouter router;
        {
            put(SettingsModel.keyFirst, new WebDialogResultListener(this));
            put(SettingsModel.keySecond, new ResultCallback3(this));
            put(SettingsModel.keyThird, new MessageListener(this));
            put(SettingsModel.keyFourth, new ReportHandler(this));
        }
        public ManagerHandler(BridgeRouter router) { this.router = router; }
    }
}
