/*
 * Wraps the Adjust SDK as an AttributionProvider and starts it at most once per instance. start
 * checks that the SDK class can be loaded and that an app token is present, then hands off to
 * stop, which builds the Adjust configuration, reports progress through LrReporter and calls
 * Adjust.onCreate and onResume. The shared initialized flag gates pause, flush and isEnabled, so
 * those do nothing until a start has succeeded.
 */
package app.attribution;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.JsonPayload;
import app.attribution.config.SdkConfig;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdjustTracker
    implements AttributionProvider {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Becomes true just before Adjust.onCreate runs, and goes back to false if any step of that
     * start attempt throws.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    @Override
    public final void pause() {
        // Forwarding lifecycle calls before Adjust.onCreate has run is skipped, so pause is a
        // no-op on a tracker that never started.
        if (!initialized.get()) {
            return;
        }
        Adjust.onPause();
    }

    @Override
    public final boolean isEnabled() {
        return initialized.get();
    }

    @Override
    public final void setPushToken(String token) {
    }

    @Override
    public final void start(Context context, SdkConfig config) {
        // A null context or a missing SDK class ends the call silently; only a blank token is
        // logged.
        if (!isSdkAvailable() || context == null) {
            return;
        }
        if (TextUtils.isEmpty(config.appToken)) {
            Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            // stop performs the actual SDK start; its own checks repeat the token test, so it can
            // also be called directly.
            stop(context, config);
        }
    }

    @Override
    public final void flush() {
        // flush maps to Adjust.onResume, and only once initialization has succeeded.
        if (!initialized.get()) {
            return;
        }
        Adjust.onResume();
    }

    public final boolean isSdkAvailable() {
        try {
            // Loading the class by name tells whether the Adjust library is on the classpath
            // without touching any of its members; a ClassNotFoundException means it is absent.
            Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return true;
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
    }

    public static final class AdjustParams extends HashMap<String, Object> {
        /**
         * Carries only the app token, and is sent as the parameters of the first report in stop.
         */
        public AdjustParams(SdkConfig config) {
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.appToken);
        }
    }

    @Override
    public final synchronized void stop(Context context, SdkConfig config) {
        if (!isSdkAvailable()) {
            return;
        }
        if (TextUtils.isEmpty(config.appToken)) {
            Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // A second call after a successful start returns here, before any config is built or any
        // report is sent.
        if (initialized.get()) {
            return;
        }

        String environment = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // The environment string passed to AdjustConfig depends only on config.debug, and debug
        // builds also get verbose SDK logging.
        if (config.debug) {
            environment = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        AdjustConfig adjustConfig = new AdjustConfig(context, config.appToken, environment);

        if (config.debug) {
            adjustConfig.setLogLevel(LogLevel.VERBOSE);
        }

        // The listener receives the wall-clock time at which this configuration was built.
        adjustConfig.setOnAttributionChangedListener(new AttributionListener(System.currentTimeMillis()));

        try {
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new AdjustParams(config)));
            // getAndSet claims the start in one atomic step, so if another path already set the
            // flag, onCreate is not called a second time.
            if (initialized.getAndSet(true)) return;
            Adjust.onCreate(adjustConfig);
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null));
            Adjust.onResume();
            
        } catch (Exception e) {
            // Clearing the flag lets a later start retry after onCreate or a report throws, and a
            // failure event is reported instead.
            initialized.set(false);
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null));
        }
    }
}
