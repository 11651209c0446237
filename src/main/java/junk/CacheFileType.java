/*
 * Treats a file as cache junk when it lives under an app's "/Android/data/<package>/cache" tree
 * and that package is installed. createFile then fills the JunkFile with the app's icon, label and
 * package name. Both methods cut the package name from the path the same way. createFile relies on
 * the helper running matches first, so the indexes it recomputes are known to exist.
 */
package junk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

public final class CacheFileType implements FileType {

  public static final CacheFileType INSTANCE = new CacheFileType();

  @Override
  public final boolean matches(Activity context, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
    // This is only a quick substring test. "/Android/data" without a trailing slash can pass here,
    // which is why the slash-terminated index is checked again below.
    if ((file.isFile() && kotlin.text.StringsKt.contains(file.getAbsolutePath(), "/Android/data", false) && kotlin.text.StringsKt.contains(file.getAbsolutePath(), "/cache", false))) {
      // The package name sits between "/Android/data/" and "/cache"
      int dataIndex = kotlin.text.StringsKt.indexOf(file.getAbsolutePath(), "/Android/data/", 0, false);
      if (dataIndex < 0) {
        return false;
      }
      // 14 is the length of "/Android/data/", so the search starts just after it. For
      // "/storage/emulated/0/Android/data/a.b/cache/x", the slice runs from the 'a' up to "/cache"
      // and gives "a.b".
      int cacheIndex = kotlin.text.StringsKt.indexOf(file.getAbsolutePath(), "/cache", dataIndex + 14, false);
      if (cacheIndex < 0) {
        return false;
      }
      String substring = file.getAbsolutePath().substring(dataIndex + 14, cacheIndex);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      Log.d("CacheType", kotlin.jvm.internal.Intrinsics.stringPlus("package name = ", substring));
      // An empty name, as in "/Android/data//cache", is rejected without calling PackageManager.
      if (!(substring.length() == 0)) {
        PackageManager packageManager = context.getPackageManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        try {
          // The icon is discarded, so this works only as an installed-package check.
          // NameNotFoundException means the package is unknown.
          packageManager.getApplicationIcon(substring);
          return true;
        } catch (PackageManager.NameNotFoundException unused) {
          return false;
        }
      }
    }
    return false;
  }

  @Override
  public final JunkFile createFile(Activity context, File file) {
    try {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
      JunkFile item = (JunkFile) FileType.JunkTypeHelper.createItem(this, file, context);
      if (item != null) {
        String substring = file.getAbsolutePath().substring(kotlin.text.StringsKt.indexOf(file.getAbsolutePath(), "/Android/data/", 0, false) + 14, kotlin.text.StringsKt.indexOf(file.getAbsolutePath(), "/cache", kotlin.text.StringsKt.indexOf(file.getAbsolutePath(), "/Android/data/", 0, false) + 14, false));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        PackageManager packageManager = context.getPackageManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        item.icon = packageManager.getApplicationIcon(substring);
        // getApplicationInfo throws a checked NameNotFoundException if the package is gone since
        // matches ran. The catch below rethrows it unchanged.
        item.name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(substring, 0)).toString();
        item.packageName = substring;
        Log.d("CacheType", "add cache type file = " + file.getAbsolutePath() + ",name = " + item.name);
      }
      return item;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public String toString() {
    return "CacheType";
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
