/*
 * Sets up the ad and analytics bridge once a host implementation and coroutine scope are supplied.
 * The constructor routes events from the event handler, the web view manager and the shared state
 * to one callback object, and builds the campaign settings used for tracking. start then asks the
 * host to signal readiness and, unless that already happened, initialises AdManager with those
 * settings and reports the SDK-start event. The constructor must run before start, since start
 * reads the campaign it builds.
 */
package app.braribex.bridge;

import kotlin.Unit;

import android.content.Context;
import android.util.Log;

import com.albevo.music.modules.btyw.R$drawable;
import com.albevo.music.modules.btyw.R$id;
import com.albevo.music.modules.btyw.R$layout;

import java.nio.charset.Charset;

import app.ads.AdManager;
import app.ads7.TaskRegistry;
import app.ads8.EventHandler;
import app.ads8.SharedState;
import app.ads8.WebViewManager;
import app.braribex.BtywImpl;
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model.Campaign;
import app.model.Levels;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.Charsets;

public final class YowinInitializer {
    /**
     * The host passed to the constructor; start asks it to run the readiness action.
     */
    public final app.ads9.AdManager config;
    /**
     * Volatile so a write made by the readiness action is seen by the thread that checks it in
     * start.
     */
    public volatile boolean initialized;
    public final CoroutineScope scope;
    /**
     * Campaign settings built in the constructor and handed to AdManager.init in start.
     */
    public final Campaign eventTracker;
    public int initCount;

    public YowinInitializer(BtywImpl btyw, CoroutineScope scope) {
        // Both arguments must be non-null; Intrinsics throws before any registration takes place.
        Intrinsics.checkNotNullParameter(btyw, "");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.config = btyw;
        this.scope = scope;

        // Register one callback with the event handler, the web view manager and the shared state
        BtywCallback callback = new BtywCallback(this);
        EventHandler eventHandler = EventHandler.getInstance();
        byte[] keyBytes = new byte[0];
        byte[] saltBytes = new byte[0];
        Log.d(AppUtils.xorDecrypt(keyBytes, saltBytes), AppUtils.xorDecrypt(new byte[0], saltBytes) + callback);

        eventHandler.client = callback;
        WebViewManager webViewManager = WebViewManager.getInstance();
        webViewManager.listener = callback;
        // Drops web views tracked earlier before the manager is re-registered, so no stale views
        // outlive a new initializer.
        webViewManager.webViews.clear();
        TaskRegistry.add(webViewManager);

        SharedState sharedState;
        // Creating the instance inside the class lock stops two constructors running at once from
        // creating two SharedState instances.
        synchronized (SharedState.class) {
            if (SharedState.instance == null) {
                SharedState.instance = new SharedState();
            }
            sharedState = SharedState.instance;
        }
        sharedState.storage = callback;

        // Resource ids from the module are copied into the Levels builder fields as given, and the
        // result becomes the campaign's config.
        Levels.Builder levelsBuilder = new Levels.Builder();
        levelsBuilder.minValue = R$layout.view_used_counter;
        levelsBuilder.highWater = R$id.image;
        levelsBuilder.maxValue = R$id.text;
        levelsBuilder.lowWater = R$drawable.music_btyw_clock;
        levelsBuilder.limit = R$drawable.music_btyw_calendar;
        Levels config = new Levels(levelsBuilder);

        // Label and description are given fixed tag strings; active, sticky and archived are all
        // switched on.
        Campaign.Builder campaignBuilder = new Campaign.Builder();
        campaignBuilder.name = "";
        campaignBuilder.label = "bt_click_id";
        campaignBuilder.active = true;
        campaignBuilder.description = "bt_log_tag";
        campaignBuilder.sticky = true;
        campaignBuilder.archived = true;
        campaignBuilder.config = config;
        campaignBuilder.source = "";
        this.eventTracker = new Campaign(campaignBuilder);
    }

    public final void start(Context context) {
        Charset charset = Charsets.UTF_8;

        // Sets the volatile flag when the host reports that it is ready.
        final Function0 action = () -> {
            initialized = true;
            return Unit.INSTANCE;
        };
        config.runOnReady(action);

        // If runOnReady ran the action before returning, the flag is already true and the SDK init
        // and start report are skipped; otherwise they run now.
        if (initialized) {
            return;
        }

        AdManager.init(context, eventTracker);

        AppUtils.logClickOptional("YowinInit", 6, null, null);

        // Reported after AdManager.init, so the start event goes out once the manager has the
        // campaign.
        PageEvent.InitSdkStartEvent.INSTANCE.report(null);
    }
}
