/*
 * Runs AppLovin SDK setup at most once per process and publishes each attempt's outcome in the
 * shared state reference. initialize holds both the class monitor and LOCK. It returns onSuccess
 * at once when a recorded state already has nonzero status. Otherwise it walks a chain of checks
 * (request, SDK class presence, application, first-call flag), and any failing check ends in
 * deliverResult. Only when all pass does it build settings, set the mediation provider and start
 * the SDK with a CallbackAdapter wrapping the same InitState. deliverResult publishes a state and
 * routes it to logging and the callback, and isInitialized reads that published state.
 */
package app.ads4;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ads.AdRequest2;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.SdkHelper;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Initializes the AppLovin SDK once and reports the result.
 */
public final class AppLovinInitializer {

    public static final String TAG     = AppUtils.xorDecrypt(
            new byte[]{}, new byte[]{});

    /**
     * Outcome of one attempt: status 1 means the attempt passed its checks and 0 means failure,
     * source carries the request's bidToken, and message is the text logged for the outcome.
     */
    public static final class InitState {
        // 0 means initialization failed
        public int    status;
        public String source;
        public String message;
    }

    public static final Object LOCK = new Object();
    /**
     * Set by the first call that gets past the earlier checks; nothing in this class clears it.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Most recent InitState written by deliverResult; null until it first runs.
     */
    public  static final AtomicReference<InitState> state =
            new AtomicReference<InitState>(null);

    /**
     * Initialize AppLovin SDK if needed.
     * @param adRequest ad request holding the initialization data
     * @param callback  initialization callback
     */
    public static synchronized void initialize(AdRequest2 adRequest,
                                               final InitCallback2 callback) {
        synchronized (LOCK) {
            // Only a recorded state with nonzero status counts as done, so a recorded failure lets
            // a later call run the checks again.
            if (state.get() != null && state.get().status != 0) {
                callback.onSuccess();
                return;
            }

            final InitState localState = new InitState();

            // Null request
            if (adRequest == null) {
                localState.status = 0;
                localState.message = AppUtils.xorDecrypt(
                        new byte[]{}, new byte[]{});
                deliverResult(localState, callback);
                return;
            }

            // status starts at 1, and each failing check below resets it to 0 before delivering.
            localState.status = 1;
            localState.source = adRequest.bidToken;
            localState.message = AppUtils.xorDecrypt(
                    new byte[]{}, new byte[]{});

            // Check if SDK exists
            if (!isSdkPresent()) {
                localState.status = 0;
                localState.message = AppUtils.xorDecrypt(
                        new byte[]{}, new byte[]{});
                deliverResult(localState, callback);
                return;
            }

            Application app = AppState.getApplication();
            if (app == null) {
                localState.status = 0;
                localState.message = AppUtils.xorDecrypt(
                        new byte[]{}, new byte[]{});
                deliverResult(localState, callback);
                return;
            }

            // Prevent duplicate initialization
            if (initStarted.getAndSet(true)) {
                localState.status = 0;
                localState.message = AppUtils.xorDecrypt(
                        new byte[]{}, new byte[]{});
                deliverResult(localState, callback);
                return;
            }

            AppLovinSdkSettings settings = new AppLovinSdkSettings(app);
            if (AppState.getSessionConfig().debugEnabled) {
                settings.setVerboseLogging(true);
            }

            // Ad unit ids are passed to the settings only when EmptyUtils reports the list
            // non-empty; otherwise the settings keep their default.
            ArrayList<String> urls = adRequest.collectUrls();
            if (!EmptyUtils.isEmptyCollection(urls)) {
                settings.setInitializationAdUnitIds(urls);
            }

            AppLovinSdk instance = AppLovinSdk.getInstance(settings, app);
            String providerName = AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{});
            instance.setMediationProvider(providerName);
            // localState still has status 1 here, and the SDK's outcome is reported through
            // CallbackAdapter rather than by deliverResult in this method.
            instance.initializeSdk(new CallbackAdapter(localState, callback, 0));
        }
    }

    /**
     * Dispatch initialization result to callback.
     */
    public static void deliverResult(InitState localState, InitCallback2 callback) {
        final AtomicReference<InitState> ref = state;
        InitState current = ref.get();
        // The comparison is by identity, so any different InitState, a failed one included,
        // replaces the published state.
        if (current == null || current != localState) {
            ref.set(localState);
        }

        // A failure logs its message and passes the callback together with the message to
        // logWithCallbackData; a success only logs and calls logWithCallback without a message.
        if (localState.status == 0) {
            android.support.v4.media.d_2.t(new StringBuilder(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{})), localState.message, TAG, false);
            s3.AppUtils.logWithCallbackData(10, localState.source, callback, localState.message);
        } else {
            AppLogger.debugWithPrefix(TAG,
                    AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), false);
            s3.AppUtils.logWithCallback(10, localState.source, callback);
        }
    }

    /**
     * Returns whether the required class can be loaded.
     */
    public static boolean isSdkPresent() {
        // Presence is tested by loading a class by name; ClassNotFoundException is logged and
        // turned into false, not rethrown.
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return true;
        } catch (ClassNotFoundException ignored) {
            SdkHelper.logDetail(TAG, AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}));
            return false;
        }
    }

    /**
     * Check whether SDK has been initialized.
     */
    public static boolean isInitialized() {
        // Both the SDK class and a published nonzero status are required, and a null state returns
        // false.
        if (!isSdkPresent()) return false;
        InitState s = state.get();
        return s != null && s.status != 0;
    }
}
