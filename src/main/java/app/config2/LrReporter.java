package app.config2;

import app.context.WorkExecutors;

import analytics.device.Config;
import analytics.device.EventStore;

import android.os.Looper;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.remote.ConfigItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报工具类
 */
public final class LrReporter {

    /**
     * 发送简单代码上报
     *
     * @param code 错误码
     */
    public static void sendCode(int code) {
        JSONObject jsonBody;
        try {
            jsonBody = new JSONObject();
            jsonBody.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            jsonBody.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            JSONObject dataObj = new JSONObject();
            dataObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), code + "");
            jsonBody.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataObj);
        } catch (JSONException e) {
            AppLogger.exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e, false);
            jsonBody = null;
        }
        if (jsonBody == null) return;
        send(null, jsonBody);
    }

    /**
     * 发送带参数的日志上报
     *
     * @param label    标签
     * @param code     错误码
     * @param type     上报类型
     * @param message  消息内容
     */
    public static void sendWithParams(ConfigItem label, String code, String type, String message) {
        JSONObject jsonBody;
        try {
            jsonBody = new JSONObject();
            jsonBody.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            jsonBody.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            JSONObject dataObj = new JSONObject();
            dataObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), type);
            dataObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
            dataObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), code);
            jsonBody.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataObj);
        } catch (JSONException e) {
            AppLogger.exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e, false);
            jsonBody = null;
        }
        if (jsonBody == null) return;
        send(label, jsonBody);
    }

    public static void sendAsync(final ConfigItem label, final JSONObject jsonBody, long now) {
        try {
            EventStore store;
            synchronized (EventStore.class) {
                if (EventStore.instance == null) {
                    EventStore.instance = new EventStore();
                }
                store = EventStore.instance;
            }
            store.insertEvent(label, jsonBody, Config.label, Config.retryLimit, now);
        } catch (Exception e) {
            AppLogger.errorWithPrefix("LrHelper",
                String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e.getMessage()), true);
        }
    }

    public static void send(final ConfigItem label, final JSONObject jsonBody) {
        if (jsonBody == null) return;
        final long now = System.currentTimeMillis();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WorkExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    sendAsync(label, jsonBody, now);
                }
            });
        } else {
            sendAsync(label, jsonBody, now);
        }
    }
}
