package app.ads8;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.window.layout.a_2;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.util.EmptyUtils;
import com.applovin.exoplayer2.a_2.n_2;

/**
 * 重试发送器
 */
public final class RetrySender extends EmptyHolder {
    public AtomicInteger retryCount;
    public JSONArray pending2;
    public static RetrySender instance;

    static {
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
    }

    public RetrySender() {
        this.retryCount = new AtomicInteger(0);
    }

    /**
     * 字符串参数非空时按指数退避重试（最多5次），否则发送数组数据
     */
    public static void sendWithRetry(RetrySender sender, n_2 bridge, JSONArray params,
                                     String param) {
        sender.getClass();
        if (!EmptyUtils.isEmptyCharSequence(param)) {
            int count = sender.retryCount.incrementAndGet();
            if (count <= 5) {
                int delay = (int) Math.pow(2.0d, count) * 1000;
                a_2 dispatcher = new a_2(sender, bridge, 3);
                WorkExecutors.highPriorityPool.schedule(dispatcher, (long) delay,
                        TimeUnit.MILLISECONDS);
                return;
            }
            return;
        }
        if (params != null && params.length() != 0) {
            sender.pending2 = params;
            WebViewManager webViewManager = WebViewManager.getInstance();
            String jsonStr = null;
            try {
                JSONObject root = new JSONObject();
                root.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                JSONObject dataObj = new JSONObject();
                root.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), sender.pending2);
                jsonStr = root.toString();
            } catch (JSONException e) {
            }
            webViewManager.sendMessage("", jsonStr);
        }
    }

    /** The host-side handler the SDK reports to (set by createInstance). */
    public static app.callback.SdkCallback callback;

    /**
     * Starts the SDK session (AdManager, once an Activity is there): keeps the host application, the session config
     * the SDK modules read (AppState.getSessionConfig) and the handler, and returns the shared sender.
     */
    public static RetrySender createInstance(android.content.Context context, app.request.RequestConfig config,
                                             app.callback.SdkCallback handler) {
        synchronized (RetrySender.class) {
            if (instance == null) {
                instance = new RetrySender();
            }
        }
        if (app.context.AppState.application == null && context != null) {
            app.context.AppState.application = (android.app.Application) context.getApplicationContext();
        }
        app.context.AppState.sessionConfig = config;
        callback = handler;
        return instance;
    }
}
