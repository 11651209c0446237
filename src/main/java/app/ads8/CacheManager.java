/*
 * Holds a shared concurrent map, and a CacheKey type whose equality and hash depend only on its
 * string key.
 */
package app.ads8;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheManager {
    public ConcurrentHashMap cache = new ConcurrentHashMap();
    public static CacheManager instance;

    public static final class CacheKey {
        public String key;

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null) {
                final Class cls = obj.getClass();
                if (cls == CacheKey.class) {
                    CacheKey other = (CacheKey) obj;
                    String str = key;
                    if (str != null && str.equals(other.key)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Null and empty keys both hash to 0; this matches equals, because equal keys share
            // the same string.
            int i = 0;
            if (!TextUtils.isEmpty(key)) {
                i = 0 + key.hashCode();
            }
            return i;
        }
    }
}
