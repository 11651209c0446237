/*
 * Maps the integer keys 0 to 4 to PackageMatcher objects, each of which checks for its own fixed
 * package names. Its isPackageInstalled helper returns false for a null context, an empty name or
 * any lookup exception, and logs the exception.
 */
package app.share;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class PackageRegistry {
    /**
     * Filled by an instance initializer of an anonymous HashMap subclass; get with any key outside
     * 0 to 4 returns null.
     */
    public static HashMap<Integer, PackageMatcher> matchers = new HashMap<Integer, PackageMatcher>() {
        {
            put(2, new PackageCheckA());
            put(4, new PackageCheckB());
            put(0, new PackageCheckC());
            put(3, new PackageCheckD());
            put(1, new PackageCheckE());
        }
    };

    public interface PackageMatcher {

        boolean isAvailable(Application application);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e.getLocalizedMessage(), false);
        }
        return false;
    }
}
