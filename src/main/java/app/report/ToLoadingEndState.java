/*
 * Zero-argument Kotlin function that produces a new LoadingEnd effect carrying the success flag
 * captured at construction.
 */
package app.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToLoadingEndState extends Lambda implements Function0 {
   public final boolean success;

   public ToLoadingEndState(boolean success) {
      super(0);
      this.success = success;
   }

   public final LoadingState invoke() {
      return new LoadingState.LoadingEnd(this.success);
   }
}
