/*
 * Routes a ShareContent to a handler for its channel type, keeping one handler per type in a map
 * on a lazily created singleton. share first checks that an application and its context exist. It
 * may then rewrite request.type to 5 when the registered availability check for the requested type
 * fails. Next it reuses or creates the handler for the final type, binds it to the latest callback
 * and calls its share. Unknown types get an error through the callback and a log line instead.
 */
package app.share;

import android.app.Application;

import app.channel.ResultCallback;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

import java.util.concurrent.ConcurrentHashMap;

public final class ShareDispatcher {
    /**
     * Created on first use by getInstance, with the null check repeated inside the class lock so
     * that racing callers build only one instance.
     */
    public static ShareDispatcher instance;
    /**
     * Maps the integer channel type to its NativeFeature handler; entries stay for the life of the
     * singleton.
     */
    public ConcurrentHashMap handlers;

    public static final String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public ShareDispatcher() {
        this.handlers = new ConcurrentHashMap();
    }

    public static ShareDispatcher getInstance() {
        if (instance == null) {
            synchronized (ShareDispatcher.class) {
                if (instance == null) {
                    instance = new ShareDispatcher();
                }
            }
        }
        return instance;
    }

    public final void share(ShareContent request, ResultCallback callback) {
        if (!(AppState.getApplication() == null) && !(AppState.getApplication().getApplicationContext() == null)) {
            Application app = AppState.getApplication();

            // If the requested channel is registered but unavailable, fall back to channel 5
            int channelType = request.type;
            // Types without a registered matcher skip the check and keep their type; e.g. type 1
            // with a matcher reporting unavailable becomes 5, which changes the caller's request
            // object.
            PackageRegistry.PackageMatcher checker = PackageRegistry.matchers.get(channelType);
            if (checker == null ? false : !checker.isAvailable(app)) {
                request.type = 5;
            }

            int type = request.type;
            NativeFeature handler = (NativeFeature) this.handlers.get(type);
            if (handler != null) {
                // A cached handler is reused, but its listener is swapped so results reach the
                // callback of this call rather than an earlier one.
                if (callback != handler.listener) {
                    handler.listener = callback;
                }
            } else {
                // Types 0 through 6 each map to one handler class; any other value leaves handler
                // null.
                switch (type) {
                    case 0:
                        handler = new IntentShareHandler(callback);
                        break;
                    case 1:
                        handler = new TargetAppShareHandler(callback);
                        break;
                    case 2:
                        handler = new ShareIntentFeature(callback);
                        break;
                    case 3:
                        handler = new FacebookShareHandler(callback);
                        break;
                    case 4:
                        handler = new ChooserShareHandler(callback);
                        break;
                    case 5:
                        handler = new SmsShareHandler(callback);
                        break;
                    case 6:
                        handler = new ShareSheetHandler(callback);
                        break;
                    default:
                        break;
                }
                if (handler == null) {
                    // The error carries the possibly rewritten type, and nothing is cached, so a
                    // later call with the same type tries creation again.
                    callback.onError(type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    handler = null;
                } else {
                    this.handlers.put(type, handler);
                }
            }
            if (handler == null) {
                // The label for the type is looked up only to build the log message.
                String typeName = request.labels.get(request.type);
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                sb.append(typeName);
                sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                AppLogger.debugWithPrefix(tag, sb.toString(), false);
                return;
            }
            handler.share(request);
            return;
        }
        // Reached only when there is no application or no application context.
        callback.onError(request.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
