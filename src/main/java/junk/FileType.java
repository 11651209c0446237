/*
 * Defines one junk category: matches decides whether a file belongs to it and createFile builds
 * the JunkFile. JunkTypeHelper.createItem is the shared build step. It returns null whenever
 * matches rejects the file, so callers must handle null.
 */
package junk;

import android.app.Activity;

import java.io.File;

public abstract interface FileType {

  public abstract boolean matches(Activity context, File file);

  public abstract JunkFile createFile(Activity context, File file);

  public static final class JunkTypeHelper {

    public static JunkFile createItem(FileType type, File file, Activity activity) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "this");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
      JunkFile result = null;
      // The file is tested again here, so createFile can be handed any file.
      if (type.matches(activity, file)) {
        JunkFile junkFile = new JunkFile();
        junkFile.file = file;
        String name = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
        junkFile.name = name;
        junkFile.type = type;
        result = junkFile;
      }
      return result;
    }
  }
}
