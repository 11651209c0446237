/*
 * Marks directories that have no entries as junk; anything that is not a directory never matches.
 */
package junk;

import android.app.Activity;

import java.io.File;

public final class EmptyDirFileType implements FileType {

  public static final EmptyDirFileType INSTANCE = new EmptyDirFileType();

  @Override
  public final boolean matches(Activity context, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      // listFiles returns null when the directory can't be read, so an unreadable directory also
      // counts as empty.
      return files == null || files.length == 0;
    }
    return false;
  }

  @Override
  public final JunkFile createFile(Activity context, File file) {
    return (JunkFile) FileType.JunkTypeHelper.createItem(this, file, context);
  }

  @Override
  public String toString() {
    return "EmptyDirType";
  }
}
