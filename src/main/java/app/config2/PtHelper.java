package app.config2;

import android.text.TextUtils;
import android.util.Log;

import app.config.ConfigStore;
import app.context.AppState;
import app.crypto.AppUtils;
import app.http.ByteBody;
import app.http.Headers;
import app.http.HttpFactory;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.info.ProviderRegistry;
import app.info.ReportBuilder;
import app.log.AppLogger;
import app.log.JsonPayload;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.encoding.Encodings;

import app.net2.IoUtils;

import app.remote.ConfigResponse;

/**
 * Pt 上报工具类
 */
public final class PtHelper {

    /**
     * 发送 Pt 上报
     *
     * @param pt 要上报的 pt 值
     */
    public static void sendPt(String pt) {
        try {
            if (TextUtils.isEmpty(pt)) {
                AppLogger.debugWithPrefix("PtHelper",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                return;
            }
            AppLogger.debugWithPrefix("PtHelper",
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + pt, false);

            ConfigResponse config = (ConfigResponse) ConfigStore.InstanceHolder.instance.get(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String reporterUrl;
            if (config == null || config.reporter == null ||
                    TextUtils.isEmpty((String) config.reporter.second)) {
                // 无配置则直接返回
                AppLogger.debugWithPrefix("PtHelper",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                return;
            }

            reporterUrl = ReportBuilder.buildQueryUrl((String) config.reporter.second,
                    ConfigStore.InstanceHolder.instance.getValue(String.class,
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

            Headers headers = ProviderRegistry.buildHeaders();
            HttpRequest.RequestBuilder builder = HttpFactory.newBuilder();
            builder.url = reporterUrl;
            builder.headers = headers;
            JSONObject deviceInfo = ReportBuilder.getDeviceInfo();
            deviceInfo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), pt);
            byte[] bodyBytes = deviceInfo.toString().getBytes(Encodings.charset);
            builder.payload = new ByteBody(bodyBytes);
            builder.timeout = 30000;
            builder.readTimeout = 60000;
            builder.followRedirects = true;
            builder.callback = new PtCallback(pt);
            builder.enqueue(AppState.getApplication());
        } catch (Exception e) {
            AppLogger.debugWithPrefix("PtHelper",
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage(), false);
            LrReporter.sendWithParams(null, e.toString(),
                AppUtils.getCurrentFileName(),
                AppUtils.getCurrentMethodName());
        }
    }

    /**
     * HTTP 回调
     */
    public static final class PtCallback implements HttpRequest.Callback {

        public String pt;

        public PtCallback(String pt) {
            this.pt = pt;
        }

        @Override
        public void onSuccess(HttpResponse response) {
            Log.d("PtHelper",
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            ConfigStore.InstanceHolder.instance.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), pt);

            Map<String, Object> data = new HashMap<>();
            data.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), pt);
            String dataInfo = JsonPayload.toJsonString(data);

            JSONObject payload = JsonPayload.buildSimplePayload(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataInfo);
            LrReporter.send(null, payload);

            IoUtils.closeQuietly(response);
        }

        @Override
        public void onError2(String error) {
            Log.e("PtHelper",
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error);

            Map<String, Object> data = new HashMap<>();
            data.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), pt);
            data.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), error);
            String dataInfo = JsonPayload.toJsonString(data);

            JSONObject payload = JsonPayload.buildSimplePayload(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataInfo);
            LrReporter.send(null, payload);
        }
    }
}
