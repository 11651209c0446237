package app.ads8;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdListener;
import app.ads4.RequestParams;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.AppSettings;
import com.applovin.exoplayer2.a_2.n_2;

/**
 * 事件上报器
 */
public final class EventReporter extends EmptyHolder {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
    public static EventReporter instance;

    /**
     * 构建事件并上报
     *
     * @param reporter  上报器实例
     * @param bridge    接收结果的回调
     * @param params    原始参数JSONObject
     * @param eventName 事件名称
     */
    public static void sendEvent(EventReporter reporter, final n_2 bridge,
                                 JSONObject params, String eventName) {
        if (params != null) {
            AtomicBoolean status = EventDispatcher2.enabled;
            AppSettings settings;
            synchronized (AppSettings.class) {
                if (AppSettings.instance == null) {
                    AppSettings.instance = new AppSettings();
                }
                settings = AppSettings.instance;
            }
            settings.value = params.toString();
            AdListener listener = WebViewManager.getInstance().listener;
            String typeName = AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{});
            String eventVal = AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{});
            String jsonData = null;
            try {
                JSONObject root = new JSONObject();
                root.put(typeName, eventVal);
                JSONObject dataObj = new JSONObject();
                root.put(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), dataObj);
                jsonData = root.toString();
            } catch (JSONException e) {
            }
            listener.onAdLoaded(jsonData);
        }

        if (bridge != null) {
            HashMap<String, Object> params2 = new RequestParams(params, eventName);
            JSONObject result = null;
            JSONObject built = new JSONObject();
            try {
                for (Map.Entry<String, Object> entry : params2.entrySet()) {
                    built.put(entry.getKey(), entry.getValue());
                }
                result = built;
            } catch (JSONException e) {
            }
            if (result != null) {
                AppLogger.debugWithPrefix(TAG,
                        AppUtils.xorDecrypt(
                                new byte[]{},
                                new byte[]{}) + result.toString(), false);
                bridge.b(result.toString());
            }
        }
    }
}
