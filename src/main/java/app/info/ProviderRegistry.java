/*
 * Maps fixed keys to ValueProvider instances and builds request metadata from them. resolveValue
 * looks up a key and returns that provider's string, or an empty string for unknown keys.
 * buildUserAgent joins the values of the keys listed in the cached ConfigResponse tags, or of two
 * default keys when no tags are set. buildHeaders adds host-app identity headers when they are
 * available.
 */
package app.info;

import android.text.TextUtils;

import java.util.HashMap;

import app.config.ConfigStore;
import app.context.AppState;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.http.Headers;
import app.remote.ConfigResponse;
import json.JsonBuilder;

/** 供应器注册表类：通过键名解析对应的参数供应器并获取值。 */
public final class ProviderRegistry {

    /**
     * Filled once at class load by an instance initializer with eleven put calls; as with any
     * HashMap, a repeated key replaces the provider put earlier.
     */
    public static final HashMap<String, ValueProvider> providers = new HashMap<String, ValueProvider>() {
        {
            // The same provider class with a different type value yields different data, for
            // example ToggleInfoProvider(0) reports the root flag while ToggleInfoProvider(1)
            // returns a constant.
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ToggleInfoProvider(0));
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new StateInfoProvider(0));
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new CachedIntegerProvider());
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new PlatformInfoProvider());
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ContextInfoProvider());
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ConfigProvider());
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new LanguageProvider());

            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ToggleInfoProvider(1));
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new OsVersionProvider(1));
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new StateInfoProvider(1));
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new OsVersionProvider(0));
        }
    };

    public static Headers buildHeaders() {
        Headers headers = new Headers();
        headers.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // With no host app id (0) or an empty package name, only the first header is returned;
        // otherwise the package name and the id as text are added.
        if (AppState.getSessionConfig().hostAppId == 0 || TextUtils.isEmpty(DeviceInfo2.getPackageName())) {
            return headers;
        }
        headers.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), DeviceInfo2.getPackageName());
        headers.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                JsonBuilder.builderOf("").append(AppState.getSessionConfig().hostAppId).toString());
        return headers;
    }

    public static String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        ConfigResponse config = ConfigStore.Holder.INSTANCE.getValue(ConfigResponse.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The separator is placed before every tag except the first, so tags [a, b, c] give
        // value(a) sep value(b) sep value(c); an unknown tag adds an empty value but keeps its
        // separator.
        if (config != null && config.tags != null && !config.tags.isEmpty()) {
            int index = 0;
            for (String key : config.tags) {
                if (index++ != 0) {
                    sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                sb.append(resolveValue(key));
            }
            return sb.toString();
        }
        // With no configured tags, the string falls back to two fixed keys joined by the same
        // separator.
        sb.append(resolveValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(resolveValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

        return sb.toString();
    }

    public static String resolveValue(String key) {
        // A missing key yields "" rather than null, so joined strings never contain "null".
        ValueProvider provider = providers.get(key);
        if (provider == null) {
            return "";
        }
        return provider.get();
    }

    /**
     * The registry caches nothing; each get call computes the value again.
     */
    public static interface ValueProvider {
        String get();
    }
}
