/*
 * Effects for the report loading lifecycle, sent through the MVI effect channel. Idle, Ready and
 * Loading are stateless singletons compared by identity; LoadingEnd carries a success flag and
 * compares by value.
 */
package app.report;

import dialog.MviEffect;

public abstract class LoadingState implements MviEffect {

   public static final class Idle extends LoadingState {
      public static final LoadingState.Idle INSTANCE = new LoadingState.Idle();
   }

   public static final class Ready extends LoadingState {
      public static final LoadingState.Ready INSTANCE = new LoadingState.Ready();
   }

   public static final class Loading extends LoadingState {
      public static final LoadingState.Loading INSTANCE = new LoadingState.Loading();
   }

   public static final class LoadingEnd extends LoadingState {
      public final boolean success;

      public LoadingEnd(boolean success) {
         this.success = success;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LoadingState.LoadingEnd)) {
            return false;
         } else {
            LoadingState.LoadingEnd end = (LoadingState.LoadingEnd)other;
            return this.success == end.success;
         }
      }

      public int hashCode() {
         // Returns 1 or 0, so equal success flags give equal hashes.
         return this.success ? 1 : 0;
      }

      public String toString() {
         return "LoadingEnd(success=" + this.success + ")";
      }
   }
}
