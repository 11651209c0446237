package app.net;

import android.support.v4.media.session.h_2;
import android.text.TextUtils;

import androidx.appcompat.widget.l_2;

import app.crypto.AppUtils;
import app.config4.DeviceInfoCollector;
import app.config2.EventReporter;
import app.info.ProviderRegistry;

import network.NetworkState;

import net.report.PayloadBuilder;

import request.RequestFactory;

import rp.c0_2;
import rp.d0_2;
import rp.e0_2;
import rp.r_2;
import rp.u_2;
import rp.w_2;
import rp.y_2;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 构造带签名的请求头并异步发送请求。
 */
public class ApiClient {

    public static final String signKey;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        signKey = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
    }

    public static String hmacHex(String message, String key) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        Mac mac = Mac.getInstance(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        mac.init(keySpec);
        byte[] bytes = mac.doFinal(message.getBytes(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString().toUpperCase();
    }

    public void enqueueRequest(String apiUrl, RequestFactory factory, PayloadBuilder payloadBuilder, final rp.f callback) {
        if (TextUtils.isEmpty(apiUrl) || factory == null || payloadBuilder == null) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        w_2 client = ClientHolder.getInstance().getClient();
        if (client == null) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        String payload = payloadBuilder.build();
        if (TextUtils.isEmpty(payload)) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        r_2 headers = buildSignedHeaders(payload, factory.getHeaders());
        String defaultType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        Pattern typePattern = u_2.d;
        u_2 mediaType = u_2.a_2.b(defaultType);
        if (!TextUtils.isEmpty(headers.a(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
            mediaType = u_2.a_2.b(headers.a(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        }

        StringBuilder snippetBuilder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, snippetBuilder, apiUrl);
        StringBuilder headerSnippet = snippetBuilder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(headers);
        l_2.u(new byte[]{}, new byte[]{}, headerSnippet, payload, false);
        y_2 request;
        try {
            c0_2 body = c0_2.create(payload, mediaType);
            y_2.a_2 requestBuilder = new y_2.a_2();
            requestBuilder.i(apiUrl);
            requestBuilder.e(headers);
            requestBuilder.g(body);
            request = requestBuilder.b();
        } catch (Exception e) {
            notifyFailure(callback, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            return;
        }
        client.b(request).a(callback);
        if (request.a_5 != null) {
            EventReporter.getInstance().reportOnce(request.a_5.d, request.a_5.i);
        }
    }

    public r_2 buildSignedHeaders(String payload, r_2 baseHeaders) {
        r_2.a_2 hb = new r_2.a_2();
        if (TextUtils.isEmpty(baseHeaders.a(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
            hb.h(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        hb.c(baseHeaders);

        if (NetworkState.isConnected()) {
            hb.h(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            hb.h(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }

        String ua = ProviderRegistry.buildUserAgent();
        if (!TextUtils.isEmpty(ua)) {
            hb.h(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ua);
        }

        for (Map.Entry<String, String> entry : DeviceInfoCollector.getInstance().getDeviceInfo().entrySet()) {
            hb.b(entry.getKey(), entry.getValue());
        }

        String bodyForSign = TextUtils.isEmpty(payload) ? "" : payload;
        try {
            String signHex = hmacHex(bodyForSign, signKey);
            hb.b(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + signHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hb.f();
    }

    public static void notifyFailure(rp.f cb, String msg) {
        cb.onFailure(null, new IOException(msg));
    }

    public static String readBody(d0_2 response) {
        e0_2 src = response.g;
        if (src == null) return null;
        try {
            return src.string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
