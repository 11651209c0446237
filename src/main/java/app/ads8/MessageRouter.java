package app.ads8;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads7.ResponseParser;
import app.config.ConfigStore;
import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.dispatch.AdCacheManager;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.model.Links;
import app.model.Pricing;
import app.analytics.DataSink;
import app.dispatch.SingletonHolder;
import app.util.EmptyUtils;

/**
 * 消息路由分发器
 */
public final class MessageRouter {
    public static MessageRouter instance;

    /**
     * 解析原始JSON并分发到对应处理器
     */
    public static void dispatch(final String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        ResponseParser.ParseResult result = ResponseParser.parse(jsonStr);
        if (result != null) {
            if (result.code != 5 && result.code != 6) {
                AdCacheManager cacheManager = AdCacheManager.getInstance();
                if (cacheManager.sink != null) {
                    cacheManager.sink.dispatch(jsonStr);
                }
            } else {
                if (SingletonHolder.instance == null) {
                    synchronized (SingletonHolder.class) {
                        if (SingletonHolder.instance == null) {
                            SingletonHolder.instance = new SingletonHolder();
                        }
                    }
                }
                int code = result.code;
                String body = result.body;
                // 累加计数并写回存储；数值无效或解析失败时跳过
                adjust:
                if (!TextUtils.isEmpty(body)) {
                    int added;
                    int peak;
                    try {
                        JSONObject bodyObj = new JSONObject(body);
                        added = bodyObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        peak = bodyObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (added <= 0 && peak <= 0) {
                            break adjust;
                        }
                    } catch (JSONException e) {
                        AppLogger.debugWithPrefix("",
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                        break adjust;
                    }
                    ReportGuard guard;
                    synchronized (ReportGuard.class) {
                        if (ReportGuard.instance == null) {
                            ReportGuard.instance = new ReportGuard();
                        }
                        guard = ReportGuard.instance;
                    }
                    String storeName = ConfigStore.groupName;
                    Pricing stored = (Pricing) ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}));
                    if (stored == null) {
                        stored = null;
                    } else if (!guard.reported.getAndSet(true)) {
                        String name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        Links record = new Links();
                        record.name = name;
                        record.value = AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{});
                        record.extra = "";
                        DataSink.write(record);
                    }
                    if (stored != null) {
                        Pricing.Builder builder = new Pricing.Builder();
                        builder.firstKept = stored.firstKept;
                        builder.secondKept = stored.secondKept;
                        builder.fifthKept = stored.fifthKept;
                        builder.fourthKept = stored.fourthKept;
                        builder.thirdKept = stored.thirdKept;
                        builder.total = stored.total + added;
                        builder.primaryTotal = stored.primaryTotal;
                        builder.secondaryTotal = stored.secondaryTotal;
                        builder.peak = stored.peak;
                        if (code == 5) {
                            builder.primaryTotal = stored.primaryTotal + added;
                        } else {
                            builder.secondaryTotal = stored.secondaryTotal + added;
                        }
                        if (peak > 0 && peak > stored.peak) {
                            builder.peak = peak;
                        }
                        ConfigStore store = ConfigStore.Holder.INSTANCE;
                        String saveKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        store.putIfChanged(new Pricing(builder), saveKey);
                    }
                }
            }
        }

        final String xorKey = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        JSONObject payload = JsonPayload.buildPayload(null, xorKey, new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonStr);
            }
        });
        LrReporter.send(null, payload);
    }

    /**
     * 解析响应并上报，必要时分发其中的动作
     */
    public static void handleResponse(final String rawResponse) {
        Command parsed = null;
        try {
            parsed = new Command();
            JSONObject obj = new JSONObject(rawResponse);
            parsed.code = obj.getInt(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            parsed.message = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            parsed.title = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            parsed.url = obj.optString(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
            parsed = null;
        }
        if (parsed == null) {
            return;
        }

        final String xorKey = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        final Command finalParsed = parsed;
        JSONObject payload = JsonPayload.buildPayload(null, xorKey, new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        analytics.AppUtils.newStringBuilder("").append(finalParsed.code).toString());
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), finalParsed.title);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), finalParsed.message);
            }
        });
        LrReporter.send(null, payload);

        if (TextUtils.isEmpty(parsed.url)) {
            return;
        }

        try {
            JSONObject resObj = new JSONObject(rawResponse);
            String extra = resObj.optString(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            if (!EmptyUtils.isEmptyCharSequence(extra)) {
                JSONObject extraObj = new JSONObject(extra);
                JSONObject intentObj = extraObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
                if (intentObj != null) {
                    int type = intentObj.optInt(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}));
                    if (type == 3) {
                        JSONObject dataObj = intentObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}));
                        if (dataObj != null) {
                            ActionHandler handler;
                            synchronized (ActionHandler.class) {
                                if (ActionHandler.instance == null) {
                                    ActionHandler.instance = new ActionHandler();
                                }
                                handler = ActionHandler.instance;
                            }
                            handler.handleAction(dataObj);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final class Command {
        public int code;
        public String message;
        public String title;
        public String url;
    }
}
