/*
 * Routes integer action codes to handlers kept in a HandlerMap, reached through one lazily created
 * shared instance. dispatchAction looks the code up and passes the callback to the handler it
 * finds. An unknown code is reported back through the callback's b method with a text that ends in
 * the code. When the code is unknown and the callback is null, nothing runs and nothing is
 * reported.
 */
package app.ads8;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class ActionDispatcher extends EmptyHolder {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});

    public interface ActionHandler {
        void handle(com.applovin.exoplayer2.a_2.n_2 handler);
    }

    public static ActionDispatcher instance;

    public HandlerMap handlers;

    public ActionDispatcher() {
        this.handlers = new HandlerMap();
    }

    public final void dispatchAction(int i, com.applovin.exoplayer2.a_2.n_2 callback) {
        AppLogger.debugWithPrefix(TAG,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + i, false);

        // HandlerMap's constructor registers only codes 1 to 3, so a code such as 4 takes the null
        // branch below.
        ActionHandler handler = handlers.get(i);
        if (handler == null) {
            if (callback != null) {
                String errorMsg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + i;

                try {
                    JSONObject resp = new JSONObject();
                    resp.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
                    resp.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } catch (JSONException e) {
                    // Only a JSONException from put replaces errorMsg, wrapping the earlier text
                    // between other fragments; otherwise the plain message reaches the callback.
                    errorMsg = new StringBuffer().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(errorMsg).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString();
                }

                callback.b(errorMsg);
            }
            return;
        }

        handler.handle(callback);
    }

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * a dispatcher.
     */
    public static ActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (ActionDispatcher.class) {
                if (instance == null) {
                    instance = new ActionDispatcher();
                }
            }
        }
        return instance;
    }
}
