package app.flow;

import android.os.Looper;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albevo.music.foundation.tools.FlowsKt$onCreates$1;

import java.util.Objects;

import app.integrity.h_2;
import yl.b_2;
import yl.f0_2;
import zl.f;

public final class ViewFlowsKt {

  /**
   * A thread without a looper gets null from myLooper, which also fails this check.
   */
  public static void assertMainThread() {
    if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
      throw new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().getName()
      );
    }
  }

  @NonNull
  @CheckResult
  public static b_2 onCreates(@NonNull LifecycleOwner owner) {
    return h_2.y(new FlowsKt$onCreates$1(owner, null));
  }

  @NonNull
  @CheckResult
  public static f0_2 clicks(@NonNull View view) {
    // Every click flow goes through throttle, so taps share its 1000 ms window.
    return throttle(h_2.y(new SingleClicksFlow(view, null)));
  }

  public static f0_2 throttle(f flow) {
    // The window is fixed at 1000 ms; callers cannot change it.
    ThrottleFirstBlock block = new ThrottleFirstBlock(flow, 1000L, null);
    return new f0_2<>(block);
  }
}
