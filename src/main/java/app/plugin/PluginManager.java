/*
 * Keeps one manager that creates an instance of each bridge-module class listed under a name and
 * stores them in a ServiceHost, then sets up foreground tracking and the config store when an
 * analytics module and an application are both available. dispatchEvent makes two passes over
 * TrackerManager's cached configs: the first starts trackers that are not yet enabled against the
 * current activity, the second hands a value to trackers of type 1. initialize adds a listener to
 * the page helper and puts every loaded module into the shared PluginRegistry, wiring its event
 * listener to the registry's dispatcher so modules can send events to one another.
 */
package app.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import analytics.device.SdkInit;

import app.analytics.AnalyticsModule;
import app.attribution.AttributionProvider;
import app.attribution.TrackerManager;
import app.bridge.BaseBridgeModule;
import app.bridge.BridgeModule;
import app.channel.PluginHandler;
import app.config.ConfigStore;
import app.context.AppState;
import app.crypto.AppUtils;
import app.deeplink.DynamicLinkHandler;
import app.lifecycle.PluginLifecycle;
import app.lifecycle2.ForegroundTracker;
import app.log.AppLogger;
import app.ads3.ConfigHost;
import app.ads8.EventHandler;
import app.sdk.PageHelper;
import app.attribution.config.SdkConfig;
import app.service.ServiceHost;
import webview.bridge.JsBridge;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import albevo.tick.kypolaris.login.BTLogin;
import albevo.tick.kypolaris.pay.BTPay;

/**
 * Plugin manager for bridge modules and tracker dispatch.
 */
public final class PluginManager {

    /**
     * Created lazily by getInstance; the constructor, and with it every module instantiation, runs
     * once for the process.
     */
    public static PluginManager instance;

