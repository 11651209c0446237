package junk;

import java.util.Iterator;
import java.util.List;

public final class JunkCollector {

  public static final JunkCollector INSTANCE = new JunkCollector();
  public static final String TAG = JunkCollector.class.getName();

  /**
   * Adds jf to the first group whose type equals jf's type, and adds the file's byte length to
   * that group's size. If no group has that type, the file is dropped without notice. getFile
   * throws if jf has no file set.
   */
  public static final void addToGroup(List list, JunkFile jf) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "groups");
    Iterator it = list.iterator();
    JunkGroup junkGroup = null;
    while (it.hasNext()) {
      JunkGroup candidate = (JunkGroup) it.next();
      if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.type, jf.type)) {
        junkGroup = candidate;
        break;
      }
    }
    if (junkGroup != null) {
      junkGroup.files.add(jf);
      junkGroup.size += jf.getFile().length();
    }
  }
}
