/*
 * Passes the outcome of initialization on to the wrapped listener, the trackers and the loaded
 * bridge modules. onProgress applies remote config for the stored context, forwards the code to
 * the listener, has PluginManager start trackers with one of two values chosen by the code, then
 * tells each loaded module that initialization finished. onError applies config too, dispatches
 * the error text itself and forwards it to the listener.
 */
package app.plugin;

import android.content.Context;

import app.ads8.EventHandler;
import app.bridge.BaseBridgeModule;
import app.callback3.ProgressListener;
import app.context.TraceLogger;
import app.crypto.AppUtils;
import json.JsonBuilder;
import app.init.RemoteConfigLoader;
import app.log.AppLogger;
import app.sdk.InitListener;
import app.text.Strings;

/**
 * Initialization callback that passes the result on to the wrapped listener, the trackers and the loaded plugins.
 */
public final class InitCallback2
        implements ProgressListener
{

    /**
     * Assigned from the EventHandler constructor argument, so that argument must also be an
     * InitListener; every result and error ends up here.
     */
    public final InitListener callback;
    public final Context context;
    public final PluginManager manager;

    public InitCallback2(PluginManager manager, Context context, EventHandler callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onProgress(int progress) {
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), null, null, null);
        RemoteConfigLoader.applyConfig(this.context);
        InitListener cb = this.callback;
        cb.onInitResult(progress);
        // A code of 0 selects the first value and any other code the second; either goes to
        // dispatchEvent, which starts pending trackers and hands the value to trackers of type 1.
        if (progress == 0) {
            PluginManager.dispatchEvent(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        } else {
            PluginManager.dispatchEvent(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        }
        PluginManager pluginManager = this.manager;
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
        // Walks the listed names, not the stored instances, so a name for which the host returns
        // null is skipped; HashMap order means modules are notified in no fixed order.
        for (String pluginName : pluginManager.pluginClasses.keySet()) {
            BaseBridgeModule plugin = (BaseBridgeModule) pluginManager.host.getService(pluginName);
            if (plugin == null) {
                continue;
            }
            // Guarded per module so one throwing module does not stop the rest; the failure is
            // logged at debug level, which prints only when logging is enabled or the level is at
            // least 3, and is also sent to the remote reporter with file and method names.
            try {
                plugin.onInitialized();
            } catch (Exception e) {
                AppLogger.debugWithPrefix(
                        "",
                        JsonBuilder.builderOf(pluginName)
                                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                .append(e.getLocalizedMessage())
                                .toString(),
                        false
                );
                app.config2.LrReporter.sendWithParams(null,
                        pluginName
                                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                + e.getLocalizedMessage(),
                        AppUtils.getCurrentFileName(),
                        AppUtils.getCurrentMethodName());
            }
        }
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}), null, null, null);
    }


    @Override
    public final void onError(String msg) {
        PluginManager pm = PluginManager.instance;
        Strings.appendDecoded(
                new byte[]{}, new byte[]{}, new StringBuilder(), msg, "",
                false
        );
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, msg);
        RemoteConfigLoader.applyConfig(this.context);
        // The error text is used as the dispatch value, so trackers of type 1 receive it through
        // setPushToken.
        PluginManager.dispatchEvent(msg);
        InitListener cb = this.callback;
        cb.onError(msg);
    }


}
