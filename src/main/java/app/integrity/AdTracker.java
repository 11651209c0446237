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
import app.dispatch.RequestDispatcher;
import app.dispatch.RequestDispatcher2;
import app.event2.ActivityHandler;
import app.request.RequestMessage;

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
