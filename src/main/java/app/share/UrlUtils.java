/*
 * Holds a host set and a scheme set, each seeded with one fixed string, a builder for a share
 * payload, and a URL-encoding helper. ShareBuilder lets the URL and the text each be set only
 * once.
 */
package app.share;

import android.app.Activity;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashSet;

import app.crypto.AppUtils;

public final class UrlUtils {
    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Filled by an instance initializer of an anonymous HashSet subclass, so each set starts with
     * exactly one entry.
     */
    public static final HashSet<String> hosts = new HashSet<String>() {
        {
            add(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    };
    public static final HashSet<String> schemes = new HashSet<String>() {
        {
            add(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    };

    public static final class ShareBuilder {
        public final Activity activity;
        public boolean enabled;
        public URL url;
        public String text;
        public Uri uri;

        public ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The guard tests the stored field, so a call with null leaves the builder open for
         * another setUrl, while a second call after a non-null URL throws IllegalStateException.
         */
        public final void setUrl(URL url) {
            if (this.url != null) {
                throw new IllegalStateException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            this.url = url;
        }

        /**
         * Null is rejected with IllegalArgumentException before the once-only check, so a null
         * argument fails even on the first call.
         */
        public final void setText(String text) {
            if (text == null) {
                throw new IllegalArgumentException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else if (this.text != null) {
                throw new IllegalStateException(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                this.text = text;
            }
        }
    }

    /**
     * Null gives an empty string instead of throwing. Otherwise URLEncoder form-encodes the string
     * in the named charset, turning spaces into plus signs and percent-encoding other reserved
     * characters.
     */
    public static String encode(String url) {
        if (url == null) {
            return "";
        }
        try {
            return URLEncoder.encode(url, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException arises only for an unknown charset name; it is rethrown
            // unchecked so callers need no throws clause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
