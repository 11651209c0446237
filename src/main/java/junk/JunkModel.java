/*
 * Immutable snapshot of one scan update: the non-empty groups, their total byte size and the file
 * being scanned, which may be null. equals and hashCode cover all three fields.
 */
package junk;

import java.io.File;
import java.util.List;

public final class JunkModel {

  public final List<JunkGroup> junkGroups;
  public final long totalSize;
  public final File scanning;

  public JunkModel(List<JunkGroup> junkGroup, long total, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(junkGroup, "junkGroups");
    // The list is stored as given, not copied, so later changes to it show through.
    this.junkGroups = junkGroup;
    this.totalSize = total;
    this.scanning = file;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("JunkModel(junkGroups=");
    sb.append(this.junkGroups);
    sb.append(", totalSize=");
    sb.append(this.totalSize);
    sb.append(", scanning=");
    sb.append(this.scanning);
    sb.append(')');
    return sb.toString();
  }

  /**
   * flags is ignored. The result is an empty model with an empty list, a total of 0 and no
   * scanning file.
   */
  public JunkModel(int flags) {
    this((List) kotlin.collections.EmptyList.INSTANCE, 0L, null);
  }

  public JunkModel() {
    this(0);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof JunkModel)) {
      return false;
    }
    JunkModel junkModel = (JunkModel) obj;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.junkGroups, (Object) junkModel.junkGroups)) {
      return false;
    }
    if (this.totalSize != junkModel.totalSize) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.scanning, (Object) junkModel.scanning)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.junkGroups.hashCode();
    long j = this.totalSize;
    int i = (hashCode * 31) + ((int) (j ^ (j >>> 32)));
    File file = this.scanning;
    // A null scanning file adds 0 to the hash.
    return (i * 31) + (file == null ? 0 : file.hashCode());
  }
}
