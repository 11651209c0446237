/*
 * Immutable wrapper around the user data shown on the profile; equality, hashing and the text form
 * all delegate to that user data.
 */
package app.profile.detail;

import app.profile.model2.UserData;
import kotlin.jvm.internal.Intrinsics;

public final class UserState {
   public final UserData userData;

   public UserState(UserData userData) {
      // Null user data is rejected, so hashCode can call userData.hashCode directly.
      Intrinsics.checkNotNullParameter(userData, "userData");
      this.userData = userData;
   }

   // Starts from an empty user; the argument is not read
   public UserState(int defaults) {
      this(new UserData(false, null, null, null, null, null, 0, null, false, null, null, null, false, false, (java.util.ArrayList) null, null,
            false, null, null, 1048575));
   }

   /**
    * Default form, going through UserState(0) to the empty user data.
    */
   public UserState() {
      this(0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UserState)) {
         return false;
      }
      return Intrinsics.areEqual(this.userData, ((UserState) other).userData);
   }

   @Override
   public int hashCode() {
      return this.userData.hashCode();
   }

   @Override
   public String toString() {
      return "UserState(userData=" + this.userData + ")";
   }
}
