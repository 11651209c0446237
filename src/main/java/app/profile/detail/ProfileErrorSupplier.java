/*
 * Supplier that wraps the captured error in a new ProfileErrorEvent on each call; events from the
 * same supplier compare equal.
 */
package app.profile.detail;

import app.publish.error.ThrowableSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileErrorSupplier extends Lambda implements Function0 {
   public final ThrowableSupplier error;

   public ProfileErrorSupplier(ThrowableSupplier error) {
      super(0);
      this.error = error;
   }

   @Override
   public final Object invoke() {
      return new ProfileErrorEvent(this.error);
   }
}
