/*
 * One-off effect carrying an error supplier; two events are equal when their suppliers are equal.
 */
package app.profile.detail;

import app.publish.error.ThrowableSupplier;
import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileErrorEvent implements MviEffect {
   public final ThrowableSupplier error;

   public ProfileErrorEvent(ThrowableSupplier error) {
      // Rejecting null here lets hashCode call error.hashCode without a check.
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ProfileErrorEvent)) {
         return false;
      }
      ProfileErrorEvent event = (ProfileErrorEvent) other;
      return Intrinsics.areEqual(this.error, event.error);
   }

   @Override
   public int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public String toString() {
      return "ProfileError(error=" + this.error + ")";
   }
}
