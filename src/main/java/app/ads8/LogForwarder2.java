package app.ads8;

import app.analytics.Analytics;
import app.callback2.StringCallback;
import app.log.AppLogger;

/**
 * Forwards the earn screens' page events (AdCacheHolder slot B, set by AdManager) to the SDK's event reporter:
 * an update is tracked with its value; start and stop are logged.
 */
public final class LogForwarder2 implements StringCallback {
    public static final String TAG = "LogForwarder2";

    @Override
    public void onStart(String key) {
        AppLogger.debugWithPrefix(TAG, "start " + key, false);
    }

    @Override
    public void onUpdate(String key, String value) {
        Analytics.track(key, value);
    }

    @Override
    public void onStop(String key) {
        AppLogger.debugWithPrefix(TAG, "stop " + key, false);
    }
}
