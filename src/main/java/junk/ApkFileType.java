/*
 * Picks out files whose name ends in ".apk" and records whether the package inside each archive is
 * already installed on the device. The suffix test is case-sensitive, so ".APK" is skipped.
 */
package junk;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public final class ApkFileType implements FileType {

  public static final ApkFileType INSTANCE = new ApkFileType();

  @Override
  public final boolean matches(Activity context, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
    String name = file.getName();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
    return kotlin.text.StringsKt.endsWith(name, ".apk", false);
  }

  @Override
  public final JunkFile createFile(Activity context, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
    // The helper reruns matches and returns null for a non-APK name, and that null is passed
    // straight back to the caller.
    JunkFile item = (JunkFile) FileType.JunkTypeHelper.createItem(this, file, context);
    if (item != null) {
      item.type = INSTANCE;
      PackageManager packageManager = context.getPackageManager();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
      // This is null when the archive can't be parsed, and then hasInstalled stays false.
      PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 1);
      boolean installed = false;
      if (packageArchiveInfo != null) {
        try {
          // Looks up the archive's package name among installed packages. A NameNotFoundException
          // means it is not installed and leaves the flag false.
          if (packageManager.getPackageInfo(packageArchiveInfo.packageName, 0) != null) {
            installed = true;
          }
        } catch (PackageManager.NameNotFoundException unused) {
        }
      }
      item.hasInstalled = installed;
    }
    return item;
  }

  @Override
  public String toString() {
    return "ApkType";
  }
}
