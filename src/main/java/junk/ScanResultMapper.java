/*
 * Turns each list of JunkGroups reported by the scan into a JunkModel and pushes it into the
 * producer's channel. Empty groups are dropped, and the sizes of the remaining groups are summed
 * into totalSize. The stored file is passed along as the model's scanning file.
 */
package junk;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ScanResultMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * This is the producer's channel, and every model built here is sent through it.
   */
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
      ArrayList<JunkGroup> nonEmptyGroups = new ArrayList<>();
      // Two identical filter passes run over groups: the first feeds the size sum and the second
      // builds the list stored in the model. Both hold the same groups in the same order.
      for (Object group : groups) {
        if (!((JunkGroup) group).files.isEmpty()) {
          nonEmptyGroups.add((JunkGroup) group);
        }
      }

      // For groups sized 100 and 250 plus an empty one, sum is 350 and the model holds two groups.
      long sum = 0L;
      for (JunkGroup group : nonEmptyGroups) {
        sum += group.size;
      }

      kotlinx.coroutines.channels.ProducerScope<JunkModel> channel = this.producerScope;
      ArrayList<JunkGroup> modelGroups = new ArrayList<>();
      for (Object group : groups) {
        if (!((JunkGroup) group).files.isEmpty()) {
          modelGroups.add((JunkGroup) group);
        }
      }

      JunkModel model = new JunkModel(modelGroups, sum, this.file);

      // trySendBlocking tries the immediate send and, if it fails, blocks until the model is sent.
      Object value = kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(channel, model);

      // Failure is only logged and returned, never thrown. The caller gets the send outcome (the
      // unboxed ChannelResult value) either way.
      boolean failed = value instanceof kotlinx.coroutines.channels.ChannelResult.Failed;
      if (!failed) {
        Log.d(JunkCollector.TAG, "onSuccess");
      }
      if (failed) {
        Log.d(JunkCollector.TAG, "onFailure");
      }
      return value;
    } catch (Throwable th) {
      // A ClassCastException from a list element that is not a JunkGroup also leaves here
      // unchanged.
      throw rethrow(th);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
