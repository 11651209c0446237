/*
 * Sends AppsFlyer in-app events with up to three attempts and reports every outcome as a JSON
 * event through LrReporter. An AppsFlyerRetry is both the Runnable that calls
 * AppsFlyerLib.logEvent and the listener for that call. On error it reports the attempt, waits,
 * and queues a fresh AppsFlyerRetry on WorkExecutors that carries the attempt count forward. The
 * tracker itself is a lazily created singleton.
 */
package app.attribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config2.LrReporter;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.ui.SdkHelper;
import app.util.EmptyUtils;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppsFlyerTracker {

    public static AppsFlyerTracker instance;

    public final class AppsFlyerRetry implements Runnable, AppsFlyerRequestListener {
        /**
         * Counts failed logEvent calls for one event, seeded from the previous retry so the limit
         * spans every copy.
         */
        public final AtomicInteger attempts = new AtomicInteger(0);
        public final Context context;
        public final EventRequest request;

        public AppsFlyerRetry(Context context, EventRequest request, int initialAttempts) {
            this.context = context;
            this.request = request;
            attempts.set(initialAttempts);
        }

        @Override
        public final void run() {
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            Context context = this.context;
            EventRequest request = this.request;
            // Passing this as the listener routes the SDK result back into onSuccess or onError of
            // the same object.
            instance.logEvent(context, request.eventName, request.params, this);
        }

        @Override
        public final void onSuccess() {
            trackEvent(AppsFlyerTracker.this, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            AppLogger.debugWithPrefix("", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.request.eventName), false);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public final void onError(int fnid, @NonNull String error) {
            // Starting from 0, the first error gives 1 and the second gives 2, and both lead to a
            // retry; the third gives 3 and stops, so an event started at 0 is sent at most three
            // times.
            int attempt = attempts.incrementAndGet();
            AppLogger.debugWithPrefix("", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.request.eventName, error, Integer.valueOf(attempt)), false);

            if (attempt >= 3) {
                trackEvent(AppsFlyerTracker.this, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), error);
                // This final failure log formats the whole request object, not only its event
                // name.
                AppLogger.debugWithPrefix("", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.request, error), false);
                return;
            } else {
                trackEvent(AppsFlyerTracker.this, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attempt + "");
            }

            // Wait before retrying the event on a worker thread
            try {
                // The 11-second sleep blocks whichever thread delivered onError before the next
                // attempt is queued.
                Thread.sleep(11000);
            } catch (InterruptedException exception) {
                SdkHelper.logDebugChunked("", exception);
            }
            // A new retry object is built instead of reusing this one, with attempt as its
            // starting count.
            WorkExecutors.execute(new AppsFlyerRetry(this.context, this.request, attempt));
        }
    }

    public static final class EventRequest {
        public String eventName;
        public HashMap params;


        public final void setParams(java.util.Map params) {
            // When EmptyUtils reports the map empty, any params already set are left as they were.
            if (EmptyUtils.isEmptyMap(params)) {
                return;
            }
            // The entries are copied into a new HashMap, so later changes to the caller's map do
            // not reach the queued request.
            this.params = new HashMap<>();
            this.params.putAll(params);
        }
    }

    public final java.util.concurrent.ConcurrentLinkedQueue<EventRequest> pendingQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public static void trackEvent(AppsFlyerTracker tracker, String eventName, String message) {
        HashMap params = new HashMap<>();
        // The single parameter is added only for a non-empty message, so success reports carry an
        // empty map.
        if (!TextUtils.isEmpty(message)) {
            params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
        }
        LrReporter.send(null, JsonPayload.buildPayload(null, eventName, params));
    }

    /**
     * Synchronized on the class so concurrent first calls share one instance.
     */
    public synchronized static AppsFlyerTracker getInstance() {
        if (instance == null) {
            instance = new AppsFlyerTracker();
        }
        return instance;
    }
}