    public Object lock = new Object();
    /**
     * Each entry is put in its own try/catch on Throwable, so if one class fails while its entry
     * is being added, the error is logged and the remaining entries are still added; equal names
     * would leave only the later class.
     */
    public HashMap<String, Class> pluginClasses = new HashMap<String, Class>() {
        {
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), BTLogin.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AnalyticsModule.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PageHelper.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), DynamicLinkHandler.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsBridge.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ConfigHost.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), BTPay.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PluginHandler.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
            try {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), PluginLifecycle.class);
            } catch (Throwable e) {
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
        }
    };
    public ServiceHost host;

    public PluginManager() {
        host = new ServiceHost(1);
        for (Map.Entry<String, Class> entry : pluginClasses.entrySet()) {
            String key = entry.getKey();
            Class value = entry.getValue();
            // newInstance needs an accessible no-argument constructor; on failure the error is
            // logged and that name gets no stored instance, so hasPlugin reports false for it
            // while the name stays in pluginClasses.
            try {
                Object plugin = value.newInstance();
                ((Map) host.services).put(key, plugin);
            } catch (Exception e) {
                AppLogger.error(e.getMessage(), false);
            }
        }
        AnalyticsModule analytics = host.getAnalyticsModule();
        Context context = AppState.getApplication();
        // Setup runs only when both an analytics module was created and an application is
        // available; it is done under SdkInit.lock so it cannot interleave with other code holding
        // that lock, and the application context is cast to Application for the tracker.
        if (analytics != null && context != null) {
            Context appContext = context.getApplicationContext();
            String perm = SdkInit.sdkName;
            if (appContext != null) {
                synchronized (SdkInit.lock) {
                    ForegroundTracker.init((Application) appContext.getApplicationContext());
                    String groupName = ConfigStore.groupName;
                    ConfigStore.InstanceHolder.instance.init(appContext);
                }
            }
        }
    }

    /**
     * Synchronized so two threads calling first cannot both see null and build two managers.
     */
    public static synchronized PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * Start the configured trackers and pass the value to the trackers of type 1.
     *
     * @param OPTION value handed to the trackers of type 1
     */
    public static void dispatchEvent(String OPTION) {
        // Without the named module loaded, neither tracker pass runs.
        if (!getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        PluginLifecycle analytics = (PluginLifecycle) getInstance().getPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        analytics.getClass();
        TrackerManager tracker = TrackerManager.getInstance();
        HashMap cache = tracker.cache;
        if (cache != null) {
            // Trackers already enabled are skipped; a config whose tracker is missing, or no
            // current activity, ends this pass at once, so later configs stay unstarted. Example:
            // configs A (enabled), B (not enabled), C (no tracker) leave A alone, start B, then
            // stop at C.
            for (SdkConfig cfg : (Collection<SdkConfig>) cache.values()) {
                AttributionProvider sdkInstance = tracker.getTracker(cfg.type);
                if (sdkInstance == null) {
                    Log.e(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + cfg.type);
                    break;
                }
                if (sdkInstance.isEnabled()) {
                    Log.d(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}));
                    continue;
                }
                Activity activity = AppState.getCurrentActivity();
                if (activity == null) {
                    break;
                }
                sdkInstance.start(activity, cfg);
            }
        } else {
            Log.e(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})
            );
        }
        TrackerManager tracker2 = TrackerManager.getInstance();
        HashMap sdkConfigCache = tracker2.cache;
        if (sdkConfigCache != null) {
            // Only configs of type 1 receive the value; a missing tracker for such a config
            // returns from the whole method, so any later type-1 configs get nothing.
            for (SdkConfig cfg : (Collection<SdkConfig>) sdkConfigCache.values()) {
                int type = cfg.type;
                if (type != 1) {
                    continue;
                }
                AttributionProvider sdkInstance = tracker2.getTracker(type);
                if (sdkInstance == null) {
                    Log.e(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{})
                            + cfg.type);
                    return;
                }
                sdkInstance.setPushToken(OPTION);
            }
        }
    }

    /**
     * Check whether a plugin with given name exists.
     *
     * @param pluginName plugin name
     * @return exists flag
     */
    public final boolean hasPlugin(String pluginName) {
        // True only when an instance was stored, not merely when the class is listed.
        return ((Map) host.services).containsKey(pluginName);
    }

    /**
     * Register the listener with the page helper and the loaded bridge modules with the registry.
     *
     * @param listener listener to register
     */
    public final void initialize(EventHandler listener) {
        ServiceHost host = this.host;
        PageHelper pageHelper = (PageHelper) host.getService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The contains check keeps repeated calls from adding the same listener twice.
        if (pageHelper != null && !pageHelper.listeners.contains(listener)) {
            pageHelper.listeners.add(listener);
        }
        Iterator iterator = pluginClasses.keySet().iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            BaseBridgeModule plugin = (BaseBridgeModule) this.host.getService(name);
            if (plugin != null) {
                // The registry is fetched, and created if absent, under the class lock so
                // concurrent callers share a single instance.
                PluginRegistry registry = null;

                // Synchronize access to get/create singleton registry
                synchronized (PluginRegistry.class) {
                    if (PluginRegistry.instance == null) {
                        PluginRegistry.instance = new PluginRegistry();
                    }
                    registry = PluginRegistry.instance;
                }
                // Keyed by the module's own getName, not by its key in pluginClasses; a second
                // module reporting the same name replaces the first.
                registry.plugins.put(plugin.getName(), plugin);
                PluginRegistry registry2 = null;
                synchronized (PluginRegistry.class) {
                    if (PluginRegistry.instance == null) {
                        PluginRegistry.instance = new PluginRegistry();
                    }
                    registry2 = PluginRegistry.instance;
                }
                plugin.setEventListener(registry2.dispatcher);
            }
        }

    }

    /**
     * Get plugin instance by name.
     *
     * @param name plugin name
     * @param <T>  kind of plugin
     * @return plugin instance
     */
    public final <T extends BridgeModule> T getPlugin(String name) {
        // The cast is unchecked, so a wrong type surfaces as ClassCastException where the caller
        // assigns the result, not here.
        Object plugin = host.getService(name);
        return (T) plugin;
    }

}
