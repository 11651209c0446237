// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

import sdk.config.SdkConfig;
import sdk.internal.CallbackSet;
import sdk.internal.SdkServices;
import sdk.internal.Settings;
import sdk.internal.SettingsStore;
import sdk.mapping.SettingsMapper;

/** The running SDK: its config's listeners, its parts and the activity it is bound to. */
public final class SdkInstance {
    public static SdkInstance instance;

    public CallbackSet callbacks;
    public final SdkServices services;
    public WeakReference<Activity> activityRef;

    public SdkInstance(SdkConfig config, Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.services = new SdkServices(activity);
        // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
        Settings settings = SettingsMapper.map(config, (activity.getApplicationInfo().flags & 2) == 0);
        ((SettingsStore) services.settingsStore.getValue()).save(settings);
        services.controller().applySettings(settings);
        this.callbacks = new CallbackSet(config.completeListener, config.stopListener, config.pauseListener,
                config.startListener, config.errorListener, config.resumeListener, config.rewardListener);
    }
}
