/*
 * Three playback toggle states, each a single shared instance compared by identity;
 * VideoClickListener.onSingleTap picks its action from whichever one the item view model holds.
 */
package app.video.home;

public abstract class ToggleStatus {

   public static final class Inactive extends ToggleStatus {
      public static final ToggleStatus.Inactive INSTANCE = new ToggleStatus.Inactive();
   }

   public static final class Pending extends ToggleStatus {
      public static final ToggleStatus.Pending INSTANCE = new ToggleStatus.Pending();
   }

   public static final class Active extends ToggleStatus {
      public static final ToggleStatus.Active INSTANCE = new ToggleStatus.Active();
   }
}
