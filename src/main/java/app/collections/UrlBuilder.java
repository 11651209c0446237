package app.collections;

import android.text.TextUtils;

import java.util.Locale;

import androidx.annotation.NonNull;

public final class UrlBuilder {

    @NonNull
    public static String buildUrl(String protocol, String domain) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(protocol) == false)
            protocol = protocol.toLowerCase(Locale.ROOT);
        // For example, null and "Example.COM" give "://example.com".
        builder.append(protocol != null ? protocol : "");
        builder.append("://");
        if (TextUtils.isEmpty(domain) == false)
            domain = domain.toLowerCase(Locale.ROOT);
        builder.append(domain != null ? domain : "");
        return builder.toString();
    }

}
