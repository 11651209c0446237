/*
 * Builds the full header set for an outgoing request: the caller's headers plus a default, a
 * header chosen by connectivity, the user agent, device-info pairs, and a signature header that
 * hmacHex computes from the payload and KEY. Values written with set replace same-named ones
 * already present, while add appends beside them.
 */
package app.net;

import android.text.TextUtils;

import java.util.Map;

import app.config4.DeviceInfoCollector;
import app.crypto.AppUtils;
import app.info.ProviderRegistry;
import okhttp3.Headers;

public final class HeadersBuilder extends ApiClient {
    public static final String KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    @Override
    public final Headers buildSignedHeaders(String payload, Headers headers) {
        Headers.Builder builder = new Headers.Builder();
        // The default for this header is written only when the caller's value is missing or empty.
        if (TextUtils.isEmpty(headers.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
            builder.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        builder.addAll(headers);

        // set, not add, so any value of this name copied from the caller is replaced by the
        // connectivity-dependent one.
        if (NetworkState.isConnected()) {
            builder.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            builder.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }

        String userAgent = ProviderRegistry.buildUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            builder.set(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), userAgent);
        }

        // Device entries use add, so a name already present gains a second value instead of
        // replacing the first.
        Map<String, String> deviceInfo = DeviceInfoCollector.getInstance().getDeviceInfo();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }

        // A null or empty payload is signed as the empty string.
        if (TextUtils.isEmpty(payload)) {
            payload = "";
        }

        // If signing throws, the stack trace is printed and the headers are returned without the
        // signature header.
        try {
            String hmacHex = hmacHex(payload, KEY);
            builder.add(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), hmacHex.toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build();
    }
}
