package app.bridge;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import analytics.AnalyticsEvent;
import app.callback3.ResultListener;

/**
 * The base of the SDK's plugins (app.plugin.PluginManager makes one of each registered class and
 * casts it to this type). A plugin has a name, receives the events other plugins send it
 * (onEvent), and sends its own through the listener PluginManager gives it (setEventListener,
 * kept in listenerRef; restoreListener then lets the plugin hand over what it held back). The
 * other hooks follow the host: SDK initialised, activity paused / resumed / destroyed, activity
 * result, stop. A plugin overrides only the hooks it uses; the others do nothing.
 */
public abstract class BaseBridgeModule implements BridgeModule {

    public WeakReference<ResultListener> listenerRef;

    @Override
    public abstract String getName();

    @Override
    public void onEvent(AnalyticsEvent event) {
    }

    public void setEventListener(ResultListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        restoreListener();
    }

    /** Called once the event listener is set. */
    public void restoreListener() {
    }

    public void onInitialized() {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStop() {
    }
}
