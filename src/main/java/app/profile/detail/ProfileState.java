/*
 * Immutable MVI state of the profile screen: the user state plus a flag for whether a fetch is
 * running; equality and hashing use both fields.
 */
package app.profile.detail;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileState implements MviState {
   public final UserState userState;
   public final boolean fetching;

   public ProfileState(UserState userState, boolean fetching) {
      Intrinsics.checkNotNullParameter(userState, "userState");
      this.userState = userState;
      this.fetching = fetching;
   }

   // Bit 0 of defaults selects an empty user state, bit 1 a false fetching flag
   public ProfileState(boolean fetching, int defaults) {
      this((defaults & 1) != 0 ? new UserState(0) : null, (defaults & 2) != 0 ? false : fetching);
   }

   /**
    * Default state: defaults 3 sets bits 0 and 1, so the state holds an empty UserState and
    * fetching is false.
    */
   public ProfileState() {
      this(false, 3);
   }

   /**
    * Factory used by the setState reducers; it rejects a null user state, as the constructor does.
    */
   public static ProfileState create(UserState userState, boolean fetching) {
      Intrinsics.checkNotNullParameter(userState, "userState");
      return new ProfileState(userState, fetching);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ProfileState)) {
         return false;
      }
      ProfileState state = (ProfileState) other;
      if (!Intrinsics.areEqual(this.userState, state.userState)) {
         return false;
      }
      return this.fetching == state.fetching;
   }

   @Override
   public int hashCode() {
      // Combines both fields with multiplier 31; for example, fetching true adds 1 to
      // userState.hashCode() * 31.
      return this.userState.hashCode() * 31 + (this.fetching ? 1 : 0);
   }

   @Override
   public String toString() {
      return "State(userState=" + this.userState + ", fetching=" + this.fetching + ")";
   }
}
