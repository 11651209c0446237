package app.integrity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.callback.ItemCallback;
import app.callback.EventSink;
import app.crash.ConfigProvider;
import app.crash.DelegatingPollfishSource;
import app.crash.OverlayController;
import app.crash.Reporter;
import app.ads7.TaskRegistry;
import app.context.AppState;
import app.dispatch.AdCacheManager;
import app.dispatch.AdRequestDispatcher;
import app.dispatch.AdTrackingManager;
import app.dispatch.RequestDispatcher;
import app.model.Counter;
import app.model.Offer;
import app.model2.TaskKey;
import app.dispatch.RequestDispatcher2;
import app.event2.ActivityHandler;
import app.request.RequestMessage;
import request.AdRequest2;

/**
 * Shared state of the embedded ad/offer SDK: whether it is switched on (the btSdkAb flag of the init
 * data), whether its views may be attached, whether its page is active, and the context its bubble
 * view is built from. An instance is the overlay-permission handler of PermissionType.
 */
public final class AdTracker implements ActivityHandler {
    /** The SDK is switched on: its task and invite pages replace the app's own. */
    public static volatile boolean adEnabled;
    /** While set, nothing of the SDK is attached to the host's container. */
    public static volatile boolean disabled;
    /** The SDK's earn page is the one shown. */
    public static volatile boolean active;
    /** The context the bubble view is built from; assigned when the SDK starts. */
    public static Reference<Context> bubbleContextRef;
    /** The survey SDK's parts, kept once it has started (see SdkInitializer). */
    public static DelegatingPollfishSource pollfishSource;
    public static ConfigProvider configProvider;
    public static OverlayController overlayController;
    public static Reporter reporter;

    public static void setActive(boolean value) {
        active = value;
    }

    /** The SDK's ad request in flight (app.ads8.AdEventHandler sets it when the host asks for a load). */
    public static volatile AdRequest2 request;

    public static void setRequest(AdRequest2 adRequest) {
        request = adRequest;
    }

    /** Adds a sink that is told of offer progress (RequestDispatcher2's queue). */
    public static void register(EventSink sink) {
        RequestDispatcher2.getInstance().queue.add2(sink);
    }

    public static void unregister(EventSink sink) {
        RequestDispatcher2.getInstance().queue.remove2(sink);
    }

    /** Sends one SDK request; its result or error reaches the callback (and the dispatcher's observers). */
    public static void send(RequestMessage message, ItemCallback callback) {
        RequestDispatcher.send(message, RequestDispatcher.INSTANCE.new ResultCallback(callback));
    }

    /** The feature flags switched on at each config level (see CommonUtils.isFeatureEnabled). */
    public static final Map<Integer, Set<String>> levelFeatures = new ConcurrentHashMap<>();

    /** Whether the flag is switched on at the given config level. */
    public static boolean supports(int level, String flag) {
        Set<String> features = levelFeatures.get(level);
        return flag != null && features != null && features.contains(flag);
    }

    /** Ordinal of an enum value stored as ordinal + 1 (0 stands for null). */
    public static int toZeroBased(int value) {
        return value - 1;
    }

    /**
     * Opens a URL the SDK's page hands outside itself (app.webview.UrlWebViewClient answers its load
     * with an empty response) in the app the system picks for it.
     */
    public static void handleUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // No app on the device opens this URL.
        }
    }

    // The offer queue: the task page's offer actions, run through the SDK's offer manager
    // (app.dispatch.AdCacheManager) for the offer the registry holds under the key.

    /**
     * Starts the offer: its key waits in RequestDispatcher2's pending map for stage events, and its
     * landing target goes to the ActionRouter; the target's outcome reaches the listener (may be null).
     */
    public static void addOfferToQueue(TaskKey key, EventSink listener) {
        Offer offer = TaskRegistry.get(key);
        if (offer == null) {
            return;
        }
        AdCacheManager manager = AdCacheManager.getInstance();
        manager.addPending(offer);
        AdTrackingManager tracking;
        synchronized (manager) {
            if (manager.store == null) {
                manager.store = new AdTrackingManager(AppState.getApplication());
            }
            tracking = manager.store;
        }
        tracking.callbackRelay.listenerRef.set(listener);
        tracking.callbackRelay.adRef.set(offer);
        tracking.loader.handleRequest(offer);
    }

    /**
     * Sends the offer's request of the counter's kind (AdRequestDispatcher.handlers: 1 fetch,
     * 2 refresh, 3-6 reports, 7 signed report, 8 chain); its result reaches the offer sinks.
     */
    public static void addOfferWithCounter(TaskKey key, Counter counter) {
        Offer offer = TaskRegistry.get(key);
        if (offer == null || counter == null) {
            return;
        }
        AdRequestDispatcher dispatcher = AdCacheManager.getInstance().callbacks;
        AdRequestDispatcher.Callback handler = dispatcher.handlers.get(counter.count);
        if (handler != null) {
            handler.onResult(counter, offer);
        }
    }

    /** Asks the server for the state of an offer whose task is done (the refresh request, kind 2). */
    public static void offerCompletionQuery(TaskKey key) {
        addOfferWithCounter(key, counterOf(2));
    }

    /** Reports the offer's conversion by its click (the click report, kind 5). */
    public static void offerConversion(TaskKey key) {
        addOfferWithCounter(key, counterOf(5));
    }

    /**
     * Follows an offer the user has opened: its key waits for stage events in RequestDispatcher2's
     * pending map; a listener given is told of offer progress.
     */
    public static void trackTask(TaskKey key, EventSink listener) {
        Offer offer = TaskRegistry.get(key);
        if (offer == null) {
            return;
        }
        AdCacheManager.getInstance().addPending(offer);
        if (listener != null) {
            register(listener);
        }
    }

    /** Reports a done offer to collect its reward: the same state query as offerCompletionQuery. */
    public static void reportTask(TaskKey key) {
        offerCompletionQuery(key);
    }

    private static Counter counterOf(int count) {
        Counter.Builder builder = new Counter.Builder();
        builder.count = count;
        return new Counter(builder);
    }

    // The offer list's scrolling (app.ui.FeedListFragment): the impression reports of the offers
    // shown (app.ui.TaskManager, sent by TaskRunnable kind 1) wait while the list moves.

    /** The list came to rest: impression reports run again, the ones waiting first. */
    public static void onScrollStopped() {
        app.ui.TaskManager taskManager = app.ui.TaskManager.getInstance();
        taskManager.refreshing.set(false);
        taskManager.syncLock.execute(new app.ui.TaskRunnable(taskManager, 1));
    }

    /** The list started moving (settled false): impression reports wait until it settles. */
    public static void setScrolling(boolean settled) {
        app.ui.TaskManager.getInstance().refreshing.set(!settled);
    }

    /** Granted when the app may draw over other apps. */
    @Override
    public boolean shouldHandle(AppCompatActivity activity) {
        return Settings.canDrawOverlays(activity);
    }

    /** Opens the system page where the user grants drawing over other apps. */
    @Override
    public void perform(AppCompatActivity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception unused) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        }
    }
}
