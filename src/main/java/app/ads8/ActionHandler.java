package app.ads8;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.di.AppHelper;
import app.model.Offer;
import app.ads7.TaskRegistry;
import app.ui.SdkHelper;
import app.util.EmptyUtils;

/**
 * ActionHandler - 事件动作处理器
 */
public final class ActionHandler {
    public static ActionHandler instance;

    public String pendingJson;
    public String lastJson;
    public Long lastTime;

    public ActionHandler() {
        pendingJson = "";
        lastJson = "";
        lastTime = 0L;
    }

    /**
     * 构建JSON事件
     */
    public static String buildPayload(String event, String param) {
        JSONObject result = new JSONObject();
        try {
            result.put(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), event);
            JSONObject dataObj = new JSONObject();
            dataObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), param);
            result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataObj);
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建事件JSON并发送，发送成功后清除待处理数据
     */
    public final void reportEvent(HashMap<String, Object> params, JSONObject params2, String eventType) {
        String jsonStr;
        this.pendingJson = params2.toString();
        try {
            JSONObject root = new JSONObject();
            root.put(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), eventType);
            JSONObject dataObj = new JSONObject();
            if (!EmptyUtils.isEmptyMap(params)) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    dataObj.put(entry.getKey(), entry.getValue());
                }
            }
            root.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataObj);
            jsonStr = root.toString();
        } catch (JSONException e) {
            jsonStr = null;
        }
        WebViewManager webViewManager = WebViewManager.getInstance();
        if (webViewManager.sendMessage("", jsonStr) == true) {
            this.pendingJson = null;
        }
    }

    /**
     * 处理动作（去重+事件分发）
     */
    public synchronized void handleAction(JSONObject payload) {
        boolean dedupFlag = false;

        String lastJsonStr = this.lastJson;
        String currentJson = payload.toString();

        if (lastJsonStr.equals(currentJson)) {
            long now = System.currentTimeMillis();
            long last = this.lastTime.longValue();
            if (now - last < 800) {
                dedupFlag = true;
            } else {
                dedupFlag = false;
            }
        }

        if (!dedupFlag) {
            this.lastJson = payload.toString();
            this.lastTime = System.currentTimeMillis();
        } else {
            return;
        }
        String action = payload.optString(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        String param = payload.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        String param2 = payload.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        JSONObject dataObj = payload.optJSONObject(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
        String dataStr = "";
        if (dataObj != null) {
            dataStr = dataObj.toString();
        }
        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action) && !EmptyUtils.isEmptyCharSequence(param)) {
            Intent intent = DeviceInfo2.createMarketIntent(param);
            Context context = AppState.getApplication();
            if (context != null) {
                try {
                    AppState.getApplication().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action)) {
            SdkHelper.dismissAllDialogs();
            String key = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            String value = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            AppHelper.logInfo(buildPayload(key, value));
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action)) {
            String eventKey = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            reportEvent(new ReportParamsFull(), payload, eventKey);
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action)) {
            SdkHelper.dismissAllDialogs();
            String key = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            String value = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            AppHelper.logInfo(buildPayload(key, value));
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action) && !EmptyUtils.isEmptyCharSequence(param)) {
            String key = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            String value = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            AppHelper.logInfo(buildPayload(key, value));
            EventDispatcher2.postEvent(Color.parseColor(
                    AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{})), param);
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action)) {
            String eventKey = AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{});
            reportEvent(new ReportParamsMid(), payload, eventKey);
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action)) {
            if (!TextUtils.isEmpty(dataStr)) {
                try {
                    JSONObject obj = new JSONObject(dataStr).optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    String type;
                    String subType = null;
                    if (obj != null) {
                        type = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        subType = obj.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        type = null;
                    }
                    String MAGIC_NUMBER = AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{});
                    if (MAGIC_NUMBER.equals(type)) {
                        boolean flag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(subType);
                        if (flag) {
                            String eventKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                            reportEvent(new ReportParamsShort(), payload,
                                    eventKey);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(action)) {
            Offer item = TaskRegistry.findFirstByName(param2);
            if (item == null) {
                this.pendingJson = payload.toString();
                String key = AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{});
                String value = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                AppHelper.logInfo(buildPayload(key, value));
                return;
            }
            this.pendingJson = null;
            MainThreadUtils.postOnMainThread(() -> app.ui.ActionDispatcher.getInstance().handleNotice(AppState.getCurrentActivity(), item), 600L);
        }
    }
}
