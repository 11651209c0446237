package app.ads8;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;

/**
 * Ties the page's reward-video calls to its {@link ForwardingTracker}: the tracker is made once the
 * page sets an app id (WebViewManager.setAppId), and each load outcome goes back to the page.
 */
public final class CallbackBridge {
    public static final String TAG = CallbackBridge.class.getSimpleName();

    /** Where the outcomes go: the page's result channel. */
    public interface JsonCallback {
        void onResult(String result);
    }

    public final JsonCallback callback;
    public ForwardingTracker tracker;

    public CallbackBridge(JsonCallback callback) {
        this.callback = callback;
    }

    public final class ListenerAdapter implements ForwardingTracker.Listener {
        @Override
        public final void onLoadResult(String appUnitId, String unitId, boolean loaded) {
            JSONObject result = new JSONObject();
            try {
                result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appUnitId);
                result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), unitId);
                result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), loaded);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onResult(result.toString());
        }
    }
}
