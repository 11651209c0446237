/*
 * Registered in PackageRegistry.matchers under key 0; true only when its one fixed package name is
 * installed.
 */
package app.share;

import android.app.Application;

import app.crypto.AppUtils;

public final class PackageCheckC implements PackageRegistry.PackageMatcher {
    @Override
    public final boolean isAvailable(Application application) {
        return PackageRegistry.isPackageInstalled(application, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
