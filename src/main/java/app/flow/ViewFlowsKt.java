/*
 * Builds Kotlin coroutine flows from Android sources: a lifecycle-creation flow delegated to
 * LifecycleFlowsKt, and a click flow from SingleClicksFlow passed through throttle, which wraps a
 * flow in a ThrottleFirstFlow with a 1000 ms window. assertMainThread checks that the caller runs
 * on the main looper's thread.
 */
package app.flow;

import android.os.Looper;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class ViewFlowsKt {

  public static void assertMainThread() {
    // myLooper() is null on a thread without a looper; Objects.equals then gives false and the
    // check throws.
    if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
      throw new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().getName()
      );
    }
  }

  @NonNull
  @CheckResult
  public static Flow onCreates(@NonNull LifecycleOwner owner) {
    return LifecycleFlowsKt.lifecycleCreates(owner);
  }

  @NonNull
  @CheckResult
  public static Flow clicks(@NonNull View view) {
    return throttle(FlowKt.callbackFlow((scope, continuation) -> new SingleClicksFlow(view).collectClicks(scope, continuation)));
  }

  public static Flow throttle(Flow flow) {
    return FlowKt.flow((collector, continuation) -> new ThrottleFirstFlow(flow, 1000L).collectThrottled(collector, continuation));
  }
}
