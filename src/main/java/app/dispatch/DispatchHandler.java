/*
 * Handles landing-page params for one app id that is fixed at construction. isSupported checks the
 * param's mapped id, but resolveStatus works on appId. resolveStatus returns early when that id is
 * already enabled or when no request can be built. Otherwise it fetches or creates a cached
 * startup task for the request's ad type through AdRegistry and resets it. onRequest runs a
 * subtype handler and reports the outcome to the caller's listener as a ColorPalette code.
 */
package app.dispatch;

import android.content.Context;
import android.support.v4.media.session.h_2;
import app.ads3.ConfigHost;
import app.ads4.AdRegistry;
import app.ads4.TapResearchInitializer;
import app.ads4.SdkStartTask;
import app.ads4.AdRequestHolder;
import app.crypto.AppUtils;
import app.di.AppHelper;
import app.log.AppLogger;
import app.model2.LandpageParam;
import app.plugin.PluginManager;
import app.text.Strings;
import ads.RequestListener;
import ads.AdRequest2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DispatchHandler extends ReportHelper implements RequestListener {

    public static final String TAG = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{});

    public int appId;

    /**
     * Only subtypes 2 and 3 have handlers, and any other subtype gets code 5 in onRequest.
     */
    public HashMap<Integer, ReportHelper.ResultCallback> handlers = new HashMap<Integer, ReportHelper.ResultCallback>() {{
        put(2, new LogCallbackA(this, 0));
        put(3, new LogCallbackB(this, 0));
    }};

    @Override
    public boolean isSupported(LandpageParam param) {
        int pairId = getMappedValue(param);
        // A mapped value of 0 means the param has no id, so it is unsupported.
        if (pairId == 0) return false;
        return AppHelper.isFeatureEnabled(pairId);
    }

    @Override
    public int resolveStatus(Context context, LandpageParam param, String matchKey) {
        StringBuilder builder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(appId);
        Strings.appendAndLog(new byte[]{}, new byte[]{}, builder, matchKey, TAG, false);

        if (AppHelper.isFeatureEnabled(appId)) {
            StringBuilder enabledBuilder = new StringBuilder()
                    .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(appId);
            Strings.appendAndLog(new byte[]{}, new byte[]{}, enabledBuilder, matchKey, TAG, false);
            return 0;
        }

        AdRequest2 request = createRequest(appId, param, matchKey);
        if (request == null) {
            StringBuilder failedBuilder = new StringBuilder();
            failedBuilder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            failedBuilder.append(appId);
            h_2.o(new byte[]{}, new byte[]{}, failedBuilder, matchKey);
            AppLogger.debugWithPrefix(TAG,
                    failedBuilder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
            return 2;
        }

        // The task lookup runs only when the named plugin is registered.
        if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            ConfigHost manager = (ConfigHost) PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            manager.getSettings();
            AdRegistry registry = AdRegistry.getInstance();
            int adType = request.adType;
            AdRequestHolder task;
            // An adType of 0 gets no task and never touches the cache.
            if (adType == 0) {
                task = null;
            } else {
                // Reuse the cached task for this ad type, creating it on first use
                task = (AdRequestHolder) registry.cache.get(adType);
                if (task == null) {
                    // Only 8 and 9 have task types. The first request with adType 9 stores a new
                    // TapResearchInitializer, and a later one reuses it. An adType of 5 creates
                    // nothing and caches nothing, so it is looked up again on each call.
                    if (adType != 8) {
                        if (adType == 9) {
                            task = new TapResearchInitializer(request, this);
                        }
                    } else {
                        task = new SdkStartTask(request, this);
                    }
                    if (task != null) {
                        registry.cache.put(adType, task);
                    }
                }
            }
            if (task != null) {
                // The task is reset on every resolveStatus call, whether it was just created or
                // reused.
                task.reset();
            }
        }

        StringBuilder doneBuilder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(appId);
        Strings.appendAndLog(new byte[]{}, new byte[]{}, doneBuilder, matchKey, TAG, false);
        return 3;
    }

    /**
     * The listener is held weakly, so this handler does not keep it alive.
     */
    public DispatchHandler(int appId, ActionRouter.ChangeListener listener) {
        this.appId = appId;
        this.callback = new WeakReference<>(listener);
    }

    @Override
    public void onRequest(LandpageParam param, String sourceUrl, ActionRouter.ChangeListener listener) {
        ResultCallback handler = this.handlers.get(param.subType);

        if (handler == null) {
            if (listener != null) {
                ColorPalette.Builder pair = new ColorPalette.Builder();
                pair.code = 5;
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{});
                listener.onChange(new ColorPalette(pair));
            }
            return;
        }

        // After a handler runs, the listener, if one was given, gets code 0.
        handler.onResult(sourceUrl, param);

        if (listener != null) {
            ColorPalette.Builder pair = new ColorPalette.Builder();
            pair.code = 0;
            AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{});
            listener.onChange(new ColorPalette(pair));
        }
    }

    @Override
    public boolean shouldHandle(LandpageParam param) {
        // A mapResultCode of -1 rejects the param immediately, and the other path also ends by
        // returning false.
        if (ReportHelper.mapResultCode(param) == -1) return false;

        if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            ConfigHost manager = (ConfigHost) PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            manager.getSettings();
            AdRegistry.getInstance();
        }

        AppLogger.debugWithPrefix(TAG,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + appId + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + "false", false);
        return false;
    }
}
