/*
 * Flags regular files whose absolute path contains any of the AD_PATTERNS substrings and whose
 * name ends in ".log". For those files it builds a JunkFile through the shared helper.
 */
package junk;

import android.app.Activity;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class AdFileType implements FileType {

  public static final AdFileType INSTANCE = new AdFileType();
  /**
   * Each pattern is matched as a plain, case-sensitive substring anywhere in the absolute path, so
   * a directory segment or part of a file name both count.
   */
  public static final List<String> AD_PATTERNS = kotlin.collections.CollectionsKt.listOf(new String[]{".gameAd", "GoAdSdk", "UnityAdsVideoCache"});

  @Override
  public final boolean matches(Activity context, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
    if (file.isFile()) {
      List<String> list = AD_PATTERNS;
      if (!(list instanceof Collection) || !list.isEmpty()) {
        boolean pathMatched = false;
        for (String it : list) {
          String path = file.getAbsolutePath();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
          if (kotlin.text.StringsKt.contains(path, it, false)) {
            pathMatched = true;
            break;
          }
        }
        // Both tests must pass. For example, ".../GoAdSdk/events.log" matches, while
        // ".../GoAdSdk/video.mp4" and ".../other/events.log" do not.
        if (pathMatched) {
          String n = file.getName();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(n, "file.name");
          if (!kotlin.text.StringsKt.endsWith(n, ".log", false)) {
            return false;
          }
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final JunkFile createFile(Activity context, File file) {
    return (JunkFile) FileType.JunkTypeHelper.createItem(this, file, context);
  }

  @Override
  public String toString() {
    return "AdType";
  }
}
