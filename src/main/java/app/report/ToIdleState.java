/*
 * Zero-argument Kotlin function that yields the Idle loading effect; the view model passes its
 * singleton to sendEffect.
 */
package app.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToIdleState extends Lambda implements Function0 {
   public static final ToIdleState INSTANCE = new ToIdleState();

   public ToIdleState() {
      super(0);
   }

   public final LoadingState invoke() {
      return LoadingState.Idle.INSTANCE;
   }
}
