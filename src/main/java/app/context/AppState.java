/*
 * Keeps process-wide SDK state in static fields: the Application, the current foreground activity,
 * the session request config and the permission list. onActivityResumed and onActivityDestroyed
 * set and clear currentActivity under stateLock. getCurrentActivity and refresh read it under the
 * same lock and leave out activities that are finishing or destroyed. Every lifecycle call and
 * every getCurrentActivity lookup logs and sends an event through reportActivityEvent to
 * LrReporter. validatePermissions gates work on a non-empty argument, granted permissions and an
 * available network.
 */
package app.context;

import app.crypto.AppUtils;

import app.text.Strings;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.callback3.ResultListener;
import app.config2.LrReporter;
import app.log.JsonPayload;
import app.net.NetworkState;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import app.request.RequestConfig;

public final class AppState {
    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static Application application = null;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static RequestConfig sessionConfig;
    public static ResultListener sdkConfig;
    public static Activity currentActivity = null;
    /**
     * Empty by default, which makes the permission step of validatePermissions pass until the
     * array is filled in.
     */
    public static String[] requiredPermissions = new String[]{};
    /**
     * Guards currentActivity in getCurrentActivity, both lifecycle callbacks and refresh.
     */
    public static ReentrantLock stateLock = new ReentrantLock();

    static {
        Pattern.compile(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        new ReentrantLock();
    }

    /**
     * Returns null when work may go ahead, otherwise a reason string. The checks run in order
     * (empty argument, then each permission, then network), so the first failing check picks the
     * message. app is only touched inside the permission loop, so an empty requiredPermissions
     * array never reads it.
     */
    public static String validatePermissions(android.app.Application app, final String str) {
        if (TextUtils.isEmpty(str)) {
            return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        boolean permissionsGranted = true;
        // Stops at the first denied permission; e.g. with three permissions where the second is
        // denied, the third is never checked.
        for (String permission : requiredPermissions) {
            if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false;
                break;
            }
        }
        if (!permissionsGranted) {
            return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        if (!NetworkState.isAvailable()) {
            return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        return null;
    }

    /**
     * Returns the stored application if one is set. Otherwise it tries two reflective static
     * no-argument methods in turn and returns the first result, or null after logging both
     * failures. The result is not stored in application, so each call repeats the lookup while the
     * field stays null.
     */
    public static Application getApplication() {
        Application app;
        // The class lock serializes callers, including the reflective lookups.
        synchronized (AppState.class) {
            app = application;
            if (app == null) {
                // No application was set: look it up via reflection, with a second lookup as fallback
                try {
                    Method topict = Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).getMethod(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // invoke with a null receiver only works for a static method; any exception,
                    // including a failed cast, falls through to the second lookup.
                    return (android.app.Application) topict.invoke(null);
                } catch (Exception e) {
                    Log.e(AppState.tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage());
                    try {
                        Method topict = Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).getMethod(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return (android.app.Application) topict.invoke(null);
                    } catch (Exception outer) {
                        Log.e(AppState.tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + outer.getLocalizedMessage());
                        return null;
                    }
                }
            }
        }
        return app;
    }

    /**
     * Returns the current activity only while it is neither finishing nor destroyed, otherwise
     * null. status records which of the three cases held, or stays null when no activity is
     * stored, and it is logged and reported together with the result.
     */
    public static Activity getCurrentActivity() {
        String status = null;
        Activity activity = null;
        // The lock covers only the read; logging and reporting run after unlock. Unlike refresh, a
        // stale activity is hidden here but not cleared.
        stateLock.lock();
        if (currentActivity != null) {
            if (currentActivity.isFinishing()) {
                status = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            } else if (currentActivity.isDestroyed()) {
                status = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            } else {
                status = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                activity = currentActivity;
            }
        }
        stateLock.unlock();
        StringBuilder builder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(activity == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : activity.getLocalClassName());
        Strings.appendAndLog(new byte[]{-103, -17}, new byte[]{-75, -49}, builder, status, tag, false);
        // ActivityInfoMap accepts the null activity this call can pass.
        reportActivityEvent(activity, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), status);
        return activity;
    }

    /**
     * Wraps the activity and status in an ActivityInfoMap, serializes it to a JSON string and
     * hands LrReporter.send a payload tagged with eventType, with null as the first argument.
     */
    public static void reportActivityEvent(@NonNull Activity activity, @NonNull String eventType, String status) {
        ActivityInfoMap data = new ActivityInfoMap(activity, status);
        LrReporter.send(null, JsonPayload.buildSimplePayload(eventType, JsonPayload.toJsonString(data)));
    }

    /**
     * The event is logged and reported before the null check. A null activity is therefore still
     * reported but leaves currentActivity unchanged, while a non-null one becomes the current
     * activity.
     */
    public static void onActivityResumed(final Activity activity) {
        d_2.t(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})),
                activity == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : activity.getLocalClassName(), tag, false);
        reportActivityEvent(activity, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
        if (null == activity) {
            return;
        }
        stateLock.lock();
        if (currentActivity != activity) {
            currentActivity = activity;
        }
        stateLock.unlock();
    }

    /**
     * Clears currentActivity only when it is this exact instance. So destroying activity A after
     * activity B has resumed leaves B as current.
     */
    public static void onActivityDestroyed(final Activity activity) {
        d_2.t(new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})),
                activity == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : activity.getLocalClassName(), tag, false);
        reportActivityEvent(activity, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
        if (null == activity) {
            return;
        }
        stateLock.lock();
        if (currentActivity == activity) {
            currentActivity = null;
        }
        stateLock.unlock();
    }

    /**
     * Falls back to a freshly built default RequestConfig without storing it, so each call returns
     * a new object until sessionConfig is assigned.
     */
    public static RequestConfig getSessionConfig() {
        RequestConfig config = sessionConfig;
        return config == null ? new RequestConfig.Builder().build() : config;
    }

    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static final AppState instance = new AppState();

    /** The SDK session id of the ad requests (app.dispatch.ReportHelper); null until one is set. */
    public volatile String sessionId;

    /** The one app state object, for the members kept per instance. */
    public static AppState getInstance() {
        return instance;
    }

    /**
     * Re-reads the state of the current activity (EventHandler.onStatusChanged, when the campaign is not sticky):
     * an activity that is finishing or destroyed is no longer kept as current, by the same test as
     * getCurrentActivity. What else the SDK refreshed here is not shown by the tree.
     */
    public final void refresh() {
        stateLock.lock();
        try {
            // Clears the stale reference instead of only hiding it, and the finally block releases
            // the lock even if a check throws.
            if (currentActivity != null && (currentActivity.isFinishing() || currentActivity.isDestroyed())) {
                currentActivity = null;
            }
        } finally {
            stateLock.unlock();
        }
    }
}
