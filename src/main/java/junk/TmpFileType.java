/*
 * Classifies any file or directory whose name ends in ".tmp" or ".temp" as temporary junk. There
 * is no isFile check, so a directory named "x.tmp" matches too. The suffix test is case-sensitive,
 * so "A.TMP" is not matched.
 */
package junk;

import android.app.Activity;

import java.io.File;

public final class TmpFileType implements FileType {

  public static final TmpFileType INSTANCE = new TmpFileType();

  @Override
  public final boolean matches(Activity context, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
    String name = file.getName();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
    boolean endsWith = kotlin.text.StringsKt.endsWith(name, ".tmp", false);
    String name2 = file.getName();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name2, "file.name");
    boolean endsWith2 = kotlin.text.StringsKt.endsWith(name2, ".temp", false);
    if (endsWith || endsWith2) {
      return true;
    }
    return false;
  }

  @Override
  public final JunkFile createFile(Activity context, File file) {
    // Returns null for names without either suffix, because the helper tests the name again.
    return FileType.JunkTypeHelper.createItem(this, file, context);
  }

  @Override
  public String toString() {
    return "TmpType";
  }
}
