/*
 * Stateless supplier that returns the shared ReloadEvent, so one INSTANCE serves every caller.
 */
package app.profile.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultEventSupplier extends Lambda implements Function0 {
   public static final DefaultEventSupplier INSTANCE = new DefaultEventSupplier();

   public DefaultEventSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ReloadEvent.INSTANCE;
   }
}
