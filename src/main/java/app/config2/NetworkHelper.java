package app.config2;

import app.config.ConfigStore;
import app.context.AppState;

import android.text.TextUtils;

import app.crypto.AppUtils;
import app.encoding.Encodings;
import app.http.ByteBody;
import app.http.HttpFactory;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.StreamBody;
import app.info.ProviderRegistry;
import app.info.ReportBuilder;
import app.net2.IoUtils;
import app.log.AppLogger;
import app.remote.ConfigResponse;

import java.util.ArrayList;

/**
 * 网络请求工具类
 */
public final class NetworkHelper {

    public interface ResponseCallback {
        void onSuccess(ConfigResponse response);
        void onError(String errorMsg);
    }

    /**
     * 发送配置请求
     *
     * @param idList   ID 列表
     * @param callback 回调
     */
    public static void sendRequest(ArrayList idList, ResponseCallback callback) {
        String appKey = ConfigStore.InstanceHolder.instance.getValue(String.class,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        String baseUrl = AppState.getSessionConfig().baseUrl;
        String path = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

        ReportBuilder builder = new ReportBuilder();
        builder.addParam(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        builder.addParam(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        builder.addParam(appKey, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        String fullUrl = baseUrl.concat(path + builder.toQueryString());

        try {
            HttpRequest.RequestBuilder reqBuilder = HttpFactory.newBuilder();
            reqBuilder.url = fullUrl;
            reqBuilder.headers = ProviderRegistry.buildHeaders();
            reqBuilder.payload = new ByteBody(ReportBuilder.buildPayloadWithIds(idList));
            reqBuilder.timeout = 30000;
            reqBuilder.readTimeout = 60000;
            reqBuilder.followRedirects = true;
            reqBuilder.callback = new ResponseHandler(callback);
            reqBuilder.enqueue(AppState.getApplication());
        } catch (Exception e) {
            callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * 内部响应处理
     */
    public static final class ResponseHandler implements HttpRequest.Callback {

        public ResponseCallback callback;

        public ResponseHandler(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(HttpResponse response) {
            try {
                if (response.code != 200) {
                    callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) +
                            (response == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) :
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + response.getMessage()));
                    return;
                }
                StreamBody body = (StreamBody) response.body;
                byte[] responseBytes = body.mode == 0 ?
                        IoUtils.readBytes(body.stream) : body.readBody();

                String result = new String(responseBytes, Encodings.charset);
                if (!TextUtils.isEmpty(result)) {
                    AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + result, false);
                    ConfigResponse configResponse = ConfigParser.parseItems(result);
                    callback.onSuccess(configResponse);
                } else {
                    callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            } finally {
                IoUtils.closeQuietly(response);
            }
        }

        @Override
        public void onError2(String errorMsg) {
            callback.onError(errorMsg);
        }
    }
}
