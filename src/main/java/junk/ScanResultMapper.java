package junk;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ScanResultMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlinx.coroutines.channels.ProducerScope<JunkModel> producerScope;
  public final File file;

  public ScanResultMapper(kotlinx.coroutines.channels.ProducerScope<? super JunkModel> producerScope, File file) {
    super(1);
    this.producerScope = (kotlinx.coroutines.channels.ProducerScope<JunkModel>) producerScope;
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
      if (!(result instanceof kotlinx.coroutines.channels.ChannelResult.Failed)) {
        value = kotlin.Unit.INSTANCE;
      } else {
        value = ((xl.i_2) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new xl.j_2(channel, model, null))).a_5;
      }

      // Failure is only logged and returned, never thrown. The caller gets the send outcome
      // wrapped either way.
      boolean failed = value instanceof kotlinx.coroutines.channels.ChannelResult.Failed;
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
