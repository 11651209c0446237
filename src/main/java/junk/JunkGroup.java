/*
 * Collects the JunkFiles of one category together with their summed byte size.
 * JunkCollector.addToGroup updates files and size together.
 */
package junk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class JunkGroup {

  public final List<JunkFile> files;
  public FileType type;
  public long size;

  public JunkGroup(FileType type) {
    this.files = new ArrayList();
    this.size = 0;
    this.type = type;
  }

  // Not meant to be called
  public JunkGroup() {
    // throw null raises a NullPointerException, so this constructor never yields an object.
    throw null;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("type = ");
    sb.append(this.type);
    sb.append(" ,size = ");
    sb.append(this.size);
    sb.append(",size human read=");
    long c = this.size;
    DecimalFormat df = new DecimalFormat("#.##");
    // The thresholds are strict, so exactly 1024 stays "1024 B" while 1536 prints "1.5 KB". "#.##"
    // keeps at most two decimals, so 1.234 GB becomes "1.23 GB".
    sb.append(c > 1073741824L ? kotlin.jvm.internal.Intrinsics.stringPlus(df.format(Float.valueOf(((float) c) / 1073741824L)), " GB") : c > 1048576L ? kotlin.jvm.internal.Intrinsics.stringPlus(df.format(Float.valueOf(((float) c) / 1048576L)), " MB") : c > 1024L ? kotlin.jvm.internal.Intrinsics.stringPlus(df.format(Float.valueOf(((float) c) / 1024L)), " KB") : kotlin.jvm.internal.Intrinsics.stringPlus(df.format(c), " B"));
    sb.append(",files : ");
    // Each file goes through JunkItemFormatter, one per line. The limit is -1, so there is no
    // limit and the "..." marker never appears.
    sb.append(kotlin.collections.CollectionsKt.joinToString(this.files, "\n", "", "", -1, "...", JunkItemFormatter.INSTANCE));
    return sb.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof JunkGroup)) {
      return false;
    }
    JunkGroup junkGroup = (JunkGroup) obj;
    if (this.size != junkGroup.size) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.files, (Object) junkGroup.files)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.type, (Object) junkGroup.type)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long j = this.size;
    int i = ((int) (j ^ (j >>> 32))) * 31;
    // Combines the fields equals compares as (sizeHash*31 + files)*31 + type. addToGroup changes
    // files and size, so the hash changes after the group is put in a hash-based collection.
    return this.type.hashCode() + ((files.hashCode() + (i)) * 31);
  }
}
