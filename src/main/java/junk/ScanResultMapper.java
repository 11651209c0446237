package junk;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ScanResultMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final xl.r_2<JunkModel> producerScope;
  public final File file;

  public ScanResultMapper(xl.r_2<? super JunkModel> producerScope, File file) {
    super(1);
    this.producerScope = (xl.r_2<JunkModel>) producerScope;
    this.file = file;
  }

  @Override
  public final Object invoke(Object o) {
    try {
      List groups = (List) o;

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groups, "groups");
      // Groups with no files are dropped. The total counts only those, so totalSize equals the sum
      // over the model's groups.
      ArrayList<JunkGroup> nonEmptyGroups = new ArrayList<>();
      for (Object group : groups) {
        if (!((JunkGroup) group).files.isEmpty()) {
          nonEmptyGroups.add((JunkGroup) group);
        }
      }

      long sum = 0L;
      for (JunkGroup group : nonEmptyGroups) {
        sum += group.size;
      }

      xl.x_2 channel = this.producerScope;
      // Same filter as above, run again to build the list the model keeps.
      ArrayList<JunkGroup> modelGroups = new ArrayList<>();
      for (Object group : groups) {
        if (!((JunkGroup) group).files.isEmpty()) {
          modelGroups.add((JunkGroup) group);
        }
      }

      // The file given at construction is reported as the one being scanned.
      JunkModel model = new JunkModel(modelGroups, sum, this.file);

      Object result = channel.r(model);

      // If the immediate send fails, block until the model is sent
      Object value;
      if (!(result instanceof xl.i_2.b_2)) {
        value = kotlin.Unit.INSTANCE;
      } else {
        value = ((xl.i_2) vl.f.g(new xl.j_2(channel, model, null))).a_5;
      }

      // Failure is only logged and returned, never thrown. The caller gets the send outcome
      // wrapped either way.
      boolean failed = value instanceof xl.i_2.b_2;
      if (!failed) {
        Log.d(JunkCollector.TAG, "onSuccess");
      }
      if (failed) {
        Log.d(JunkCollector.TAG, "onFailure");
      }
      return new xl.i_2<>(value);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
