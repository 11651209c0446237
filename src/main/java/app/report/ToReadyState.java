/*
 * Zero-argument Kotlin function that yields the Ready loading effect; the view model sends it
 * after each picture removal.
 */
package app.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToReadyState extends Lambda implements Function0 {
   public static final ToReadyState INSTANCE = new ToReadyState();

   public ToReadyState() {
      super(0);
   }

   public final LoadingState invoke() {
      return LoadingState.Ready.INSTANCE;
   }
}
