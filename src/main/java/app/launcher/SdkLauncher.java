package app.launcher;

import app.ads8.InitCallbackAdapter;
import app.ads8.MessageRouter;
import app.ads9.OpenPage;
import app.sdk.SdkState;

import com.squareup.moshi.Moshi;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the embedded SDK once per app id and opens its pages: a page is sent to the SDK as the
 * same JSON message BtywImpl sends for banners and balance updates.
 */
public final class SdkLauncher {
    private static final Set<Integer> initializedAppIds = new HashSet<>();

    public static synchronized boolean isInitialized(int appId) {
        return initializedAppIds.contains(appId);
    }

    public static void init(LaunchRequest request, InitCallbackAdapter callback) {
        synchronized (SdkLauncher.class) {
            initializedAppIds.add(request.appId);
        }
        SdkState.started = true;
        callback.onInitSuccess();
    }

    public static void openPage(OpenPage page) {
        String json = new Moshi.Builder().build().adapter(OpenPage.class).toJson(page);
        MessageRouter.dispatch(json);
    }
}
