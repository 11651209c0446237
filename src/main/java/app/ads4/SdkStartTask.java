/*
 * Starts an SDK from an ad request. reset() reads the API key and user id from the request, checks
 * that an activity and a device id exist, and uses the shared AdStateLock state to avoid starting
 * twice. On a first start it builds an SdkConfig and creates the singleton SdkInstance. If an
 * instance already exists, it rebinds it to the current activity, new settings and fresh
 * callbacks, then starts its controller.
 */
package app.ads4;

import android.app.Activity;
import android.text.TextUtils;

import ads.AdRequest2;
import ads.RequestListener;
import app.context.AppState;
import app.crypto.AppUtils;
import app.crypto.RuntimeHolder;
import app.device.DeviceInfo2;

import sdk.concurrent.WorkerPools;
import app.crash.Alignment;
import sdk.config.SdkConfig;
import sdk.core.SdkInstance;
import sdk.internal.CallbackSet;
import sdk.internal.Controller;
import sdk.internal.DefaultValues;
import sdk.internal.DialogPresenterImpl;
import sdk.internal.ExecutorHolder;
import sdk.internal.LifecycleTracker;
import sdk.internal.ObserverHub;
import sdk.internal.OverlayPresenterImpl;
import sdk.internal.RequestTarget;
import sdk.internal.SdkServices;
import sdk.internal.Settings;
import sdk.internal.SettingsStore;
import sdk.internal.TaskExecutors;
import sdk.internal.ViewManager;
import sdk.internal.ViewManagerImpl;
import sdk.mapping.SettingsMapper;
import sdk.ui.ActivityHolder;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Configures the SDK described by the ad request for the current activity and starts it.
 *
 * @see AdRequest2 for primary SDK integration
 */
public final class SdkStartTask extends AdRequestHolder {

    static {
        AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
    }

    public SdkStartTask(AdRequest2 request, RequestListener adListener) {
        super(request, adListener);
    }

    @Override
    public final void reset() {
        AdRequest2 request = this.request;
        if (request == null) {
            if (this.listener != null) {
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            }
            return;
        }
        String apiKey = request.adUnitId;
        String userId = request.bidToken;
        final RequestListener listener = this.listener;

        Activity activity = AppState.getCurrentActivity();
        String deviceId = DeviceInfo2.getDeviceId(AppState.getApplication());

        // A missing activity, API key or device id sets the state to 2 and ends without starting;
        // the device id comes from the application context, not the activity.
        if (activity == null || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(deviceId)) {
            AdStateLock.setValue(2);
            AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            if (listener == null) {
                return;
            } else {
                listener.getClass();
                return;
            }
        }

        // The state is copied once under the read lock so the checks below use one value. State 3
        // returns at once, and state 1 skips to the tail without restarting.
        AdStateLock.valueLock.readLock().lock();
        int currentState = AdStateLock.state;
        AdStateLock.valueLock.readLock().unlock();

        if (currentState == 3) {
            return;
        }
        if (currentState != 1) {
            // Setting state 1 before building the config means a second reset() during this start
            // reaches the tail instead of creating another instance.
            AdStateLock.setValue(1);
            AdStateLock.AdEventAdapter adapter = new AdStateLock.AdEventAdapter(listener);
            Alignment alignment = DefaultValues.alignment;
            // An empty device id or user id is passed to the config as null; for example a bid
            // token of "" becomes a null userId.
            String deviceIdOrNull = deviceId.length() == 0 ? null : deviceId;
            if (userId.length() == 0) {
                userId = null;
            }
            boolean testMode = AppState.getSessionConfig().testMode;
            if (apiKey == null || apiKey.length() == 0) {
                throw new IllegalArgumentException("`API KEY should not be empty`");
            }
            // The one AdEventAdapter fills every listener slot of the config, so all SDK events
            // route back to the single request listener.
            SdkConfig config = new SdkConfig(apiKey, alignment, 8, deviceIdOrNull, userId, -1, testMode, false, adapter, adapter, adapter, adapter, adapter, adapter, adapter);
            if (SdkInstance.instance == null) {
                SdkInstance.instance = new SdkInstance(config, activity);
            } else {
                // Detach the running instance and bind it to the new activity and config
                SdkInstance existing = SdkInstance.instance;
                // Callbacks are cleared first so the old listener gets nothing while the
                // controller is reset and the lifecycle observer and callback are unregistered.
                existing.callbacks = null;
                existing.services.controller().reset();
                LifecycleTracker tracker = existing.services.tracker;
                ObserverHub hub = tracker.app.hub();
                ObserverHub.Observer observer = tracker.observer;
                hub.observers.remove(observer);
                tracker.callbacks.unregister(tracker.callback);
                // The executor holder is created if absent; its io executor and scheduler are then
                // stopped with shutdownNow, which interrupts running tasks and drops queued ones.
                ExecutorHolder holder = ExecutorHolder.instance;
                if (holder == null) {
                    holder = new ExecutorHolder(ExecutorHolder.defaultExecutors);
                    ExecutorHolder.instance = holder;
                }
                TaskExecutors executors = holder.executors;
                ExecutorService ioExecutor = executors.ioExecutor;
                if (ioExecutor != null) {
                    ioExecutor.shutdownNow();
                }
                WorkerPools.ScheduledPool scheduler = executors.scheduler;
                if (scheduler != null) {
                    scheduler.shutdownNow();
                }
                existing.activityRef = new WeakReference<>(activity);
                SdkServices services = existing.services;
                // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                Settings settings = SettingsMapper.map(config, (activity.getApplicationInfo().flags & 2) == 0);
                ((SettingsStore) services.settingsStore.getValue()).save(settings);
                // Settings mapped from the new config are saved before being applied, and the
                // request target and controller are then published to RuntimeHolder.
                services.controller().applySettings(settings);
                RequestTarget target = new RequestTarget(settings.endpoint, settings.version);
                Controller controller = services.controller();
                RuntimeHolder.requestTarget = target;
                RuntimeHolder.controller = controller;
                ViewManager value = (ViewManager) services.viewManager.getValue();
                // Every presenter gets a fresh weak reference to the new activity, so none holds
                // the old one, and the view manager gets a new random session id.
                ActivityHolder.current = new WeakReference<>(activity);
                ViewManagerImpl viewManager = (ViewManagerImpl) value;
                viewManager.activityRef = new WeakReference<>(activity);
                viewManager.sessionId = UUID.randomUUID().toString();
                DialogPresenterImpl dialogs = (DialogPresenterImpl) services.dialogs.getValue();
                dialogs.activityRef = new WeakReference<>(activity);
                OverlayPresenterImpl overlays = (OverlayPresenterImpl) services.overlays.getValue();
                overlays.activityRef = new WeakReference<>(activity);
                services.tracker = RuntimeHolder.createTracker(activity);
                // Callbacks are reinstalled only after the rebinding, so events from the restarted
                // instance reach the new adapter.
                existing.callbacks = new CallbackSet(adapter, adapter, adapter, adapter, adapter, adapter, adapter);
            }
            SdkInstance instance = SdkInstance.instance;
            if (instance == null) {
                return;
            }
            instance.services.controller().start();
            return;
        }
        // Reached only when the state was 1, set when a start begins, so nothing is rebuilt.
        AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
        if (listener == null) {
            return;
        }
        listener.getClass();
    }
}
