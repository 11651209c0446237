/*
 * Holds one found junk item: its file, display name and category. For APKs it also holds the
 * install state, and for app caches the icon and package name.
 */
package junk;

import android.graphics.drawable.Drawable;

import java.io.File;

public final class JunkFile {

  public FileType type;
  public String name = "";
  public Drawable icon;
  public boolean hasInstalled;
  public File file;
  public String packageName = "";

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("path = ");
    sb.append(getFile().getAbsolutePath());
    Object str = "";
    // The install flag is printed only for APK items, for example "path = /x/a.apk ,hasInstalled=
    // true".
    if (kotlin.jvm.internal.Intrinsics.areEqual(this.type, ApkFileType.INSTANCE)) {
      str = kotlin.jvm.internal.Intrinsics.stringPlus(" ,hasInstalled= ", Boolean.valueOf(this.hasInstalled));
    }
    sb.append(str);
    return sb.toString();
  }

  public final File getFile() {
    File file2 = this.file;
    if (file2 != null) {
      return file2;
    }
    // Throws Kotlin's UninitializedPropertyAccessException when file was never assigned.
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("file");
    throw null;
  }
}
